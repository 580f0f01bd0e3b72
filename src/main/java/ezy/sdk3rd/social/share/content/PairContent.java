/*
 * Carries two strings, first and second, as share content of type 6.
 */
package ezy.sdk3rd.social.share.content;

public class PairContent implements ShareContent {

    public String first;
    public String second;

    @Override
    public int getType() {
        return 6;
    }
}

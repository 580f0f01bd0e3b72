/*
 * Carries a single text value as share content of type 7.
 */
package ezy.sdk3rd.social.share.content;

public class TextContent implements ShareContent {

    public String value;

    @Override
    public int getType() {
        return 7;
    }
}

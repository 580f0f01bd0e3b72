/*
 * Holds a link's title, description, target url and image url as share content of type 5.
 */
package ezy.sdk3rd.social.share.content;

public class LinkContent implements ShareContent {

    public String title;
    public String description;
    public String url;
    public String imageUrl;

    @Override
    public int getType() {
        return 5;
    }
}

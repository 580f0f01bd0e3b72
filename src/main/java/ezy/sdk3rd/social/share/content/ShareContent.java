/*
 * Common contract for share payloads; the shown implementations return the fixed codes 2, 5, 6 and
 * 7.
 */
package ezy.sdk3rd.social.share.content;

public interface ShareContent {

    int getType();
}

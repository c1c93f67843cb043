/*
 * Button of type SHARE that adds the text to share to the base button's title, value and
 * extensions.
 */
package card.form;

import org.json.JSONObject;

public class ShareAction extends ChatButton {
    public String shareMessage;

    public ShareAction(String title, String value, String shareMessage2, JSONObject channelExtensions) {
        super(title, value, ButtonType.SHARE, channelExtensions);
        this.shareMessage = shareMessage2;
    }

    public String getShareMessage() {
        return this.shareMessage;
    }
}

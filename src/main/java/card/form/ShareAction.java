package card.form;

import json.JsonObject;

/**
 * Button of share type that carries an extra message to share.
 */
public class ShareAction extends ChatButton {
    public String shareMessage;

    public ShareAction(String title, String value, String shareMessage2, JsonObject channelExtensions) {
        super(title, value, ButtonType.SHARE, channelExtensions);
        this.shareMessage = shareMessage2;
    }

    public String getShareMessage() {
        return this.shareMessage;
    }
}

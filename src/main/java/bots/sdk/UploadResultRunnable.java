/*
 * Handles the result of an attachment upload for a chat session. A 200 status turns the JSON
 * response into an attachment message and sends it. 413 and 415 post a specific failure message
 * from the bot. Any other status starts a new upload on a fresh thread while the session's retry
 * count is above zero, and otherwise posts a generic failure. Every path except the early returns
 * then closes the session's delegates.
 */
package bots.sdk;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import card.form.Link;
import card.form.AttachmentMessage;
import card.form.FileData;

import oracle.cloud.bots.mobile.core.internals.AttachmentUploader;
import oracle.cloud.bots.mobile.core.internals.ChatConnection;
import oracle.cloud.bots.mobile.core.internals.ChatSession;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public final class UploadResultRunnable implements Runnable {

    public final ChatSession owner;

    public final int status;

    /**
     * For status 200 this holds the response body as JSON text, not a plain URL.
     */
    public final String url;

    public final String fileName;

    public UploadResultRunnable(final ChatSession owner, final int status, final String url, final String fileName) {
        this.owner = owner;
        this.status = status;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        switch (this.status) {
            case 200:
                if (StringUtils.isEmpty(url)) {
                    // An empty body returns before the delegates are closed.
                    return;
                }
                try {
                    JSONObject body = new JSONObject(url);
                    String name = body.getString("fileName");
                    if (TextUtils.isEmpty(name)) {
                        // getString throws when a key is absent, so the title is used only when
                        // fileName is present but empty; a missing fileName goes to the catch
                        // below.
                        name = body.getString("title");
                    }
                    // Map the MIME type's main part to an attachment type
                    String[] typeParts = body.getString("type").split("/");
                    String type;
                    // Only the part before the first slash counts: "image/png" becomes image,
                    // "application/pdf" becomes file, and a value with no slash is matched whole.
                    switch (typeParts[0].toLowerCase()) {
                        case "image":
                            type = "image";
                            break;
                        case "audio":
                            type = "audio";
                            break;
                        case "video":
                            type = "video";
                            break;
                        default:
                            type = "file";
                    }
                    body.put("type", type);
                    Link attachment = new Link(type, body.getString("url"), name, true);
                    this.owner.sendMessage(new AttachmentMessage(attachment), null);
                } catch (JSONException e) {
                    if (Log.isLoggable("g", 6)) {
                        Log.e("g", "Unable to send attachment message", e);
                    }
                }
                break;
            case 413:
                this.owner.addBotMessage(this.fileName + " - " + "Upload Failed. File size should not be more than 25MB.");
                break;
            case 415:
                this.owner.addBotMessage(this.fileName + " - " + "Upload Failed. Unsupported file type.");
                break;
            default:
                // With retryCount 2, two failed uploads each start a retry, and the third posts
                // "Upload Failed."
                if (this.owner.retryCount > 0) {
                    if (Log.isLoggable("g", 3)) {
                        Log.d("g", new StringBuilder("Retrying to upload attachment. FileName: ").append(this.fileName).toString());
                    }
                    --this.owner.retryCount;
                    FileData file = this.owner.fileData;
                    ChatConnection connection = this.owner.eventListener;
                    Uri.Builder uploadUri = connection.urlBuilder;
                    new Thread(new AttachmentUploader(connection, file, uploadUri)).start();
                    // Returning skips closing the delegates, so they stay in place for the retried
                    // upload's result.
                    return;
                }
                this.owner.addBotMessage(this.fileName + " - " + "Upload Failed.");
        }

        ChatSession.closeDelegates(this.owner);
    }

}

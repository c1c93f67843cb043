package bots.sdk;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import bots.Strings;

import card.form.Attachment;
import card.form.AttachmentMessage;
import card.form.FileData;

import json.JsonException;
import json.JsonObject;

import oracle.cloud.bots.mobile.core.internals.b_2;
import oracle.cloud.bots.mobile.core.internals.c_2;
import oracle.cloud.bots.mobile.core.internals.e_2;

import util.StringUtils;

public final class UploadResultRunnable implements Runnable {

    public final e_2 owner;

    public final int status;

    public final String url;

    public final String fileName;

    public UploadResultRunnable(final e_2 owner, final int status, final String url, final String fileName) {
        this.owner = owner;
        this.status = status;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // 200 sends the attachment, 413 and 415 report fixed errors, and any other status retries
        // while the owner's e count is above zero.
        switch (this.status) {
            case 200:
                // The url field holds the JSON response body here, not a link; an empty body ends
                // without reaching k.
                if (StringUtils.isEmpty(url)) {
                    return;
                }
                try {
                    JsonObject body = new JsonObject(url);
                    String name = body.getString("fileName");
                    // Falls back to the title when fileName is empty.
                    if (TextUtils.isEmpty(name)) {
                        name = body.getString("title");
                    }
                    // Map the MIME type's main part to an attachment type
                    String[] typeParts = body.getString("type").split("/");
                    String type;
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
                    Attachment attachment = new Attachment(type, body.getString("url"), name, true);
                    this.owner.h(new AttachmentMessage(attachment), null);
                } catch (JsonException e) {
                    if (Log.isLoggable("g", 6)) {
                        Log.e("g", "Unable to send attachment message", e);
                    }
                }
                break;
            case 413:
                this.owner.e(this.fileName + " - " + "Upload Failed. File size should not be more than 25MB.");
                break;
            case 415:
                this.owner.e(this.fileName + " - " + "Upload Failed. Unsupported file type.");
                break;
            default:
                // Each retry uses one from the owner's count and starts a new upload thread,
                // returning before k so completion is handled by that attempt.
                if (this.owner.e > 0) {
                    if (Log.isLoggable("g", 3)) {
                        Log.d("g", Strings.builder("Retrying to upload attachment. FileName: ").append(this.fileName).toString());
                    }
                    --this.owner.e;
                    FileData file = this.owner.f;
                    c_2 connection = this.owner.a;
                    Uri.Builder uploadUri = connection.k;
                    new Thread(new b_2(connection, file, uploadUri)).start();
                    return;
                }
                this.owner.e(this.fileName + " - " + "Upload Failed.");
        }

        // Reached after success, a JSON error, or a final failure, but not when a retry was
        // started.
        e_2.k(this.owner);
    }

}

/*
 * Posts one attachment's bytes as a multipart form to the chat server's attachments endpoint, then
 * hands the HTTP outcome to an UploadResultRunnable on a new thread. run works out a content type
 * from the attachment's name and URL-encodes that name. It then builds the request from the shared
 * ChatConnection's session settings and HTTP client, and enqueues it without waiting. Both
 * callbacks move to the main looper before starting the result thread, so the chat session is read
 * from the dispatcher when the upload finishes, not when it starts.
 */
package oracle.cloud.bots.mobile.core.internals;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import auth.AuthTokenHelper;

import bots.BotsSdk;

import bots.sdk.UploadResultRunnable;

import card.form.FileData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads an attachment to the chat server and reports the result to the chat session.
 */
public final class AttachmentUploader implements Runnable {

    public final Uri.Builder uriBuilder;
    public final FileData attachment;
    public final ChatConnection chatConnection;

    public AttachmentUploader(ChatConnection connection, FileData data, Uri.Builder uriBuilder) {
        this.chatConnection = connection;
        this.attachment = data;
        this.uriBuilder = uriBuilder;
    }

    @Override
    public final void run() {
        // Determine the MIME type of the attached file to create the request body
        final FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The value returned by getMimeType is used as a file name here: it becomes the form
        // part's file name, and its extension picks the content type.
        String encodedName = attachment.getMimeType();
        String mimeType;

        // Text after the last dot is compared case-insensitively; a name with no dot gives
        // lastIndexOf -1, so the whole string is compared. For example, report.MSG maps to the
        // Outlook type, while report.pdf is looked up in the platform file-name map.
        if (attachment.getMimeType().substring(attachment.getMimeType().lastIndexOf(".") + 1).equalsIgnoreCase("msg")) {
            mimeType = "application/vnd.ms-outlook";
        } else {
            mimeType = fileNameMap.getContentTypeFor(attachment.getMimeType());
        }
        // The file-name map returns null for unknown extensions, so text is the fallback and
        // MediaType.parse always gets a non-null string.
        if (null == mimeType) {
            mimeType = "text";
        }

        final MediaType imageType = MediaType.parse(mimeType);
        try {
            final String encoding = "utf-8";
            // If encoding throws, the error is logged and the unencoded name stays as the part's
            // file name.
            encodedName = URLEncoder.encode(encodedName, encoding);
        } catch (final UnsupportedEncodingException e) {
            if (Log.isLoggable(ChatConnection.TAG, Log.ERROR)) {
                Log.e(ChatConnection.TAG, "Unsupported encoding format : " + e.getMessage());
            }
        }

        // Build the request body with the attachment
        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attachment", encodedName,
                        RequestBody.create(imageType, attachment.getData()))
                .build();

        Request.Builder builder = new Request.Builder();
        builder
                .url(uriBuilder.encodedPath((chatConnection.session.secure
                        ? "https://" : "http://")
                        .concat(chatConnection.session.serverUrl)
                        .concat("/chat/v1/attachments")).build().toString())
                .post(requestBody)
                .addHeader("x-oda-meta-file-size", String.valueOf(attachment.getSize()));

        // When the token is expiring, ensureAuthToken runs before session.authToken is read into
        // the Bearer header.
        if (chatConnection.session.clientAuthEnabled) {
            if (AuthTokenHelper.isTokenExpiring()) {
                AuthTokenHelper.ensureAuthToken();
            }
            builder.addHeader("Authorization", "Bearer " + chatConnection.session.authToken);
            // The protection headers are added only when client auth is enabled and the SDK config
            // also requires auth.
            if (BotsSdk.getConfig().isRequireAuth()) {
                builder.addHeader("x-oda-meta-file-isProtected", "True");
                builder.addHeader("x-oda-meta-file-authType", "ChannelClientAuth");
            }
        }
        Request request = builder.build();
        // enqueue returns at once and OkHttp runs the callbacks on its own worker threads, so run
        // itself never blocks on the upload.
        chatConnection.httpClient.newCall(request)
                .enqueue(new Callback() {
                    // One main-looper handler per upload lets both callbacks post their result
                    // work to the main thread.
                    private Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        if (Log.isLoggable(ChatConnection.TAG, Log.ERROR)) {
                            Log.e(ChatConnection.TAG, "File upload failed: " + attachment
                                    .getMimeType());
                        }
                        // A failed call is reported as HTTP 408 with an empty body, so the result
                        // handler always receives a status code.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ChatSession chat = (ChatSession) chatConnection.dispatcher.chatTarget;
                                new Thread(new UploadResultRunnable(chat,
                                        HttpURLConnection.HTTP_CLIENT_TIMEOUT, "",
                                        attachment.getMimeType())).start();
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response)
                            throws IOException {
                        if (Log.isLoggable(ChatConnection.TAG, Log.DEBUG)) {
                            Log.d(ChatConnection.TAG, "File upload complete: " + attachment.getMimeType());
                        }
                        // The body is read here on the callback thread, before posting, because
                        // string() consumes the stream; a missing body becomes an empty string.
                        final String responseBody = ((response.body() != null) ? response.body().string() : "");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ChatSession chat = (ChatSession) chatConnection.dispatcher.chatTarget;
                                new Thread(new UploadResultRunnable(chat,
                                        response.code(), responseBody, attachment.getMimeType())).start();
                                // Closed only after the result thread has been started with the
                                // code and the already-read body.
                                if (response.body() != null){
                                    response.body().close();
                                }
                            }
                        });
                    }
                });
    }
}

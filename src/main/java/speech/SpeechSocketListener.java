/*
 * Turns WebSocket events into SocketListener callbacks and keeps the owning SpeechSocket's
 * connected flag current: set on open, cleared on closing, failure, a final result or a parse
 * error. Messages containing partialResult pass their top hypothesis onward while the socket stays
 * open; any other non-empty message is a final result that closes the socket with code 1000.
 */
package speech;

import android.util.Log;

import bots.Hypothesis;
import bots.RecognitionResult;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import util.StringUtils;

public final class SpeechSocketListener extends WebSocketListener {
  public static final String TAG;
  public SpeechStream speechSocket;
  public bots.SocketListener callback;
  public boolean cancelled;

  public SpeechSocketListener() {
    callback = new EmptyListener();
  }

  public final void markDisconnected() {
    ((SpeechSocket) speechSocket).connected = false;
  }

  public final void setSocket(SpeechStream socket) {
    speechSocket = socket;
  }

  public final void onClosing(WebSocket webSocket, int code, String reason) {
    markDisconnected();
    callback.onClosed(code, reason);
  }

  public final void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
    if (Log.isLoggable(TAG, 6)) {
      Log.e(TAG, "Error in speech recognition process: " + throwable.getMessage());
    }

    markDisconnected();
    // cancelled is set by AudioReader.sendEnd, so failures that follow a deliberate cancel are not
    // reported.
    if (!cancelled) {
      callback.onTextMessage(throwable.getMessage());
    }
  }

  public final void onMessage(WebSocket webSocket, String message) {
    try {
      if (!StringUtils.isEmpty(message)) {
        if (!message.contains("partialResult")) {
          JSONObject json = new JSONObject(message);
          RecognitionResult result = new RecognitionResult(json);
          // An empty n-best list means no recognition; the resultCode field holds a JSON string
          // whose message is passed on instead.
          if (result.getNbest().size() > 0) {
            callback.onResult(result);
          } else {
            JSONObject resultCode = new JSONObject(json.getString("resultCode"));
            callback.onTextMessage(resultCode.getString("message"));
          }

          // Closing only while still connected avoids closing a socket already treated as gone.
          if (((SpeechSocket)speechSocket).connected) {
            markDisconnected();
            webSocket.close(1000, null);
          }
        } else {
          JSONObject json = new JSONObject(message);
          RecognitionResult result = new RecognitionResult(json);
          Hypothesis hypothesis = (Hypothesis) result.getNbest().get(0);
          // Partial utterances are delivered through onError.
          callback.onError(hypothesis.getUtterance());
        }
      }
    } catch (JSONException e) {
      // A parse error marks the socket disconnected but tells the callback nothing.
      markDisconnected();
      if (Log.isLoggable(TAG, 6)) {
        Log.e(TAG, "Error in parsing speech response: " + e.getMessage());
      }
    }
  }

  public final void onOpen(WebSocket webSocket, Response response) {
    ((SpeechSocket)speechSocket).connected = true;
    callback.onOpen();
  }

  static {
    TAG = "g";
  }
}

/*
 * Implements every SocketListener callback as a no-op, so SpeechSocketListener can call its
 * callback before attachListener supplies a real one.
 */
package speech;

import bots.RecognitionResult;
import bots.SocketListener;

public final class EmptyListener implements SocketListener {
  public final void onOpen() {
  }

  public final void onBinaryMessage(byte[] data) {
  }

  public final void onResult(RecognitionResult result) {
  }

  public final void onTextMessage(String text) {
  }

  public final void onClosed(int code, String reason) {
  }

  public final void onError(String error) {
  }
}

/*
 * The constructor turns on Bluetooth SCO routing only when off-call SCO is available; stop()
 * always turns it off and sets the stopped flag for readers.
 */
package speech;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes the microphone input from a connected Bluetooth headset (SCO link) while speech is
 * captured; stop gives the audio route back. That link needs BLUETOOTH_CONNECT on API 31+.
 */
public class BaseRecorder {
  public final AudioManager audioManager;
  public boolean stopped;

  public BaseRecorder(Context context) {
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Without SCO support, nothing is started and recording stays on the default microphone.
    if (audioManager.isBluetoothScoAvailableOffCall()) {
      audioManager.startBluetoothSco();
      audioManager.setBluetoothScoOn(true);
    }
  }

  public final void stop() {
    stopped = true;
    // Clears the routing flag before stopping the link, the reverse of the start order.
    audioManager.setBluetoothScoOn(false);
    audioManager.stopBluetoothSco();
  }
}

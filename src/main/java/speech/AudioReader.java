/*
 * Reads microphone audio on its own thread and streams each block to a SpeechSocket and to a
 * SocketListener. run loops until running is cleared, the AudioRecord is released, or, unless
 * keepAlive is set, no connected socket remains; stop clears the flag, ends the stream, releases
 * the recorder and posts StopTask to the main thread.
 */
package speech;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import bots.SocketListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioReader implements Runnable {
  public SpeechStream socket;
  public AudioRecord audioRecord;
  public SocketListener callback;
  public AtomicBoolean running;
  public boolean keepAlive;
  public boolean pendingDone;

  public AudioReader(AudioRecord audioRecord, SocketListener callback) {
    this.running = new AtomicBoolean(false);
    this.keepAlive = false;
    this.pendingDone = false;
    this.audioRecord = audioRecord;
    this.callback = callback;
  }

  public final void stop(boolean cancel) {
    running.set(false);
    sendEnd(cancel);
    synchronized(this) {
      if (audioRecord != null) {
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
      }
    }

    Handler uiHandler = new Handler(Looper.getMainLooper());
    uiHandler.post(new StopTask());
  }

  public final void sendEnd(boolean cancel) {
    if (socket != null) {
      if (((SpeechSocket)socket).connected) {
        ((SpeechSocket)socket).socket.send("{ \"event\": \"audioDone\" }");
      }

      ((SpeechSocket)socket).listener.cancelled = cancel;
      if (cancel) {
        ((SpeechSocket)socket).socket.cancel();
      }
    }
  }

  public final void run() {
    running.set(true);
    short[] shorts = new short[1024];
    while(running.get()) {
      // Without keepAlive the socket must be attached before the thread starts, as attachListener
      // does when start runs with autostart.
      if ((socket == null || !((SpeechSocket)socket).connected) && !keepAlive) {
        break;
      }
      // Shares this lock with stop and SpeechRecognizer.start so the recorder is never released in
      // the middle of a read.
      synchronized(this) {
        if (audioRecord == null) {
          break;
        }
        int blockSize = 1024;
        audioRecord.read(shorts, 0, blockSize);
        byte[] bytes = new byte[blockSize * 2];

        // 16-bit samples to little-endian bytes
        for(int i = 0; i < shorts.length; ++i) {
          // For example, sample -2 becomes the bytes 0xFE then 0xFF.
          bytes[i * 2] = (byte)(shorts[i] & 255);
          bytes[i * 2 + 1] = (byte)(shorts[i] >> 8);
          // Zeroing leaves silence, not old samples, wherever a short read does not fill the
          // array.
          shorts[i] = 0;
        }

        if (callback != null) {
          callback.onBinaryMessage(bytes);
        }

        if (socket != null && ((SpeechSocket)socket).connected) {
          ((SpeechSocket)socket).sendAudio(bytes);
        } else if (pendingDone) {
          sendEnd(false);
          pendingDone = false;
        }
      }
    }

    // Without keepAlive, a cleared running flag means stop has already ended the stream.
    boolean stoppedOutside = !running.get();
    if ((keepAlive || !stoppedOutside) && socket != null && ((SpeechSocket)socket).connected) {
      ((SpeechSocket)socket).socket.send("{ \"event\": \"audioDone\" }");
    }

    if (!keepAlive && !stoppedOutside) {
      stop(false);
    }
  }
}

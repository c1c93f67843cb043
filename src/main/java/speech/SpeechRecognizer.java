/*
 * Connects microphone capture to speech sockets. start frees any earlier capture, opens a new
 * AudioRecord at the supported rate and runs an AudioReader on a new thread; attachListener hands
 * that reader a fresh socket from SocketFactory whose results reach the caller's listener. The
 * constructor must run first, as it initialises SocketFactory and the rate list.
 */
package speech;

import android.app.Application;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Build;
import android.util.Log;

import bots.BotsConfiguration;
import bots.SocketListener;
import bots.SupportedLocales;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class SpeechRecognizer {
  public static int sampleRates[] = {
    16000
  };
  public AudioReader reader;
  public AudioRecord audioRecord;
  public BotsConfiguration config;
  public Recorder recorder;
  public String language;
  public ArrayList rates;
  public static SocketFactory socketFactory;

  public SpeechRecognizer(BotsConfiguration config) {
    this.config = config;
    socketFactory = SocketFactory.init(config);
    rates = (ArrayList) findSupportedRates();
  }

  public final List findSupportedRates() {
    ArrayList result = new ArrayList();
    int rate = sampleRates[0];
    // A positive minimum buffer size means the rate is usable; otherwise the list stays empty and
    // rates.get(0) in start throws, which the catch only logs.
    if (AudioRecord.getMinBufferSize(rate, 16, 2) > 0) {
      result.add(rate);
    }

    return result;
  }

  public final void start(SocketListener listener, Application context, boolean autostart, boolean keepAlive) {
    // Stops any earlier recorder before it is replaced.
    stopRecorder();
    if (Build.VERSION.SDK_INT >= 31) {
      if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0) {
        // need permission BLUETOOTH_CONNECT before using Recorder
        recorder = new Recorder(context);
      }
    } else {
      recorder = new Recorder(context);
    }

    // Unsupported locales are reported through onTextMessage and no capture starts.
    if (SupportedLocales.supportedLocales.indexOf(config.getLocale()) == -1) {
      listener.onTextMessage("unsupported_speech_locale");
      // not supported
    } else {
      try {
        // Ends any earlier capture: its reader loop stops and its AudioRecord frees the
        // microphone before a new one claims it.
        if (reader != null) {
          reader.running.set(false);
          // Locks the reader itself, the same monitor its read loop holds, so the recorder is not
          // released mid-read.
          synchronized (reader) {
            if (reader.audioRecord != null) {
              reader.audioRecord.stop();
              reader.audioRecord.release();
              reader.audioRecord = null;
            }
          }
        }
        audioRecord = new AudioRecord(6, (Integer) rates.get(0), 16, 2, 4096);
        audioRecord.startRecording();
        reader = new AudioReader(audioRecord, listener);
        reader.keepAlive = keepAlive;
        // Attaching before the thread starts matters: without keepAlive the reader loop quits at
        // once if it finds no connected socket.
        if (autostart && listener != null) {
          attachListener(listener, false, 5000, 30000, context);
        }

        Thread t = new Thread(reader);
        t.start();
      } catch (Exception e) {
        if (Log.isLoggable("b", 6)) {
          Log.e("b", e.getMessage());
        }
      }
    }
  }

  public final void attachListener(SocketListener wsl, boolean keepAlive, int noSpeechTimeout, int maxSpeechTimeout, Application context) {
    // Values outside 1000 to 60000 are ignored and the previous value kept; e.g. 500 leaves
    // noSpeechTimeout at its default 5000. They affect only sockets built afterwards.
    if (maxSpeechTimeout >= 1000 && maxSpeechTimeout <= 60000) {
      Timeouts.maxSpeechTimeout = maxSpeechTimeout;
    }

    if (noSpeechTimeout >= 1000 && noSpeechTimeout <= 60000) {
      Timeouts.noSpeechTimeout = noSpeechTimeout;
    }

    if (audioRecord != null) {
      SpeechStream badge = socketFactory.createSocket();
      ((SpeechSocket)badge).listener.callback = wsl;
      if (reader != null) {
        reader.pendingDone = true;
        reader.socket = badge;
      }
    } else if (keepAlive) {
      // start calls back into attachListener with keepAlive false and audioRecord now set, so this
      // recursion stops after one level.
      start(wsl, context, true, true);
    }
  }

  public final void stopRecorder() {
    if (recorder != null && !recorder.stopped) {
      recorder.stop();
    }
  }

  public final class Recorder extends BaseRecorder {

    public Recorder(Context context) {
      super(context);
    }
  }
}

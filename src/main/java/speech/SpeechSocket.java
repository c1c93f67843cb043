/*
 * Wraps an OkHttp WebSocket for streaming speech recognition, with a connected flag that
 * AudioReader, SocketFactory and SpeechSocketListener read and write across threads. Builder
 * assembles the recognition URL and request headers from the chat configuration and Timeouts,
 * opens the socket with a SpeechSocketListener, and links the two through setSocket so the
 * listener can update the flag.
 */
package speech;

import android.net.Uri;

import bots.BotsConfiguration;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

public final class SpeechSocket implements SpeechStream {
  public final WebSocket socket;
  public SpeechSocketListener listener;
  /**
   * Written from socket callbacks and SocketFactory and polled by AudioReader's thread.
   */
  public volatile boolean connected;

  public SpeechSocket(WebSocket webSocket, SpeechSocketListener socketListener) {
    socket = webSocket;
    listener = socketListener;
    socketListener.setSocket(this);
  }

  public final void sendAudio(byte[] audioData) {
    // pads or truncates the data to 2048 bytes
    ByteString data;
    // 2048 bytes is one 1024-sample block of 16-bit audio from AudioReader; e.g. a 1500-byte array
    // gets 548 zero bytes appended, while a 3000-byte one is cut to 2048.
    if (audioData.length == 2048) {
      data = ByteString.of(audioData);
    } else {
      data = ByteString.of(Arrays.copyOf(audioData, 2048));
    }
    socket.send(data);
  }

  public static final class Builder {
    public BotsConfiguration config;
    public OkHttpClient httpClient;

    public final SpeechSocket build() {
      SpeechSocketListener listener = new SpeechSocketListener();
      HashMap props = new HashMap();
      String protocol;
      if (config.getChatConfig().secure) {
        protocol = "wss://";
      } else {
        protocol = "ws://";
      }

      Uri.Builder builder = (new Uri.Builder())
        .appendQueryParameter("channelId", config.getChatConfig().channelId)
        .appendQueryParameter("userId", config.getChatConfig().userId);
      // protocol is reused to hold the full URL: the scheme, serverUrl, /voice/stream/recognize/,
      // the locale and /generic as the path, followed by the channelId and userId query
      // parameters.
      protocol = builder
        .encodedPath(protocol.concat(config.getChatConfig().serverUrl).concat("/voice/stream/recognize/")
          .concat(config.getLocale().concat("/generic")))
        .build().toString();
      HashMap properties = new HashMap();
      properties.put("culture", props.containsKey("culture") ? props.get("culture") : "en-us");
      properties.put("domain", props.containsKey("domain") ? props.get("domain") : "alarm");
      properties.put("version", props.containsKey("version") ? props.get("version") : "latest");
      properties.put("token", props.containsKey("token") ? props.get("token") : "recognize");
      properties.put("encoding", props.containsKey("encoding") ? props.get("encoding") : "audio/raw;rate=16000;coding=linear;byteorder=LE");
      // Timeouts are read at build time, so later changes do not reach an already built socket.
      properties.put("maxSpeechTimeout", props.containsKey("maxSpeechTimeout") ? props.get("maxSpeechTimeout") : String.valueOf(Timeouts.maxSpeechTimeout));
      properties.put("noSpeechTimeout", props.containsKey("noSpeechTimeout") ? props.get("noSpeechTimeout") : String.valueOf(Timeouts.noSpeechTimeout));

      okhttp3.Request.Builder requestBuilder = (new okhttp3.Request.Builder()).url(protocol);
      if (config.getChatConfig().clientAuthEnabled) {
        // The bearer token is sent only when clientAuthEnabled is set.
        requestBuilder.addHeader("Authorization", "Bearer " + config.getChatConfig().authToken);
      }

      requestBuilder.addHeader("culture", (String) properties.get("culture"))
        .addHeader("domain", (String) properties.get("domain"))
        .addHeader("token", (String) properties.get("token"))
        .addHeader("encoding", (String) properties.get("encoding"))
        .addHeader("maxSpeechTimeout", (String) properties.get("maxSpeechTimeout"))
        .addHeader("noSpeechTimeout", (String) properties.get("noSpeechTimeout"));

      if (properties.containsKey("version")) {
        requestBuilder.addHeader("version", (String) properties.get("version"));
      }
      Request request = requestBuilder.build();
      WebSocket s = httpClient.newWebSocket(request, listener);
      return new SpeechSocket(s, listener);
    }
  }
}

/*
 * Builds speech WebSockets from one shared OkHttpClient, held in a process-wide singleton. init
 * must run first, since createSocket reads the static config; with speechPreconnect, init opens a
 * socket early and each createSocket hands that one out and opens its replacement on a background
 * thread.
 */
package speech;

import java.util.concurrent.TimeUnit;

import bots.BotsConfiguration;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import util.TimeUtil;

public final class SocketFactory {
  public static BotsConfiguration config;
  public SpeechStream socket = null;
  public final OkHttpClient httpClient;

  public static SocketFactory init(BotsConfiguration config) {
    SocketFactory.config = config;
    if (config.getChatConfig().speechPreconnect) {
      Holder.instance.createSocket();
    }

    return Holder.instance;
  }

  public SocketFactory() {
    // A pool that keeps zero idle connections makes each socket open a fresh connection.
    httpClient = new OkHttpClient.Builder()
    .connectTimeout(TimeUtil.secondsToMillis(30L), TimeUnit.MILLISECONDS)
    .retryOnConnectionFailure(true)
    .writeTimeout(30L, TimeUnit.SECONDS)
    .readTimeout(30L, TimeUnit.SECONDS)
    .connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
    .build();
  }

  public final SpeechStream createSocket() {
    if (config.getChatConfig().speechPreconnect) {
      // hand out the socket opened earlier and open the next one in the background
      SpeechStream s = socket;
      if (s != null) {
        ((SpeechSocket)s).connected = true;
      }
      Thread t = new Thread(new Runnable() {
        public final void run() {
          SpeechSocket.Builder builder = new SpeechSocket.Builder();
          builder.config = SocketFactory.config;
          builder.httpClient = httpClient;
          socket = builder.build();
        }
      });
      t.start();
      // Returns null when no earlier build has finished; the returned socket carries the Timeouts
      // in force when it was built.
      return s;
    } else {
      SpeechSocket.Builder builder = new SpeechSocket.Builder();
      builder.config = config;
      builder.httpClient = httpClient;
      // Marked connected right away so AudioReader streams without waiting for onOpen; OkHttp
      // queues messages sent before the handshake completes.
      socket = builder.build();
      ((SpeechSocket)socket).connected = true;
      return socket;
    }
  }

  public abstract static class Holder {
    public static SocketFactory instance = new SocketFactory();
  }
}

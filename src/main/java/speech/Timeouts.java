/*
 * Shared timeout values: attachListener updates them, SpeechSocket.Builder reads them.
 */
package speech;

public abstract class Timeouts {
  public static int noSpeechTimeout;
  public static int maxSpeechTimeout;

  static {
    noSpeechTimeout = 5000;
    maxSpeechTimeout = 30000;
  }
}

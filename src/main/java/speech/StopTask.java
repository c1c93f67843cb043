/*
 * Run on the main thread by AudioReader.stop to call BotsSdk.stopSpeech.
 */
package speech;

import bots.BotsSdk;

public final class StopTask implements Runnable {
  public final void run() {
    BotsSdk.stopSpeech();
  }
}

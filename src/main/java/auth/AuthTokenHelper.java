/*
 * Checks the chat authentication token held in the bots SDK configuration, and logs an error when
 * no configuration is set.
 */
package auth;

import android.util.Log;

import bots.BotsConfiguration;
import bots.BotsSdk;

import java.util.Date;

 public abstract class AuthTokenHelper {
   public static void ensureAuthToken() {
      if (BotsSdk.getConfig() != null) {
         // Only touches the chat configuration; fails if it is missing.
         BotsSdk.getConfig().getChatConfig().getClass();
      } else if (Log.isLoggable("a", 6)) {
         Log.e("a", "Unable to get authentication token. Make sure configuration is set properly!");
      }
   }

   /**
    * Returns true when the configuration or its expiry is missing. Otherwise it returns true once
    * now plus 20 seconds is past the expiry, so a token that expires in 15 seconds already counts
    * as expiring.
    */
   public static boolean isTokenExpiring() {
      BotsConfiguration config = BotsSdk.getConfig();
      if (config != null) {
         // Counts the token as expiring 20 seconds early.
         long now = System.currentTimeMillis() + 20000L;
         config = BotsSdk.getConfig();
         if (config.getChatConfig().expiry != null) {
            config = BotsSdk.getConfig();
           return (new Date (now).compareTo(config.getChatConfig().expiry) > 0);
         }
         return true;
      }
      if (Log.isLoggable("a", 6))
         Log.e("a", "Unable to check authentication token's validity. Make sure configuration is set properly!");
      return true;
   }
}

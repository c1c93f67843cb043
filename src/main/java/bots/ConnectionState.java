package bots;

/**
 * Package bots
 * enum of socket connection status
 */
public enum ConnectionState
{
  /**
   * Socket connection states reported to ChatListener.
   */
  CONNECTING, CONNECTED, DISCONNECTED;
}

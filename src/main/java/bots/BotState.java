package bots;

/**
 * Package : bots
 *  BotState maintained in conversation entity to define current status of thread.
 */
public enum BotState
{
  /**
   * Only two states, so anything that is not RESPONDING counts as LISTENING.
   */
  RESPONDING,
  LISTENING
}

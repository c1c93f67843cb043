package bots;

/**
 * package : bots
 * Type returned by BotsConfiguration.getEventSink, which always returns null.
 */
public interface EventSink
{
}

package bots;

/**
 * package : bots
 * Type returned by BotsConfiguration.getMessageFormatter, which always returns null.
 */
public interface MessageFormatter
{
}

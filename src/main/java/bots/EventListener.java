package bots;

/**
 * package : bots
 * Listener type accepted by SessionConfig.Builder.setListener, which does not keep it.
 */
public interface EventListener
{
}

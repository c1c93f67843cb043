package bots;

/**
 * package : bots
 * Connection state listener kept by BotsSdk.setListener; it declares no methods.
 */
public interface BotsListener
{
}

package bots;

/**
 * package : bots
 * Callback handed to MessageInterceptor.dispatch; it declares no methods.
 */
public interface EmptyCallback
{
}

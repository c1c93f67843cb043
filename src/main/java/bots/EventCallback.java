/*
 * Callback with a single no-argument method, so no event data reaches the handler.
 */
package bots;

public interface EventCallback
{
  void onEvent();
}

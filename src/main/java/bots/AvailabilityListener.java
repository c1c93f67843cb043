/*
 * Callback interface that reports a change to a true-or-false availability flag.
 */
package bots;

public interface AvailabilityListener
{
  void onAvailabilityChanged(final boolean available);
}

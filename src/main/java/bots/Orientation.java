package bots;

/**
 * package : bots
 */
public enum Orientation
{
  /**
   * Used four times in the builder's default LayoutConfig, all VERTICAL.
   */
  HORIZONTAL,
  VERTICAL;
}

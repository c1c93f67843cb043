package bots;

/**
 * package : bots
 * Enum describing the types of allowed Time Format
 */

public enum TimeFormat{
  /**
   * The builder defaults to RELATIVE, not DEFAULT.
   */
  DEFAULT,
  ABSOLUTE,
  RELATIVE,
  NONE;
}

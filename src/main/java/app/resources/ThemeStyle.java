package app.resources;

/**
 * Available theme styles
 */
public enum ThemeStyle {

  /**
   * Default style for themes. This is used when default theme style is applied
   */
  DEFAULT,

  /**
   * Style applied to attributes for Redwood Theme in Dark Mode
   */
  REDWOOD_DARK
}

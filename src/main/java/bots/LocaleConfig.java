/*
 * Pairs a java.util.Locale with an optional variant string; both are fixed at construction and
 * read back through getters.
 */
package bots;

import java.util.Locale;

/**
 * package : bots.
 *
 * Locale class with support for locale variant
 */
public class LocaleConfig
{
  private Locale locale;
  /**
   * Stays null when the one-argument constructor is used.
   */
  private String variant;

  public LocaleConfig(final Locale local)
  {
    this.locale = local;
  }

  public LocaleConfig(final Locale local, final String variant)
  {
    this.locale = local;
    this.variant = variant;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public String getVariant()
  {
    return variant;
  }
}

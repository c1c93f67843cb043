/*
 * Holds fixed int identifiers under library-level names for other code to read statically; the
 * class is abstract and declares nothing beyond these constants.
 */
package bots;

/**
 * package : bots
 * contains all string resources used by the library
 */
public abstract class BotsResources
{
  public static final int odaas_default_greeting_message;

  public static final int odaas_default_greeting_timeout;

  public static final int odaas_default_sorry_message;

  public static final int odaas_default_wait_message;

  public static final int odaas_default_wait_message_interval;

  public static final int odaas_item_iterator;

  public static final int odaas_link_field;

  public static final int status_bar_notification_info_overflow = 2131952201;


  /**
   * Runs once when the class is initialised and gives each blank final above its single value; a
   * final left unassigned here would not compile.
   */
  static
  {
    odaas_default_greeting_message = 2131952078;
    odaas_default_greeting_timeout = 2131952079;
    odaas_default_sorry_message = 2131952080;
    odaas_default_wait_message = 2131952081;
    odaas_default_wait_message_interval = 2131952082;
    odaas_item_iterator = 2131952099;
    odaas_link_field = 2131952100;
  }
}

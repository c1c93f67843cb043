package bots;

/**
 * The types of attachments that can be configured
 */

public enum AttachmentType
{
  /**
   * Types of camera options.
   */
  CAMERA("camera"),
  /**
   * Types of visual options.
   */
  VISUAL("visual"),
  /**
   * Types of audio options.
   */
  AUDIO("audio"),
  /**
   * Types of file options.
   */
  FILE("file"),
  /**
   * Types of location options.
   */
  LOCATION("location");

  /**
   * Lower-case name of the type; it is public and not final, so it can be reassigned.
   */
  public String value;

  AttachmentType(final String type)
  {
    this.value = type;
  }
}

/*
 * Holds an agent's display details, set once in the constructor and only read back through
 * getters; there are no setters, so a change means a new instance.
 */
package bots;

/**
 * package : bots
 * Display details of a live agent: name, name colour, avatar (image url or drawable id) and the
 * avatar colours. A colour of 0 means unset.
 */
public class AgentInfo
{
  private String name;
  private int nameColor;
  /**
   * Typed Object, so a reader must check whether it holds a url String or an Integer drawable id
   * before using it.
   */
  private Object avatar;
  private int avatarBackgroundColor;
  private int avatarTextColor;

  public AgentInfo(final String name, final int nameColor, final Object avatar, final int avatarBackgroundColor, final int avatarTextColor)
  {
    this.name = name;
    this.nameColor = nameColor;
    this.avatar = avatar;
    this.avatarBackgroundColor = avatarBackgroundColor;
    this.avatarTextColor = avatarTextColor;
  }

  public String getName()
  {
    return name;
  }

  public int getNameColor()
  {
    return nameColor;
  }

  public Object getAvatar()
  {
    return avatar;
  }

  public int getAvatarBackgroundColor()
  {
    return avatarBackgroundColor;
  }

  public int getAvatarTextColor()
  {
    return avatarTextColor;
  }
}

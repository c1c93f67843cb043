/*
 * Keeps the identity-provider name, roles and email set by the app, and builds the profile the SDK
 * reads from them. getCurrent and getUserId look up BotsSdk.getConfig on each call, so they follow
 * whatever configuration is active and return null before one is set; the other getters return the
 * fields or fixed values.
 */
package bots;

import java.util.HashMap;
import java.util.Map;

/**
 * package : bots
 * Profile of the chat user, handed to the configuration through setUserProfile and sent to the
 * bot once the first connection opens.
 */
public class ChatUserConfig
{
  private String idpName;
  private String roles;
  private String email;

  /**
   * The user config of the configuration the SDK runs with, or null when none is set.
   */
  public static ChatUserConfig getCurrent()
  {
    BotsConfiguration config = BotsSdk.getConfig();
    return config != null ? config.getUserProfile() : null;
  }

  public void setIdpName(final String idpName)
  {
    this.idpName = idpName;
  }

  public void setRoles(final String roles)
  {
    this.roles = roles;
  }

  public void setEmail(final String email)
  {
    this.email = email;
  }

  /**
   * The chat user id of the running configuration (SessionConfig.userId holds it).
   */
  public String getUserId()
  {
    BotsConfiguration config = BotsSdk.getConfig();
    // Null both when no configuration is set and when it has no chat config; the id comes from the
    // chat config's userId field, not from this class.
    return config != null && config.getChatConfig() != null ? config.getChatConfig().userId : null;
  }

  /**
   * The name the user signed in with at the identity provider.
   */
  public String getFirstName()
  {
    return idpName;
  }

  /**
   * This app's user config carries no last name.
   */
  public String getLastName()
  {
    return null;
  }

  public String getEmail()
  {
    return email;
  }

  /**
   * This app's user config carries no age; 0 means not set.
   */
  public int getAge()
  {
    return 0;
  }

  /**
   * Extra profile properties: the user's roles, comma separated.
   */
  public Map<String, String> getProperties()
  {
    Map<String, String> properties = new HashMap<>();
    // A new map on each call; without roles it is empty, never null.
    if (roles != null)
    {
      properties.put("roles", roles);
    }
    return properties;
  }
}

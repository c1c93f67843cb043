package bots;

import android.content.Context;
import android.util.Log;

import bots.sdk.PostbackPolicy;
import bots.sdk.SessionConfig;
import render.Renderer;
import util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import speech.SpeechRecognizer;

/**
 * <p>
 * BotsConfiguration
 * <div class="bot-java">
 * <code><kbd>Import:</kbd> bots.BotsConfiguration</code><br>
 * </div>
 * <p>
 * The SDK is configured with an object of this class, created through BotsConfigurationBuilder.
 * <p>Example:</p>
 * <div class="bot-java"><code>
 * BotsConfiguration config = new BotsConfiguration.BotsConfigurationBuilder(SERVER_URL, false, context)<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; .setChannelId(CHANNELID)<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; .setUserId(USERID)<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; .build();<br>
 * </code></div>
 */
public final class BotsConfiguration
{
  /**
   * Default channel name, id, title and description used when the builder supplies no notification
   * config.
   */
  public static class NotificationConfig
  {
    private String channelName = "odaas_bots_notification";
    private String title = "ExampleChatBot";
    private String channelId = "odaas_bots_notification";
    private String description = "Notifications for messages received from bot are passed through this channel.";

    public String getChannelName()
    {
      return channelName;
    }

    public String getChannelId()
    {
      return channelId;
    }

    public String getDescription()
    {
      return description;
    }

    public String getTitle()
    {
      return title;
    }
  }

  public static class BotsConfigurationBuilder
  {
    private String serverUrl;
    private String userId;
    private String channelId;
    private long typingStatusInterval = 3L;
    private boolean clientAuthEnabled;
    private boolean enableTypedTextPreview = false;

    private long retryInterval = 5L;
    private int retryLimit = 5;
    private long connectionTimeout = 300L;
    /**
     * The HashSet drops duplicates, but the resulting list order is not guaranteed to follow the
     * listing here.
     */
    private ArrayList<AttachmentType> attachmentTypes = new ArrayList<>(new HashSet<>(Arrays.asList(AttachmentType.CAMERA, AttachmentType.VISUAL,
        AttachmentType.AUDIO, AttachmentType.FILE,
        AttachmentType.LOCATION)));
    private String scope = PostbackPolicy.ALL.getValue();
    private ChatUserConfig userProfile;
    private String authToken;
    private boolean autoReconnect = true;
    private boolean requireAuth = false;
    private boolean enableAudioResponse = false;
    private boolean enableClearMessages = false;
    private boolean enableNotifications = true;
    private boolean enableTyping = false;
    private boolean enableNotificationSound = false;
    private boolean speechPreconnect = true;
    private boolean enableLocation = true;
    private boolean enableSpeechInput = false;
    private boolean showUserAvatar = true;
    private ArrayList agents;
    private boolean enableSendTypingStatus = false;
    private ChatSession audioResponseService;
    private boolean enableDefaultResponses = false;
    private boolean disableSelectedCards = false;
    private boolean enableEndSession = true;
    private boolean enableLocalHistory = true;
    private String deviceToken;
    private boolean audioResponseMutedByDefault = true;
    private boolean saveCapturedImages = true;
    private TimeFormat timeFormat = TimeFormat.RELATIVE;
    private long replyTimeout = 30L;
    private boolean autoStartSpeech = false;
    private boolean showAvatar = false;
    private boolean showProfile = false;
    private boolean enableAgentSessionWindow = true;
    private String locale = "en-us";
    private String userName;
    private Renderer renderer = Renderer.BROWSER;
    private String sessionName;
    private String welcomeMessage;
    private String botId;
    private String webhookUrl;
    private NotificationConfig notificationConfig;
    private MessageInterceptor transformer;
    private LayoutConfig layoutConfig = new LayoutConfig(Orientation.VERTICAL, Orientation.VERTICAL, Orientation.VERTICAL, Orientation.VERTICAL);

    /**
     * Constructor
     *
     * @param serverUrl - Base URL of the chat server
     * @param clientAuthEnabled - enable client auth (connect to a secured channel)
     * @param context   - application context
     */
    public BotsConfigurationBuilder(final String serverUrl, final boolean clientAuthEnabled, final Context context)
    {
      // The context argument is not kept.
      this.serverUrl = serverUrl;
      this.clientAuthEnabled = clientAuthEnabled;
    }

    /**
     * Build The configuration object for the SDK.
     *
     * @return the BotsConfiguration object
     */
    public BotsConfiguration build() throws ConfigurationException
    {
      // Without a user id a channel without client auth gets a fresh random UUID on each build,
      // so the same user is not recognised across builds; a client-auth channel must set one
      // explicitly.
      if (StringUtils.isEmpty(userId) && !clientAuthEnabled)
      {
        this.userId = UUID.randomUUID().toString();
      }
      // Checked after the UUID fallback, so only a client-auth channel can fail here for a missing
      // user id.
      if (StringUtils.isEmpty(serverUrl) || StringUtils.isEmpty(channelId) || StringUtils.isEmpty(userId))
      {
        if (Log.isLoggable("BotsConfiguration", Log.ERROR))
        {
          Log.e("BotsConfiguration", "ChatServerUrl/channelId/userId is missing");
        }
        throw new ConfigurationException("ChatServerUrl/channelId/userId is missing");
      }
      return new BotsConfiguration(this);
    }


    /**
     * Channel id used to connect to the specified bot
     *
     * @param channelId - channel id of the bot
     * @return this BotsConfigurationBuilder object
     */
    public BotsConfigurationBuilder setChannelId(final String channelId)
    {
      this.channelId = channelId;
      return this;
    }


    /**
     * Specify the user profile sent to the bot once the first connection opens
     *
     * @param customConfig - profile of the chat user
     * @return this BotsConfigurationBuilder object
     */
    public BotsConfigurationBuilder setUserProfile(final ChatUserConfig customConfig)
    {
      this.userProfile = customConfig;
      return this;
    }

    /**
     * Specify the user id for the secured channel.
     *
     * @param userId - Custom User Id
     * @return this BotsConfigurationBuilder object
     */
    public BotsConfigurationBuilder setUserId(final String userId)
    {
      this.userId = userId;
      return this;
    }
  }

  private Renderer renderer;
  private MessageInterceptor transformer;
  private ArrayList agents;
  private SessionConfig chatConfig;
  private ChatSession audioResponseService;

  private boolean showUserAvatar;
  private ChatUserConfig userProfile;
  private String authToken;
  private boolean autoReconnect;
  private boolean requireAuth;
  private boolean enableAudioResponse;
  private boolean enableClearMessages;
  private boolean enableNotifications;
  private boolean enableTyping;
  private boolean enableNotificationSound;
  private boolean enableLocation;
  private boolean enableSpeechInput;
  private boolean enableSendTypingStatus;
  private boolean enableTypedTextPreview;
  private boolean enableDefaultResponses;
  private boolean disableSelectedCards;
  private ArrayList<AttachmentType> attachmentTypes;
  private boolean enableEndSession;
  private boolean enableLocalHistory;
  private String deviceToken;
  private boolean audioResponseMutedByDefault;
  private boolean saveCapturedImages;
  private TimeFormat timeFormat;
  private long replyTimeout;
  private String scope;
  private boolean autoStartSpeech;
  private boolean showAvatar;
  private boolean showProfile;
  private boolean enableAgentSessionWindow;
  private String locale;
  private String userName;
  private String sessionName;
  private String welcomeMessage;
  private String botId;
  private String webhookUrl;
  private long typingStatusInterval;
  private NotificationConfig notificationConfig;
  private LayoutConfig layoutConfig;

  BotsConfiguration(final BotsConfigurationBuilder builder)
  {
    chatConfig = SessionConfig
        .newBuilder()
        .setServerUrl(builder.serverUrl)
        .setClientAuthEnabled(builder.clientAuthEnabled)
        .clearAuthToken()
        .setChannelId(builder.channelId)
        .setUserId(builder.userId)
        .setSpeechPreconnect(builder.speechPreconnect)
        .setRetryInterval(builder.retryInterval)
        .setRetryLimit(builder.retryLimit)
        .setConnectionTimeout(builder.connectionTimeout)
        .clearExpiry()
        .setListener(null)
        .setSecure(false)
        .build();
    layoutConfig = builder.layoutConfig;
    attachmentTypes = builder.attachmentTypes;
    scope = builder.scope;
    autoStartSpeech = builder.autoStartSpeech;
    enableClearMessages = builder.enableClearMessages;
    enableNotifications = builder.enableNotifications;
    enableNotificationSound = builder.enableNotificationSound;
    enableTyping = builder.enableTyping;
    showUserAvatar = builder.showUserAvatar;
    requireAuth = builder.requireAuth;
    enableLocation = builder.enableLocation;
    enableSpeechInput = builder.enableSpeechInput;
    enableSendTypingStatus = builder.enableSendTypingStatus;
    enableTypedTextPreview = builder.enableTypedTextPreview;
    enableDefaultResponses = builder.enableDefaultResponses;
    autoReconnect = builder.autoReconnect;
    enableAudioResponse = builder.enableAudioResponse;
    enableEndSession = builder.enableEndSession;
    userName = builder.userName;
    enableLocalHistory = builder.enableLocalHistory;
    deviceToken = builder.deviceToken;
    audioResponseMutedByDefault = builder.audioResponseMutedByDefault;
    saveCapturedImages = builder.saveCapturedImages;
    showAvatar = builder.showAvatar;
    showProfile = builder.showProfile;
    enableAgentSessionWindow = builder.enableAgentSessionWindow;
    userProfile = builder.userProfile;
    transformer = builder.transformer;
    authToken = builder.authToken;
    timeFormat = builder.timeFormat;
    replyTimeout = builder.replyTimeout;
    typingStatusInterval = builder.typingStatusInterval;
    audioResponseService = builder.audioResponseService;
    agents = builder.agents;
    locale = builder.locale;
    renderer = builder.renderer;
    disableSelectedCards = builder.disableSelectedCards;
    sessionName = builder.sessionName;
    welcomeMessage = builder.welcomeMessage;
    botId = builder.botId;
    webhookUrl = builder.webhookUrl;
    // A missing notification config becomes the defaults, so getNotificationConfig never returns
    // null.
    notificationConfig = builder.notificationConfig == null ? new NotificationConfig() : builder.notificationConfig;
  }

  public boolean isDisableSelectedCards()
  {
    return disableSelectedCards;
  }

  public boolean isAutoReconnect()
  {
    return autoReconnect;
  }

  public boolean isRequireAuth()
  {
    return requireAuth;
  }

  public boolean isEnableClearMessages()
  {
    return enableClearMessages;
  }

  public boolean isEnableDefaultResponses()
  {
    return enableDefaultResponses;
  }

  public boolean isEnableEndSession()
  {
    return enableEndSession;
  }

  public boolean isEnableNotifications()
  {
    return enableNotifications;
  }

  public boolean isEnableTyping()
  {
    return enableTyping;
  }

  public boolean isEnableNotificationSound()
  {
    return enableNotificationSound;
  }

  public boolean isEnableSendTypingStatus()
  {
    return enableSendTypingStatus;
  }

  public boolean isEnableSpeechInput()
  {
    return enableSpeechInput;
  }

  public boolean isEnableLocation()
  {
    return enableLocation;
  }

  public boolean isEnableAudioResponse()
  {
    return enableAudioResponse;
  }

  public boolean isAudioResponseMutedByDefault()
  {
    return audioResponseMutedByDefault;
  }

  public boolean isSaveCapturedImages()
  {
    return saveCapturedImages;
  }

  public boolean isAutoStartSpeech()
  {
    return autoStartSpeech;
  }

  public boolean isShowUserAvatar()
  {
    return showUserAvatar;
  }

  public boolean isShowAvatar()
  {
    return showAvatar;
  }

  public boolean isShowProfile()
  {
    return showProfile;
  }

  public boolean isEnableAgentSessionWindow()
  {
    return enableAgentSessionWindow;
  }

  public LayoutConfig getLayoutConfig()
  {
    return layoutConfig;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getScope()
  {
    return scope;
  }

  public String getWebhookUrl()
  {
    return webhookUrl;
  }

  public Renderer getRenderer()
  {
    return renderer;
  }

  public MessageInterceptor getTransformer()
  {
    return transformer;
  }

  public EventSink getEventSink()
  {
    return null;
  }

  public NotificationConfig getNotificationConfig()
  {
    return notificationConfig;
  }

  /**
   * Returns 0 when no session config exists rather than throwing.
   */
  public int getMaxAttempts()
  {
    return chatConfig != null ? chatConfig.retryLimit : 0;
  }

  public SessionConfig getChatConfig()
  {
    return chatConfig;
  }


  /**
   * Types of attachment options.
   *
   * @return attachment types map
   */
  public ArrayList<AttachmentType> getAttachmentTypes()
  {
    return attachmentTypes;
  }


  /**
   * Locale object
   *
   * @return String
   */
  public String getLocale()
  {
    // Only with speech input enabled and the SDK initialised can the configured locale be replaced.
    if (!isEnableSpeechInput())
    {
      getEventSink();
    }
    else if (BotsSdk.isInitialized())
    {
      // the language of the running speech recognizer takes precedence over the configured one
      final SpeechRecognizer speechRecognizer = BotsSdk.sdkCore.session;
      if (speechRecognizer != null && speechRecognizer.language != null)
      {
        // This overwrites the stored locale, so later calls keep returning the recognizer language
        // even after the recognizer is gone.
        locale = speechRecognizer.language;
      }
    }
    return locale;
  }

  /**
   * Agent list object
   *
   * @return ArrayList
   */
  public ArrayList getAgents()
  {
    // With audio response enabled, the stored agents list is replaced by the live session's
    // messages and keeps that value afterwards.
    if (isEnableAudioResponse() && BotsSdk.isInitialized())
    {
      final ChatSession session = BotsSdk.sdkCore.notifier;
      if (session != null && session.getMessages() != null)
      {
        final ChatSession currentSession = BotsSdk.sdkCore.notifier;
        agents = currentSession != null ? currentSession.getMessages() : null;
      }
    }
    return agents;
  }

  public String getWelcomeMessage()
  {
    return welcomeMessage;
  }

  /**
   * Audio response service (a ChatSession) that speaks bot messages
   *
   * @return ChatSession
   */
  public ChatSession getAudioResponseService()
  {
    // A live SDK session wins over the one given to the builder, which is only the fallback.
    if (BotsSdk.isInitialized())
    {
      final ChatSession session = BotsSdk.sdkCore.notifier;
      if (session != null)
      {
        return session;
      }
    }
    return audioResponseService;
  }

  /**
   * Authorization token to be set.
   *
   * @return String
   */
  public String getAuthToken()
  {
    return authToken;
  }

  /**
   * TimeFormat
   *
   * @return timeFormat
   **/
  public TimeFormat getTimeFormat()
  {
    return timeFormat;
  }

  public String getSessionName()
  {
    return sessionName;
  }

  /**
   * replyTimeout, in seconds: how long to wait for a reply before the sorry message and the
   * agent-session reset
   *
   * @return replyTimeout
   */
  public long getReplyTimeout()
  {
    return replyTimeout;
  }

  public long getTypingStatusInterval()
  {
    return typingStatusInterval;
  }

  /**
   * MessageFormatter
   *
   * @return message formatter method
   **/
  public MessageFormatter getMessageFormatter()
  {
    return null;
  }

  public String getBotId()
  {
    return botId;
  }

  /**
   * Device token sent to the server once the connection opens.
   *
   * @return String
   */
  public String getDeviceToken()
  {
    return deviceToken;
  }

  /**
   * Return the custom specified user profile.
   *
   * @return user profile
   */
  public ChatUserConfig getUserProfile()
  {
    return userProfile;
  }

  /**
   * Return to indicate if stored messages are loaded when the chat session starts
   *
   * @return boolean
   */
  public boolean isEnableLocalHistory()
  {
    return enableLocalHistory;
  }

  public boolean isEnableTypedTextPreview()
  {
    return enableTypedTextPreview;
  }
}

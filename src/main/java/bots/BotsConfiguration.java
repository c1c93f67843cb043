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
    private long retryDelay = 3L;
    private boolean secure;
    private boolean debug = false;

    private long maxRetries = 5L;
    private int maxAttempts = 5;
    private long timeout = 300L;
    /**
     * The HashSet drops duplicates, but the resulting list order is not guaranteed to follow the
     * listing here.
     */
    private ArrayList<AttachmentType> attachmentTypes = new ArrayList<>(new HashSet<>(Arrays.asList(AttachmentType.CAMERA, AttachmentType.VISUAL,
        AttachmentType.AUDIO, AttachmentType.FILE,
        AttachmentType.LOCATION)));
    private String scope = PostbackPolicy.ALL.getValue();
    private ChatUserConfig uploadHandler;
    private String authToken;
    private boolean autoReconnect = true;
    private boolean requireAuth = false;
    private boolean enableHistory = false;
    private boolean enableSound = false;
    private boolean enableNotifications = true;
    private boolean enableTyping = false;
    private boolean enableVoice = false;
    private boolean enableCamera = true;
    private boolean enableLocation = true;
    private boolean enableFileUpload = false;
    private boolean showBotAvatar = true;
    private ArrayList agents;
    private boolean embedded = false;
    private ChatSession chatSession;
    private boolean showTimestamps = false;
    private boolean showTypingIndicator = false;
    private boolean allowAttachments = true;
    private boolean enableTimestamps = true;
    private String clientId;
    private boolean enableSpeech = true;
    private boolean enableVideo = true;
    private TimeFormat timeFormat = TimeFormat.RELATIVE;
    private long pollInterval = 30L;
    private boolean autoOpen = false;
    private boolean showAvatar = false;
    private boolean showProfile = false;
    private boolean showHeader = true;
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
     * @param secure    - enable connect to secured channel
     * @param context   - application context
     */
    public BotsConfigurationBuilder(final String serverUrl, final boolean secure, final Context context)
    {
      // The context argument is not kept.
      this.serverUrl = serverUrl;
      this.secure = secure;
    }

    /**
     * Build The configuration object for the SDK.
     *
     * @return the BotsConfiguration object
     */
    public BotsConfiguration build() throws ConfigurationException
    {
      // Without a user id an unsecured channel gets a fresh random UUID on each build, so the same
      // user is not recognised across builds; a secure channel must set one explicitly.
      if (StringUtils.isEmpty(userId) && !secure)
      {
        this.userId = UUID.randomUUID().toString();
      }
      // Checked after the UUID fallback, so only a secure channel can fail here for a missing user
      // id.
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
     * Specify UploadHandler callback
     *
     * @param customConfig - uploadHandler callback function
     * @return this BotsConfigurationBuilder object
     */
    public BotsConfigurationBuilder setUploadHandler(final ChatUserConfig customConfig)
    {
      this.uploadHandler = customConfig;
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
  private ChatSession chatSession;

  private boolean showBotAvatar;
  private ChatUserConfig uploadHandler;
  private String authToken;
  private boolean autoReconnect;
  private boolean requireAuth;
  private boolean enableHistory;
  private boolean enableSound;
  private boolean enableNotifications;
  private boolean enableTyping;
  private boolean enableVoice;
  private boolean enableLocation;
  private boolean enableFileUpload;
  private boolean embedded;
  private boolean debug;
  private boolean showTimestamps;
  private boolean showTypingIndicator;
  private ArrayList<AttachmentType> attachmentTypes;
  private boolean allowAttachments;
  private boolean enableTimestamps;
  private String clientId;
  private boolean enableSpeech;
  private boolean enableVideo;
  private TimeFormat timeFormat;
  private long pollInterval;
  private String scope;
  private boolean autoOpen;
  private boolean showAvatar;
  private boolean showProfile;
  private boolean showHeader;
  private String locale;
  private String userName;
  private String sessionName;
  private String welcomeMessage;
  private String botId;
  private String webhookUrl;
  private long retryDelay;
  private NotificationConfig notificationConfig;
  private LayoutConfig layoutConfig;

  BotsConfiguration(final BotsConfigurationBuilder builder)
  {
    chatConfig = SessionConfig
        .newBuilder()
        .setServerUrl(builder.serverUrl)
        .setClientAuthEnabled(builder.secure)
        .clearAuthToken()
        .setChannelId(builder.channelId)
        .setUserId(builder.userId)
        .setSpeechPreconnect(builder.enableCamera)
        .setRetryInterval(builder.maxRetries)
        .setRetryLimit(builder.maxAttempts)
        .setConnectionTimeout(builder.timeout)
        .clearExpiry()
        .setListener(null)
        .setSecure(false)
        .build();
    layoutConfig = builder.layoutConfig;
    attachmentTypes = builder.attachmentTypes;
    scope = builder.scope;
    autoOpen = builder.autoOpen;
    enableSound = builder.enableSound;
    enableNotifications = builder.enableNotifications;
    enableVoice = builder.enableVoice;
    enableTyping = builder.enableTyping;
    showBotAvatar = builder.showBotAvatar;
    requireAuth = builder.requireAuth;
    enableLocation = builder.enableLocation;
    enableFileUpload = builder.enableFileUpload;
    embedded = builder.embedded;
    debug = builder.debug;
    showTimestamps = builder.showTimestamps;
    autoReconnect = builder.autoReconnect;
    enableHistory = builder.enableHistory;
    allowAttachments = builder.allowAttachments;
    userName = builder.userName;
    enableTimestamps = builder.enableTimestamps;
    clientId = builder.clientId;
    enableSpeech = builder.enableSpeech;
    enableVideo = builder.enableVideo;
    showAvatar = builder.showAvatar;
    showProfile = builder.showProfile;
    showHeader = builder.showHeader;
    uploadHandler = builder.uploadHandler;
    transformer = builder.transformer;
    authToken = builder.authToken;
    timeFormat = builder.timeFormat;
    pollInterval = builder.pollInterval;
    retryDelay = builder.retryDelay;
    chatSession = builder.chatSession;
    agents = builder.agents;
    locale = builder.locale;
    renderer = builder.renderer;
    showTypingIndicator = builder.showTypingIndicator;
    sessionName = builder.sessionName;
    welcomeMessage = builder.welcomeMessage;
    botId = builder.botId;
    webhookUrl = builder.webhookUrl;
    // A missing notification config becomes the defaults, so getNotificationConfig never returns
    // null.
    notificationConfig = builder.notificationConfig == null ? new NotificationConfig() : builder.notificationConfig;
  }

  public boolean isShowTypingIndicator()
  {
    return showTypingIndicator;
  }

  public boolean isAutoReconnect()
  {
    return autoReconnect;
  }

  public boolean isRequireAuth()
  {
    return requireAuth;
  }

  public boolean isEnableSound()
  {
    return enableSound;
  }

  public boolean isShowTimestamps()
  {
    return showTimestamps;
  }

  public boolean isAllowAttachments()
  {
    return allowAttachments;
  }

  public boolean isEnableNotifications()
  {
    return enableNotifications;
  }

  public boolean isEnableTyping()
  {
    return enableTyping;
  }

  public boolean isEnableVoice()
  {
    return enableVoice;
  }

  public boolean isEmbedded()
  {
    return embedded;
  }

  public boolean isEnableFileUpload()
  {
    return enableFileUpload;
  }

  public boolean isEnableLocation()
  {
    return enableLocation;
  }

  public boolean isEnableHistory()
  {
    return enableHistory;
  }

  public boolean isEnableSpeech()
  {
    return enableSpeech;
  }

  public boolean isEnableVideo()
  {
    return enableVideo;
  }

  public boolean isAutoOpen()
  {
    return autoOpen;
  }

  public boolean isShowUserAvatar()
  {
    return showBotAvatar;
  }

  public boolean isShowAvatar()
  {
    return showAvatar;
  }

  public boolean isShowProfile()
  {
    return showProfile;
  }

  public boolean isShowHeader()
  {
    return showHeader;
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
    // Only with file upload enabled and the SDK initialised can the configured locale be replaced.
    if (!isEnableFileUpload())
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
    // With history enabled, the stored agents list is replaced by the live session's messages and
    // keeps that value afterwards.
    if (isEnableHistory() && BotsSdk.isInitialized())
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
   * Chat Session object
   *
   * @return ChatSession
   */
  public ChatSession getChatSession()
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
    return chatSession;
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
   * pollInterval
   *
   * @return pollInterval
   */
  public long getPollInterval()
  {
    return pollInterval;
  }

  public long getRetryDelay()
  {
    return retryDelay;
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
   * Client Id to for the secured channel.
   *
   * @return String
   */
  public String getClientId()
  {
    return clientId;
  }

  /**
   * Return the custom specified uploadHandler callback.
   *
   * @return uploadHandler callback
   */
  public ChatUserConfig getUploadHandler()
  {
    return uploadHandler;
  }

  /**
   * Return to indicate if timestamps are enabled in UI
   *
   * @return boolean
   */
  public boolean isEnableTimestamps()
  {
    return enableTimestamps;
  }

  public boolean isDebug()
  {
    return debug;
  }
}

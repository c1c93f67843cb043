/*
 * Turns bot messages into system notifications. showNotification needs a message, an SDK
 * configuration and the notification service. It registers a high-importance channel on newer
 * platforms, works out which activity a tap opens, and posts a notification whose body comes from
 * buildMessageText. buildMessageText lets the configured transformer rewrite the entry first, then
 * picks text by payload type, filling string resources with the configured title for cards,
 * attachments, locations and unknown types. The static notificationId counter is shared by every
 * call and gives each posted notification its own id.
 */
package app.resources;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import bots.BotsConfiguration;
import bots.BotsSdk;
import card.form.AttachmentMessage;
import card.form.CardPayload;
import card.form.ErrorPayload;
import card.form.LocationMessage;
import card.form.Message;
import card.form.MessageEntry;
import card.form.TextPayload;
import utils.BitmapUtils;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/**
 * Controller class to create notifications
 */
public abstract class NotificationController {
    /**
     * Class name for logging
     */
    public static final String TAG = "NotificationController";

    /**
     * Running notificationId of each message notification
     */
    public static int notificationId = 0;

    /**
     * Parses the {@link MessageEntry} and constructs relevant text message
     *
     * @param messageEntry Resolved {@link MessageEntry} to be parsed as text
     * @return Text identified from the message entry
     */
    public static String buildMessageText(Context context, MessageEntry messageEntry) {
        // default message entry if transformer is absent or unable to transform
        MessageEntry newEntry = new MessageEntry(messageEntry.getId(), messageEntry.getMessage(),
                messageEntry.getText(), messageEntry.getTimestamp());

        // Without a configuration or a transformer, the copy made above is used unchanged.
        BotsConfiguration config = BotsSdk.getConfig();
        if (config != null && config.getTransformer() != null) {
            try {
                // A transformer may replace the entry entirely. If it returns null the method ends
                // with an empty string; if it throws, the copy is kept.
                newEntry = config.getTransformer().transformDisplay(messageEntry);
            } catch (Exception e) {
                // The guard builds and writes the message only when ERROR logging is enabled for
                // this tag.
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Error in beforeNotification() delegate." + e.getMessage());
                }
            }
        }

        // An empty string is the result when the entry or its message is missing.
        String text = "";
        if (newEntry != null) {
            Message message = newEntry.getMessage();
            if (message != null) {
                // text payloads without text fall through to the fallback message
                if (message instanceof TextPayload
                        && !TextUtils.isEmpty(((TextPayload) message).getText())) {
                    text = ((TextPayload) message).getText();
                } else if (message instanceof CardPayload) {
                    // Card, attachment, location and unrecognised payloads get a generic sentence
                    // from a string resource, formatted with the configured notification title
                    // rather than anything from the message.
                    String botName = config.getNotificationConfig().getTitle();
                    text = context.getResources().getString(
                            StringIds.odaas_notification_card_message, botName);
                } else if (message instanceof AttachmentMessage) {
                    String botName = config.getNotificationConfig().getTitle();
                    text = context.getResources().getString(
                            StringIds.odaas_notification_attachment_message, botName);
                } else if (message instanceof ErrorPayload) {
                    // Error payloads show their error text as it is.
                    text = ((ErrorPayload) message).getErrorMessage();
                } else if (message instanceof LocationMessage) {
                    String botName = config.getNotificationConfig().getTitle();
                    text = context.getResources().getString(
                            StringIds.odaas_notification_location_message, botName);
                } else {
                    String botName = config.getNotificationConfig().getTitle();
                    text = context.getResources().getString(
                            StringIds.odaas_notification_fallback_message, botName);
                }
            }
        }

        return text;
    }

    /**
     * Posts notification to display message received from Bot
     *
     * @param messageEntry Raw received {@link MessageEntry}
     * @return If message was sent to post single notification
     */
    public static boolean showNotification(Context context, MessageEntry messageEntry) {
        // getSystemService can return null, which the guard below turns into a false result.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // All three must be present; otherwise nothing is posted.
        if (messageEntry != null && BotsSdk.getConfig() != null && notificationManager != null) {
            BotsConfiguration.NotificationConfig notificationConfig =
                    BotsSdk.getConfig().getNotificationConfig();

            // Create the NotificationChannel, but only on API 26+ because the NotificationChannel
            // class is new and not in the support library
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The first argument is the channel id, and the builder below passes the same
                // getChannelName value, which ties the notifications to this channel.
                NotificationChannel channel = new NotificationChannel(notificationConfig.getChannelName(),
                        notificationConfig.getChannelId(), NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(notificationConfig.getDescription());
                channel.enableLights(true);
                channel.setVibrationPattern(new long[]{1});
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                notificationManager.createNotificationChannel(channel);
            }

            // The tap target defaults to ConversationActivity and can be replaced by a fully
            // qualified class name in the odaas_notification_intent string resource.
            Class<?> notificationActivity = ConversationActivity.class;
            String overrideClass =
                    context.getResources().getString(StringIds.odaas_notification_intent);
            try {
                notificationActivity = Class.forName(overrideClass);
            } catch (ClassNotFoundException anfe) {
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Unable to find specified intent: " + overrideClass +
                            ". Setting " + ConversationActivity.class.getName() + " as default");
                }
            }
            // A class that loads but does not extend Activity is also replaced, because the
            // pending intent below can only launch an activity.
            if (!Activity.class.isAssignableFrom(notificationActivity)) {
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Specified intent is not an activity: " + overrideClass +
                            ". Setting " + ConversationActivity.class.getName() + " as default");
                }
                notificationActivity = ConversationActivity.class;
            }

            // Every notification uses request code 0 and a plain intent with no extras, so a tap
            // on any of them opens the chosen activity. FLAG_IMMUTABLE stops the intent from being
            // altered when it is sent.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(context, 0,
                            new Intent(context, notificationActivity),
                            PendingIntent.FLAG_IMMUTABLE);

            // Auto-cancel removes the notification once it is tapped. On platforms without
            // channels, the priority set here decides how prominently it shows.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, notificationConfig.getChannelName())
                            .setContentText(buildMessageText(context, messageEntry))
                            .setContentTitle(notificationConfig.getTitle())
                            .setSmallIcon(DrawableIds.ic_odaas_notification_app_icon)
                            .setColor(ContextCompat.getColor(context,
                                    ColorIds.odaas_primary_variant_dark))
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            if (BotsSdk.getConfig().isShowAvatar()) {
                // Text equal to "AGENT" selects the agent avatar; any other value, including null,
                // selects the bot avatar.
                boolean isMessageFromAgent = "AGENT".equals(messageEntry.getText());
                int avatarImageResourceId = isMessageFromAgent ?
                        DrawableIds.ic_odaas_agent_avatar :
                        DrawableIds.odaas_bot_avatar;
                builder.setLargeIcon(
                        BitmapUtils.fromDrawable(context, avatarImageResourceId));
            }

            // Pre-increment makes the first id 1 and gives each call a new id, so earlier
            // notifications stay instead of being replaced.
            notificationManager.notify(++notificationId, builder.build());
            return true;
        }

        // Reached when the message, the configuration or the notification service is missing.
        return false;
    }
}

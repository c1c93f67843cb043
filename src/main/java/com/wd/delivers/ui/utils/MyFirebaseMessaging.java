/*
 * Firebase messaging service that turns the notification part of each incoming message into a
 * local notification with the same title and body.
 */
package com.wd.delivers.ui.utils;

import android.annotation.SuppressLint;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wd.delivers.R;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessaging extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Only messages with a notification part are shown; a data-only message makes
        // getNotification() return null.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            showNotification(notification.getTitle(), notification.getBody());
        }
    }

    public void showNotification(String title, String message) {
        NotificationCompat.Builder manager = new NotificationCompat.Builder(this,
                "Sample Courier");
        // Auto-cancel removes the notification when tapped; no content intent is set.
        manager.setSmallIcon(R.drawable.ic_loader_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        NotificationManagerCompat managerCompat=NotificationManagerCompat.from(this);
        // The fixed id 101 makes each new notification replace one still shown, rather than
        // stacking.
        managerCompat.notify(101, manager.build());
    }

}

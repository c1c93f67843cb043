/*
 * Pushes a message through Phone and checks the dump. It then reads the notification back from
 * Robolectric's NotificationManager shadow to prove that its channel exists and has the expected
 * id, and that tapping the notification opens nothing. Finally it calls onMessageReceived
 * directly, on a service built by Robolectric, with a data-only RemoteMessage and checks that the
 * notification count is unchanged.
 */
package com.wd.delivers.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import runner.Phone;
import testing.Start;

/** A pushed message shows as a notification with its title and body, on a channel the app made. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingTest {

    @Test
    public void pushedMessageIsShownOnTheAppsChannel() {
        Phone phone = Start.trucker();
        // The command carries the title and the body, which the dump then shows as "Pickup |
        // Shipment 4711 is ready".
        phone.act("push Pickup Shipment 4711 is ready");
        assertTrue(phone.act("show").contains("notification: Pickup | Shipment 4711 is ready"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the first notification posted in the test's fresh
        // application.
        Notification shown = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(nm.getNotificationChannel(shown.getChannelId()));
        assertEquals("Sample Courier", shown.getChannelId());
        // built without an intent: tapping it opens nothing
        String tapped = phone.act("tap Shipment 4711 is ready");
        assertTrue(tapped, tapped.contains("(the notification opens nothing)"));
        // a data-only message has no notification part: it shows nothing
        int shownBefore = Shadows.shadowOf(nm).getAllNotifications().size();
        Bundle data = new Bundle();
        data.putString("shipment", "4711");
        Robolectric.buildService(MyFirebaseMessaging.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertEquals(shownBefore, Shadows.shadowOf(nm).getAllNotifications().size());
    }
}

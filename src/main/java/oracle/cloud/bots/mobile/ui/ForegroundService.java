/*
 * Runs a sticky foreground service that shows a custom notification and logs a heartbeat every
 * minute under a partial wake lock on one scheduler thread. onStartCommand builds the notification
 * and calls startHeartbeat. The started flag means repeated start commands add no extra wake locks
 * or schedulers. onDestroy reports the stopped status and releases the scheduler and the wake
 * lock. onTaskRemoved sets a one-shot alarm that starts the service again about a second later.
 */
package oracle.cloud.bots.mobile.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import oracle.cloud.bots.mobile.common.R;
import oracle.cloud.bots.mobile.common.ServiceStatus;
import oracle.cloud.bots.mobile.common.ServiceStatusReporter;

public class ForegroundService extends Service {

  public static final String logTag = ForegroundService.class.getSimpleName();
  /**
   * Lets only the first start command of this instance report STARTED, take the wake lock and
   * create the scheduler; nothing resets it.
   */
  public boolean started = false;
  private PowerManager.WakeLock wakeLock;
  private ScheduledExecutorService scheduler;

  public ForegroundService() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service is driven only by start commands.
    return null;
  }

  @Override
  public void onDestroy() {
    ServiceStatusReporter.report(this, ServiceStatus.STOPPED);
    // Both fields stay null if onDestroy runs before any start command, and the isHeld check
    // avoids release throwing on a lock that is not held.
    if (scheduler != null)
      scheduler.shutdownNow();
    if (wakeLock != null && wakeLock.isHeld())
      wakeLock.release();
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    Intent notificationIntent = new Intent(this, getApplication().getClass());
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

    RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_foreground);

    // Define the notification using the RemoteViews
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ForegroundServiceChannel");
    builder.setContentTitle("Foreground Service");
    builder.setSmallIcon(R.drawable.ic_odaas_foreground_notification); // Notification icon
    builder.setPriority(1); // Set priority
    builder.setContentIntent(pendingIntent); // Set click intent
    builder.setCustomContentView(notificationLayout); // Set the custom view

    // Start the service in the foreground
    startForeground(1, builder.build());

    startHeartbeat();

    // START_STICKY asks the system to recreate the service after it is killed; the intent may then
    // be null, which is harmless because it is never read.
    return START_STICKY;
  }

  public final void startHeartbeat() {
    if (started)
      return;
    started = true;

    ServiceStatusReporter.report(this, ServiceStatus.STARTED);

    PowerManager powerMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
    wakeLock = powerMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ForegroundService::MyWakelockTag");
    // The lock has no timeout, so the CPU stays awake until onDestroy releases it.
    wakeLock.acquire();

    scheduler = Executors.newSingleThreadScheduledExecutor();

    // Logs a heartbeat once a minute
    Runnable task = new Runnable() {
      @Override
      public void run() {
        heartbeat(ForegroundService.this);
      }
    };

    // With an initial delay of 0 the first log is written at once, then one every 60 seconds; runs
    // never overlap on the single thread.
    scheduler.scheduleAtFixedRate(task, 0, 60, TimeUnit.SECONDS);
  }

  public static void heartbeat(ForegroundService fgSvc) {
    fgSvc.logAlive();
  }

  public final void logAlive() {
    Log.d(logTag, "Application is Alive");
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    Intent restartServiceIntent = new Intent(this, ForegroundService.class);
    restartServiceIntent.setPackage(getPackageName());

    // Request code 1 with FLAG_ONE_SHOT lets this pending intent fire only once.
    PendingIntent restartPendingIntent = PendingIntent.getService(
            this, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    getSystemService(Context.ALARM_SERVICE);
    // Restart the service one second after the task is removed
    AlarmManager alarm = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
    // ELAPSED_REALTIME counts time since boot but does not wake a sleeping device, so the restart
    // may wait until it next wakes.
    alarm.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartPendingIntent);
  }

}

/*
 * Runs as a foreground service that shows a persistent notification while it is started, using a
 * notification channel on API 26 and above and the compat builder below that. It keeps no state,
 * does no work in onStartCommand and refuses binding, so its effect is to hold the process at
 * foreground priority until the service is stopped.
 */
package com.zenvezo.discovermobile.locationservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zenvezo.discovermobile.R;

public class CurrentLocationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        // Android 8.0 and later require a channel for every notification, so one is created first
        // and its id is passed to the builder.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context applicationContext = getApplicationContext();
            NotificationChannel notificationChannel = new NotificationChannel("location update", "Current location", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(applicationContext.getApplicationContext(), "location update");
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.ic_gps_fixed_white_24dp).setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.location_service_text));
            Notification notification = builder.build();
            // Both branches use the same id, 100000, to identify the ongoing notification;
            // startForeground requires an id other than zero.
            startForeground(100000, notification);
        } else {
            Context applicationContext = getApplicationContext();
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(applicationContext);
            notificationCompatBuilder.setSmallIcon(R.drawable.ic_gps_fixed_white_24dp).setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.location_service_text));
            Notification notification = notificationCompatBuilder.build();
            startForeground(100000, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent arrives when the system restarts the service after killing it; that case
        // returns START_REDELIVER_INTENT, and any delivered intent returns START_STICKY.
        if(intent == null)
            return START_REDELIVER_INTENT;
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service is used only through start
        // calls.
        return null;
    }
}

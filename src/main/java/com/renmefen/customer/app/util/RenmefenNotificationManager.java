/*
 * Posts and updates one ongoing notification, under the fixed id 273, that follows a
 * RenmefenService's status. showNotification calls buildNotification, which starts from
 * createBaseBuilder and chooses behavior by status code. For statuses 1 and 4 it adds a call
 * action and a circular valet photo loaded with Picasso, and PicassoLoader re-posts under the same
 * id once the photo arrives. lastService keeps the previous service so its valets can be compared
 * with the current one. cancelNotification removes the notification for a null service or status
 * 6.
 */
package com.renmefen.customer.app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.imageloader.CircleTransform;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.Valet;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RenmefenNotificationManager {
    /**
     * Obtained once from the Application. Used to post, cancel and register channels.
     */
    private final NotificationManager notificationManager;
    /**
     * Holding the target in a field keeps it strongly referenced until the image arrives, since
     * Picasso holds targets weakly.
     */
    private PicassoLoader picassoLoader;
    private RenmefenApplication application;

    @Inject
    public RenmefenNotificationManager(Application application) {
        notificationManager = (NotificationManager)
                application.getSystemService(Context.NOTIFICATION_SERVICE);
        this.application = (RenmefenApplication) application;
    }

    private NotificationCompat.Builder createBaseBuilder(Context context) {
        // Sound and vibration are set only when isCrashReportingEnabled() returns false. The
        // vibration pattern starts with a 200 ms pause, then alternates buzz and pause. The light
        // blinks red, 3 s on and 3 s off.
        Uri defaultNotificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String notificationChannelId = context.getString(R.string.notification_channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notification_title))
                .setOngoing(true)
                .setColor(context.getResources().getColor(R.color.notification_color))
                .setAutoCancel(false)
                .setPriority(Integer.MAX_VALUE)
                .setSound(application.isCrashReportingEnabled() ? null : defaultNotificationSoundUri)
                .setVibrate(!application.isCrashReportingEnabled() ? new long[]{200, 500, 700, 500, 700, 500, 700} : null)
                .setLights(Color.RED, 3000, 3000);

        // Notification channels exist only from Android O. The channel id doubles as its name, and
        // the channel is registered with high importance on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(notificationChannelId,
                    notificationChannelId, importance);
            mChannel.setDescription("");
            notificationManager.createNotificationChannel(mChannel);
        }

        return builder;
    }

    /**
     * The service from the previous showNotification call. buildNotification reads it before it is
     * replaced.
     */
    private RenmefenService lastService;

    public void showNotification(RenmefenService service) {
        if (service == null) {
            cancelNotification();
            return;
        }

        NotificationCompat.Builder b = buildNotification(service);
        // buildNotification returns null for statuses 0 and 6, and then nothing is posted.
        // lastService is still updated.
        if (b != null) {
            notificationManager.notify(273, b.build());
        }

        this.lastService = service;
    }

    public NotificationCompat.Builder buildNotification(RenmefenService service) {
        // The status text and the tap intent are shared by every status.
        NotificationCompat.Builder builder = createBaseBuilder(application)
                .setContentText(getStatusText(service))
                .setContentIntent(createContentIntent());

        NotificationCompat.Builder b = null;
        // The return valet by default. Status 1 switches to the pickup valet and falls through
        // into the status 4 handling.
        Valet valet = service.getValetReturn();
        switch(service.getStatus()) {
            case 0:
                break;
            case 1:
                valet = service.getValetPickup();
            case 4:
                builder.setAutoCancel(false);

                new NotificationCompat.BigTextStyle(builder)
                        .bigText(getStatusText(service));

                builder.addAction(
                        R.drawable.ic_notification_call,
                        application.getString(R.string.notification_action_call),
                        createActionIntent(service));

                // Posts silently when the previous service had a pickup or return valet different
                // from the current valet. Example: last pickup valet A, now status 4 with return
                // valet B; A differs from B, so no sound or vibration.
                if (this.lastService != null && (
                        ((this.lastService.getValetPickup() != null && !this.lastService.getValetPickup().equals(valet)) ||
                                (this.lastService.getValetReturn() != null && !this.lastService.getValetReturn().equals(valet))))) {
                    builder.setSound(null)
                            .setVibrate(null);
                }

                // The image loads asynchronously, so the first post has no large icon until
                // PicassoLoader re-posts with one.
                picassoLoader = new PicassoLoader(builder);

                try {
                    Picasso.with(application)
                            .load(valet.getPicture())
                            .transform(new CircleTransform())
                            .into(picassoLoader);
                } catch (IllegalStateException ex) {
                    // into() is only allowed on the main thread; load synchronously otherwise
                    try {
                        builder.setLargeIcon(Picasso.with(application)
                                .load(valet.getPicture())
                                .transform(new CircleTransform())
                                .get());
                    } catch (IOException ignore) {}
                }

                b = builder;
                break;
            case 2:
                // Status 2 can be swiped away and is cleared when tapped.
                builder.setOngoing(false);
                builder.setAutoCancel(true);
                b = builder;
                break;
            case 5:
                builder.setAutoCancel(false);
                b = builder;
                break;
            // Status 6 removes the notification and leaves b null.
            case 6:
                this.cancelNotification();
                break;
            default:
                // Any other status, such as 3, uses the base notification unchanged.
                b = builder;
                break;
        }
        return b;
    }

    private PendingIntent createActionIntent(RenmefenService service) {
        Valet valet = service.getValetReturn();

        // Called only from the status 1 and 4 branch of buildNotification, which is where the dial
        // intent is built.
        switch(service.getStatus()) {
            case 0:
            case 2:
            case 3:
            case 5:
                break;
            case 1:
                valet = service.getValetPickup();
            case 4:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission.
                intent.setData(Uri.parse("tel: " + valet.getPhoneNumber()));
                // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
                // extras.
                return PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                createContentIntent();
                break;
        }
        return null;
    }

    @SuppressLint("StringFormatInvalid")
    private CharSequence getStatusText(RenmefenService service) {
        CharSequence statusText = null;
        switch(service.getStatus()) {
            case 0:
                statusText = application.getString(R.string.notification_status_requested);
                break;
            case 1:
                statusText = application.getString(R.string.notification_status_valet_assigned, service.getValetPickup().getFirstName());
                break;
            case 2:
                statusText = application.getString(R.string.notification_status_parked);
                break;
            case 3:
                statusText = application.getString(R.string.notification_status_returning);
                break;
            case 4:
                statusText = application.getString(R.string.notification_status_returning);
                break;
            case 5:
                statusText = application.getString(R.string.notification_status_finished);
                break;
            default:
                statusText = application.getString(R.string.notification_status_updated);
                break;
        }
        return statusText;
    }

    private PendingIntent createContentIntent() {
        Intent notificationIntent = new Intent(application, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, delivering the
        // intent to it instead of stacking a new instance.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(application, 0, notificationIntent, 0);
    }

    public void cancelNotification() {
        // Uses the same id as every notify call, so it removes whichever version is showing.
        notificationManager.cancel(273);
    }

    /**
     * Picasso target that re-posts the notification once the valet photo has loaded.
     */
    public class PicassoLoader implements Target {

        private NotificationCompat.Builder builder;

        public PicassoLoader(NotificationCompat.Builder builder) {
            this.builder = builder;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Silenced so the re-post does not alert a second time.
            builder
                    .setLargeIcon(bitmap)
                    .setSound(null)
                    .setVibrate(null);
            notificationManager.notify(273, builder.build());

            // Drops the builder after its single use.
            this.builder = null;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}

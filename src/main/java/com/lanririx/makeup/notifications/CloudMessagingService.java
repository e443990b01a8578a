/*
 * Turns incoming Firebase Cloud Messaging data messages into background work or notifications. A
 * message titled "update-playlist" enqueues PlaylistUpdateWorker as unique work that waits for a
 * network connection. A message with an image URL has Picasso load the image on the main thread,
 * then posts a picture notification, or a text notification if the load fails. Any other message
 * posts a text notification at once. Both notification paths end in postNotification, which
 * attaches a tap intent to ExternalLinkHandlerActivity carrying the message's link and title.
 * Every data message, playlist updates included, is logged as "received".
 */
package com.lanririx.makeup.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanririx.makeup.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.MessageData;
import unnamed.VideoAnalytics;

public class CloudMessagingService extends FirebaseMessagingService {
    /** Picasso holds a Target only weakly: the loading ones are kept here (main thread) until their callback. */
    private static final Set<Target> loadingTargets = new HashSet<>();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only messages with a data payload are handled here; a message without one goes straight
        // to the superclass.
        if (message.getData().size() > 0) {
            Map<String, String> data = message.getData();
            if (data == null) return;

            // Each message keeps its own data: an image load can end after the next one came.
            final MessageData messageData = new MessageData(data);
            // The title field is used as a command name and compared as an exact string.
            if (messageData.title.equals("update-playlist")) {
                final WorkManager workManager = WorkManager.getInstance(this);
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PlaylistUpdateWorker.class)
                        .setConstraints(constraints)
                        .build();
                // With REPLACE, a newer update message cancels an update that is still queued or
                // running and enqueues this one, so at most one job with this name is pending.
                workManager.enqueueUniqueWork("update-playlist", ExistingWorkPolicy.REPLACE, workRequest);
            } else if (messageData.imageUrl != null && !messageData.imageUrl.isEmpty()) {
                // Picasso calls back on the main thread. Each callback first removes the target,
                // so the set holds only loads that are still running.
                final Target imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        loadingTargets.remove(this);
                        // A null or recycled bitmap cannot be shown with BigPictureStyle, so the
                        // message falls back to the text form.
                        if (bitmap == null || bitmap.isRecycled()) {
                            showTextNotification(messageData);
                        } else {
                            showImageNotification(messageData, bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable placeHolderDrawable) {
                        loadingTargets.remove(this);
                        showTextNotification(messageData);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // Picasso's into() must be called on the main thread. Adding to loadingTargets
                // there as well keeps every access to the HashSet on one thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingTargets.add(imageTarget);
                        Picasso.get().load(messageData.imageUrl).into(imageTarget);
                    }
                });
            } else {
                showTextNotification(messageData);
            }

            // This is logged as soon as the work or notification is started, before any image load
            // has finished.
            VideoAnalytics.logNotificationEvent(messageData.title, messageData.link, "received");
        }
        super.onMessageReceived(message);
    }

    /**
     * BigTextStyle lets the expanded notification show the whole body, not just the single line of
     * content text.
     */
    private void showTextNotification(MessageData messageData) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(messageData.title);
        style.bigText(messageData.body);

        String channelId = getString(R.string.notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(messageData.title)
                .setContentText(messageData.body)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(style);

        postNotification(notificationBuilder, messageData);
    }

    /**
     * The expanded view shows the loaded bitmap; the collapsed view keeps the title, body and
     * launcher icon.
     */
    private void showImageNotification(MessageData messageData, Bitmap imageBitmap) {
        String channelId = getString(R.string.notification_channel_id);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(messageData.title)
                .setContentText(messageData.body)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap));
        postNotification(notificationBuilder, messageData);
    }

    /**
     * An exception thrown while building the intent or posting the notification is logged to
     * Crashlytics instead of stopping the service.
     */
    private void postNotification(NotificationCompat.Builder notificationBuilder, MessageData messageData) {
        try {
            notificationBuilder.setContentIntent(createContentIntent(messageData));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 a notification needs a channel. Calling createNotificationChannel again
            // with the same id does not create a second channel, so this runs on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(R.string.notification_channel_id);
                String channelName = "User Engagement and Promotions";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            // Every notification uses id 0, so a new one replaces the one on display.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the tap intent. ExternalLinkHandlerActivity reads the three extras, and the REFERRER
     * value makes it take the push-notification path.
     */
    private PendingIntent createContentIntent(MessageData messageData) {
        Intent mainIntent = new Intent(this, ExternalLinkHandlerActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The link is passed on as a string, and ExternalLinkHandlerActivity parses it again with
        // Uri.parse.
        mainIntent.putExtra("EXTERNAL_LINK", Uri.parse(messageData.link).toString());
        mainIntent.putExtra("REFERRER", "PUSH_NOTIFICATION");
        mainIntent.putExtra("PN_TITLE", messageData.title);
        // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be used once. FLAG_UPDATE_CURRENT puts
        // this message's extras in it: an earlier, untapped one would otherwise come back with its own.
        return PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

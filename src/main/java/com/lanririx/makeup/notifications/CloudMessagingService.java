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

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.Logger;
import unnamed.MessageData;
import unnamed.fi;
import unnamed.VideoAnalytics;
import unnamed.pc;
import unnamed.pf;
import unnamed.pi;
import unnamed.pj;
import unnamed.po;

/**
 * Handles data messages: "update-playlist" schedules a background refresh; other messages post a
 * notification, with an image when imageUrl is set.
 */
public class CloudMessagingService extends FirebaseMessagingService {
    private MessageData messageData;

    private fi.d notificationBuilder;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getData().size() > 0) {
            Map<String, String> data = message.getData();
            if (data == null) return;

            messageData = new MessageData(data);
            // A null title throws here. The title doubles as the command name.
            if (messageData.title.equals("update-playlist")) {
                final po workManager = po.a();
                pc constraints = new pc.a()
                        .a(pi.CONNECTED)
                        .a();
                final pj workRequest = new pj.a(PlaylistUpdateWorker.class)
                        .a(constraints)
                        .e();
                // REPLACE under one unique name keeps at most one pending playlist update, however
                // many messages arrive.
                workManager.a("update-playlist", pf.REPLACE, workRequest);
            } else if (messageData.imageUrl != null && !messageData.imageUrl.isEmpty()) {
                final ImageTarget imageTarget = new ImageTarget() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from) {
                        // A null or recycled bitmap falls back to the text-only notification.
                        if (bitmap == null || bitmap.isRecycled()) {
                            showTextNotification();
                        } else {
                            showImageNotification(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable placeHolderDrawable) {
                        showTextNotification();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // The image load is started on the main thread. The notification is posted later
                // from the load callback, after this method has returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.get().load(messageData.imageUrl).into(imageTarget);
                    }
                });
            } else {
                showTextNotification();
            }

            // This is logged for every data message, including playlist commands and messages
            // whose image is still loading.
            VideoAnalytics.logNotificationEvent(messageData.title, messageData.link, "received");
        }
        super.onMessageReceived(message);
    }

    private void showTextNotification() {
        fi.c style = new fi.c();
        style.a(messageData.title);
        style.b(messageData.body);

        // Posting uses the same channel id string.
        String channelId = getString(2131689565);
        this.notificationBuilder = new fi.d(getApplicationContext(), channelId)
                .a(2131623938)
                .a(messageData.title)
                .b(messageData.body)
                .a(true)
                .a(BitmapFactory.decodeResource(getResources(), 2131623936))
                .a(style);

        postNotification();
    }

    private void showImageNotification(Bitmap imageBitmap) {
        String channelId = getString(2131689565);

        this.notificationBuilder = new fi.d(getApplicationContext(), channelId)
                .a(2131623938)
                .a(messageData.title)
                .b(messageData.body)
                .a(true)
                .a(BitmapFactory.decodeResource(getResources(), 2131623936))
                .a(new fi.b().a(imageBitmap));
        postNotification();
    }

    private void postNotification() {
        try {
            notificationBuilder.a(createContentIntent(messageData));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O; creating an existing channel again just reuses
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(2131689565);
                String channelName = "User Engagement and Promotions";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            // A fixed id of 0 makes each notification replace the previous one.
            notificationManager.notify(0, notificationBuilder.b());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The link is parsed and re-stringified, so a null link throws here; postNotification catches
     * and logs it.
     */
    private PendingIntent createContentIntent(MessageData messageData) {
        Intent mainIntent = new Intent(this, ExternalLinkHandlerActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("EXTERNAL_LINK", Uri.parse(messageData.link).toString());
        mainIntent.putExtra("REFERRER", "PUSH_NOTIFICATION");
        mainIntent.putExtra("PN_TITLE", messageData.title);
        // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be used once.
        return PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
    }
}

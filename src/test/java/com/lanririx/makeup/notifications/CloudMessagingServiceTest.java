/*
 * Feeds data messages to the service the manifest registers for Firebase messaging events, then
 * checks what happens. The title update-playlist enqueues unique work, other messages with a link
 * post one notification (big text, or big picture once an image loads), and the messages sent here
 * with data log a notification_received analytics event. Notifications are read from the shadow
 * NotificationManager and analytics from ShadowLog.
 */
package com.lanririx.makeup.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;


import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingServiceTest {
    private static final String LINK = "https://videoapp.example/lips/Ld6GncfBAep";

    /**
     * Gives each test a fresh directory, removed afterwards, for the image files it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The service that the manifest registers for Firebase's messages
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        try {
            // create() runs the service's onCreate, then onMessageReceived is called directly, as
            // a delivered message would be.
            Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class))
                    .create().get().onMessageReceived(new RemoteMessage(data));
        } catch (ClassNotFoundException e) {
            // Reached only if the manifest names a service class that is not on the classpath.
            throw new AssertionError(e);
        }
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Starts the image load, then idles the main looper until a notification is posted (Picasso loads on its threads). */
    private Notification awaitNotification() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        System.gc(); // Picasso holds its Target weakly: the app must keep it while it loads
        // Runs for at most 20 s of real time; each round advances the looper 50 ms, so Picasso's
        // 200 ms batch is released after four rounds, and the 10 ms sleep lets its threads decode.
        for (long end = System.currentTimeMillis() + 20000; notifications().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches on a 200 ms delay
            Thread.sleep(10);
        }
        // Exactly one: an image load must post a single notification, whether or not it succeeds.
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    private String received() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Only notification_received entries are kept, one per line, so contains() checks can
            // match a title.
            if (item.msg.startsWith("logEvent notification_received")) events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    @Test
    public void updatePlaylistMessageEnqueuesOneNetworkBoundUniqueWork() throws Exception {
        receive("title", "update-playlist");
        WorkManager workManager = WorkManager.getInstance(context);
        // get() blocks until the work query completes; the first work's id is kept to compare
        // after the second message.
        WorkInfo first = workManager.getWorkInfosForUniqueWork("update-playlist").get().get(0);
        receive("title", "update-playlist");
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("update-playlist").get();

        assertEquals(1, infos.size()); // REPLACE: the second message's work took the first's place
        // A new id shows that the second message's work replaced the first rather than being
        // dropped.
        assertNotEquals(first.getId(), infos.get(0).getId());
        // The stored work spec is read directly, since WorkInfo does not expose the network
        // constraint.
        assertEquals(NetworkType.CONNECTED, WorkManagerImpl.getInstance(context).getWorkDatabase()
                .workSpecDao().getWorkSpec(infos.get(0).getId().toString()).constraints.getRequiredNetworkType());
        // The playlist command posts no notification, yet it is still logged as received.
        assertTrue(notifications().isEmpty());
        assertTrue(received().contains("title=update-playlist"));
    }

    @Test
    public void textMessagePostsBigTextNotificationThatOpensTheLink() {
        receive("title", "New looks", "body", "Try them", "link", LINK);

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        // The template extra holds the class name of the style that Notification.Builder applied.
        assertEquals("android.app.Notification$BigTextStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Try them", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // getSavedIntent reads the intent inside the PendingIntent without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ExternalLinkHandlerActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(LINK, tap.getStringExtra("EXTERNAL_LINK"));
        assertEquals("PUSH_NOTIFICATION", tap.getStringExtra("REFERRER"));
        assertEquals("New looks", tap.getStringExtra("PN_TITLE"));
        assertTrue(received().contains("title=New looks"));
    }

    @Test
    public void tapOnANewNotificationOpensItsOwnLinkNotTheOneItReplaced() throws Exception {
        receive("title", "First", "body", "b", "link", LINK);
        receive("title", "Second", "body", "b", "link", LINK + "2");

        // One notification left means the second replaced the first; the tap below must carry the
        // second message's extras, not the first's.
        assertEquals(1, notifications().size());
        // Firing the PendingIntent makes Robolectric record the activity it starts.
        notifications().get(0).contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExternalLinkHandlerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK + "2", started.getStringExtra("EXTERNAL_LINK"));
        assertEquals("Second", started.getStringExtra("PN_TITLE"));
    }

    @Test
    public void imageMessagePostsBigPictureWhenTheImageLoadsElseBigText() throws Exception {
        File image = folder.newFile("look.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40x20 PNG, so Picasso's file handler has an image to decode.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        receive("title", "Picture", "body", "b", "link", LINK, "imageUrl", "file://" + image.getAbsolutePath());
        assertTrue(received().contains("title=Picture")); // logged before the image has loaded
        Notification picture = awaitNotification();
        assertEquals("android.app.Notification$BigPictureStyle", picture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(LINK, shadowOf(picture.contentIntent).getSavedIntent().getStringExtra("EXTERNAL_LINK"));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The file does not exist, so the load fails and the message falls back to a big-text
        // notification with its title.
        receive("title", "No picture", "body", "b", "link", LINK, "imageUrl", "file://" + folder.getRoot() + "/missing.png");
        Notification text = awaitNotification();
        assertEquals("android.app.Notification$BigTextStyle", text.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("No picture", text.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void titleDecidesTheBranchAndAMessageWithoutDataOrLinkPostsNothing() throws Exception {
        receive();
        // A message with no data logs nothing.
        assertEquals("", received());
        receive("title", "Update-Playlist", "link", LINK); // not the command: a notification
        receive("title", "", "link", LINK);
        assertEquals(1, notifications().size());
        // The empty-titled message replaced the one before it, so the one notification left has an
        // empty title.
        assertEquals("", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Update-Playlist differs from the command only in case and enqueued nothing, so the title
        // match is case-sensitive.
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("update-playlist").get().isEmpty());

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        receive("title", "No link", "body", "b"); // the tap needs a link: nothing is posted, still logged
        assertTrue(notifications().isEmpty());
        assertTrue(received().contains("title=No link"));
    }
}

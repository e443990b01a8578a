/*
 * Handles links from push notifications and from Firebase Dynamic Links by building a back stack
 * that leads to the linked content. onCreate asks the application to refresh ads. A push launch
 * then reads the link and title from the intent and logs an "opened" event. Any other launch asks
 * Firebase Dynamic Links to resolve the intent. Both paths end in handleDeepLink, which starts the
 * built stack and finishes this activity. A failed dynamic-link lookup is logged and finishes the
 * activity without starting anything.
 */
package com.lanririx.makeup.notifications;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.categorylisting.CategoryListingActivity;
import com.lanririx.makeup.videolisting.VideoListActivity;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryItem;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoRepository;

public class ExternalLinkHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().refreshAds();

        String referrer = getIntent().getStringExtra("REFERRER");
        // Only the exact REFERRER value that CloudMessagingService sets selects the push path; any
        // other launch goes to Dynamic Links.
        if (referrer != null && referrer.equals("PUSH_NOTIFICATION")) {
            String link = getIntent().getStringExtra("EXTERNAL_LINK");
            String title = getIntent().getStringExtra("PN_TITLE");
            VideoAnalytics.logNotificationEvent(title, link, "opened");
            handleDeepLink(Uri.parse(link));
        } else {
            // Listeners registered with this activity are removed automatically when it stops, so
            // a result that arrives later does not call them.
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        VideoAnalytics.logDynamicLinkOpened(deepLink.toString());
                        handleDeepLink(deepLink);
                    }
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Crashlytics.logException(e);
                    finish();
                }
            });
        }
    }

    /**
     * The path is /categoryId/videoId; a missing segment matches no category or video. The stack
     * is category list, then the video list if the category exists, then the player if the video
     * is in its playlist.
     */
    private void handleDeepLink(Uri deepLink) {
        List<String> path = deepLink.getPathSegments();
        // For example, the path /c1/v7 gives categoryId "c1" and videoId "v7". The path /c1 gives
        // videoId "", and an empty path gives "" for both.
        String categoryId = path.size() > 0 ? path.get(0) : "";
        String videoId = path.size() > 1 ? path.get(1) : "";
        // Intents are added root first. startActivities opens them all, shows the last one, and
        // Back walks through the earlier ones.
        TaskStackBuilder builder = TaskStackBuilder.create(getApplicationContext());
        Intent categoryListingIntent = new Intent(this, CategoryListingActivity.class);
        builder.addNextIntent(categoryListingIntent);
        CategoryItem categoryItem = VideoRepository.getCategory(categoryId);
        if (categoryItem != null) {
            Intent videoListIntent = new Intent(this, VideoListActivity.class);
            videoListIntent.putExtra("CATEGORY_ID", categoryId);
            builder.addNextIntent(videoListIntent);
            ArrayList<Video> playlist = categoryItem.playlist;
            // -1 means the video was not found. If ids repeat in the playlist, the first match
            // wins.
            int position = -1;
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i).id.equals(videoId)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                Intent videoPlayerIntent = new Intent(this, VideoPlayerActivity.class);
                videoPlayerIntent.putExtra("CATEGORY_ID", categoryId);
                // The player receives the video's index in the playlist, not its id; for example,
                // a match on the third video gives 2.
                videoPlayerIntent.putExtra("VIDEO_POSITION", position);
                builder.addNextIntent(videoPlayerIntent);
            }
        }
        // The category list is always part of the stack, so even a link that matches nothing opens
        // it.
        builder.startActivities();
        finish();
    }
}

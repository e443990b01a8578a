/*
 * Builds a Bundle of parameters for each event and sends it through log(), which drops the event
 * when there is no application instance. The video events share videoParams(), which looks the
 * video up by its position in the named category.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanririx.makeup.MainApplication;

/**
 * One method per analytics event, each logged through FirebaseAnalytics.
 */
public final class VideoAnalytics {

    private VideoAnalytics() {
    }

    public static void logShare() {
        // Events without parameters still get an empty Bundle.
        log("share_app", new Bundle());
    }

    public static void logRateUs() {
        log("rate_us", new Bundle());
    }

    public static void logCategoryOpen(String categoryId, String source) {
        Bundle params = new Bundle();
        params.putString("category_id", categoryId);
        params.putString("source", source);
        log("category_open", params);
    }

    public static void logNotificationEvent(String title, String link, String action) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("link", link);
        params.putString("action", action);
        // An action of "open" logs "notification_open"; a null action logs plain "notification".
        log(action == null ? "notification" : "notification_" + action, params);
    }

    public static void logDynamicLinkOpened(String link) {
        Bundle params = new Bundle();
        params.putString("link", link);
        log("dynamic_link_opened", params);
    }

    public static void logSearch(String term) {
        Bundle params = new Bundle();
        params.putString("search_term", term);
        log("search", params);
    }

    /**
     * Video events take the position and category of the list the user saw, not a video id.
     */
    public static void logVideoOpened(int position, String categoryId) {
        log("video_opened", videoParams(position, categoryId));
    }

    /**
     * Logs the video's like state after a like or an unlike.
     */
    public static void logLikeToggled(Video video, String categoryId) {
        if (video == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("video_id", video.id);
        params.putString("video_title", video.title);
        params.putString("category_id", categoryId);
        // The event name follows isLiked as it is at the time of the call, so this must run after
        // the like state has changed.
        log(video.isLiked ? "video_like" : "video_unlike", params);
    }

    public static void logPlayerAction(int position, String categoryId, String action) {
        Bundle params = videoParams(position, categoryId);
        params.putString("action", action);
        log("player_action", params);
    }

    public static void logVideoShared(int position, String categoryId) {
        log("video_shared", videoParams(position, categoryId));
    }

    public static void logVideoPlayed(int position, String categoryId) {
        log("video_played", videoParams(position, categoryId));
    }

    /**
     * The position is looked up in the category's current list; when it is out of range, only
     * category_id and position are sent.
     */
    private static Bundle videoParams(int position, String categoryId) {
        Bundle params = new Bundle();
        params.putString("category_id", categoryId);
        params.putInt("position", position);
        // For the liked-videos id, the position counts in like order, since that list is rebuilt
        // from the like store.
        Video video = VideoRepository.getVideo(position, categoryId);
        if (video != null) {
            params.putString("video_id", video.id);
            params.putString("video_title", video.title);
        }
        return params;
    }

    private static void log(String event, Bundle params) {
        Context context = MainApplication.getInstance();
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(event, params);
        }
    }
}

/*
 * Stores each id list as one JSON array string in AppPreferences. Every call reads the array
 * afresh, changes that copy and writes it back. The class-level lock keeps these read-modify-write
 * steps from interleaving within the process.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the liked video ids (in the order they were liked) and the unlocked video ids in the app
 * preferences, so both last across restarts.
 */
public final class VideoLikeStore {
    private static final String TAG = "VideoLikeStore";
    private static final String LIKED_KEY = "LIKED_VIDEOS";
    private static final String UNLOCKED_KEY = "UNLOCKED_VIDEOS";

    private VideoLikeStore() {
    }

    public static synchronized void addLikedVideo(String videoId) {
        if (videoId == null) {
            return;
        }
        ArrayList<String> ids = readIds(LIKED_KEY);
        // A repeated like is ignored, so the id keeps the position of its first like.
        if (!ids.contains(videoId)) {
            ids.add(videoId);
            writeIds(LIKED_KEY, ids);
        }
    }

    public static synchronized void removeLikedVideo(String videoId) {
        ArrayList<String> ids = readIds(LIKED_KEY);
        // Writes only when the id was present; an unknown id changes nothing.
        if (ids.remove(videoId)) {
            writeIds(LIKED_KEY, ids);
        }
    }

    public static synchronized boolean isLiked(String videoId) {
        return videoId != null && readIds(LIKED_KEY).contains(videoId);
    }

    /**
     * The liked ids, oldest like first.
     */
    public static synchronized ArrayList<String> getLikedVideoIds() {
        // Returns a new list on each call; changing it does not touch the store.
        return readIds(LIKED_KEY);
    }

    public static synchronized boolean isUnlocked(String videoId) {
        return videoId != null && readIds(UNLOCKED_KEY).contains(videoId);
    }

    /**
     * Unlocks the video for good; a null id is ignored.
     */
    public static synchronized void addUnlockedVideo(String videoId) {
        if (videoId == null) {
            return;
        }
        ArrayList<String> ids = readIds(UNLOCKED_KEY);
        if (!ids.contains(videoId)) {
            ids.add(videoId);
            writeIds(UNLOCKED_KEY, ids);
        }
    }

    private static ArrayList<String> readIds(String key) {
        ArrayList<String> ids = new ArrayList<>();
        String stored = AppPreferences.getPreferences().getString(key, null);
        if (stored == null) {
            // No stored value yet means an empty list.
            return ids;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Ids read before the bad element stay in the result, and the next write replaces the
            // stored text with them.
            Log.w(TAG, "Ignoring malformed " + key, e);
        }
        return ids;
    }

    private static void writeIds(String key, ArrayList<String> ids) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        // apply() makes the new value visible to reads at once and saves it to disk in the
        // background.
        editor.putString(key, new JSONArray(ids).toString());
        editor.apply();
    }
}

/*
 * Stand-in for Firebase Remote Config: defaults come from the app's defaults XML; fetchAndActivate
 * lays the values of <firebase.server.dir>/remote_config.json (a flat JSON object) over them.
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Takes the defaults from the app's XML resource (<defaultsMap> of <entry> key/value pairs). */
    public synchronized void setDefaults(int resourceId) {
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext()
                .getResources().getXml(resourceId)) {
            Map<String, String> values = parseDefaults(parser);
            defaults.clear();
            defaults.putAll(values);
        } catch (Exception e) {
            Log.e(TAG, "cannot read the defaults", e);
        }
    }

    /** Succeeds with true when the server folder holds remote_config.json, else with false. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This gives true even when the values are the same as the last activation,
                    // unlike the real call, which gives false when the fetched values were already
                    // activated.
                    source.setResult(activate(readServerValues()));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    public synchronized long getLong(String key) {
        String value = getString(key);
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    private synchronized boolean activate(Map<String, String> values) {
        // When there is no server file, the activated values are cleared, so the defaults show
        // again. The real fetchAndActivate instead fails its task when a fetch fails and keeps the
        // activated values.
        activated.clear();
        if (values == null) {
            return false;
        }
        activated.putAll(values);
        return true;
    }

    /** Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>. */
    private static Map<String, String> parseDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> values = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText().trim();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                value = parser.getText().trim();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    values.put(key, value != null ? value : "");
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return values;
    }

    /** The values on the server, or null when it has none. */
    private static Map<String, String> readServerValues() throws Exception {
        File file = FirebaseApp.serverFile("remote_config.json");
        if (file == null) {
            return null;
        }
        JSONObject json = new JSONObject(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, String.valueOf(json.get(key)));
        }
        return values;
    }
}

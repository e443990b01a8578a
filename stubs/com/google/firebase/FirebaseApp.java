/*
 * Stand-in for Firebase's FirebaseApp: holds the application context that the other Firebase
 * stand-ins need (set by FirebaseInitProvider at start-up).
 */
package com.google.firebase;

import android.content.Context;

import java.io.File;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        instance = new FirebaseApp(appContext != null ? appContext : context);
        return instance;
    }

    /**
     * The app set up by initializeApp.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The file at that path in the stand-ins' server folder (system property firebase.server.dir),
     * or null when the server has no such file.
     */
    public static File serverFile(String path) {
        String dir = System.getProperty("firebase.server.dir");
        File file = dir == null ? null : new File(dir, path);
        return file != null && file.isFile() ? file : null;
    }
}

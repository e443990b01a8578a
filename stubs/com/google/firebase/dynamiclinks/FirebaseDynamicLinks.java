/*
 * Stand-in for Firebase Dynamic Links: no link server; short links are made and resolved in this
 * process (a short link "<domain prefix>/<code>" maps back to the link it was made for).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FirebaseDynamicLinks {

    private static final String CODE_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static FirebaseDynamicLinks instance;

    /** Short link (as a string) to the long link it stands for. */
    private static final Map<String, Uri> shortLinks = new HashMap<>();
    private static final Random random = new Random();

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * A short link made here resolves to its long link; other data is the link itself; an intent
     * without data gives null.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        PendingDynamicLinkData result = null;
        if (data != null) {
            Uri longLink;
            synchronized (shortLinks) {
                longLink = shortLinks.get(data.toString());
            }
            result = new PendingDynamicLinkData(longLink != null ? longLink : data);
        }
        return completeOnMainThread(result);
    }

    /** Makes a short link for link: suffix SHORT (2) gives a 4-character code, UNGUESSABLE (1) 17. */
    static Uri shorten(String domainUriPrefix, Uri link, int suffix) {
        String prefix = domainUriPrefix.endsWith("/")
                ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
        int length = suffix == 2 ? 4 : 17;
        synchronized (shortLinks) {
            String shortLink;
            do {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                }
                shortLink = prefix + "/" + code;
            } while (shortLinks.containsKey(shortLink));
            shortLinks.put(shortLink, link);
            return Uri.parse(shortLink);
        }
    }

    static <T> Task<T> completeOnMainThread(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}

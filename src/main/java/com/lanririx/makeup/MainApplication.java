/*
 * Sets up crash reporting, the AdMob and Audience Network SDKs, analytics, push messaging and
 * Remote Config when the process starts, and keeps a static reference to itself so activities can
 * reach its ad and unlock methods through getInstance. refreshAds reloads the video repository and
 * compares the playlist version stored in the Realtime Database with the local one. When the
 * remote version is newer, it downloads that playlist file from Cloud Storage. It then builds a
 * fresh interstitial, which requests its next ad each time it opens. Unlocking a video takes two
 * calls: setPendingVideoId records the video, and markVideoUnlocked later saves the unlock,
 * announces it over EventBus and clears the pending id.
 */
package com.lanririx.makeup;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.util.Locale;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventBuilder;
import unnamed.VideoRepository;
import unnamed.AppPreferences;
import unnamed.AdManager;
import unnamed.VideoLikeStore;

/**
 * The application which controls loading & reloading of Video/Interstitial Ads
 */
public class MainApplication extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the Application object
     * has been created.
     */
    private static MainApplication instance;
    private Handler handler;
    /**
     * The video waiting for a rewarded-ad unlock; set by setPendingVideoId and reset to null at
     * the end of markVideoUnlocked.
     */
    private String pendingVideoId = null;

    /**
     * Replaced by a new instance on every loadInterstitial call, and created on demand by
     * getInterstitialAd while it is still null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Both showRewardedVideo and isRewardedVideoLoaded check this for null before using it.
     */
    private RewardedVideoAd rewardedVideoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before MobileAds.initialize and the Audience Network setup, so crash reporting is in
        // place before any ad SDK starts.
        initSdk();
        // AdMob is initialised with the app id from resources before refreshAds requests any ad.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // A failure in Audience Network setup is logged through Crashlytics and does not stop the rest of
        // onCreate.
        try {
            //Setting up facebook audience network ads
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Records the display name of the device language as a user property, so analytics can be
        // split by language.
        firebaseAnalytics.setUserProperty("user_language", Locale.getDefault().getDisplayLanguage());

        // The push topic uses the same playlist path that checkPlaylistVersion and
        // downloadPlaylist read from.
        FirebaseMessaging.getInstance().subscribeToTopic(AdManager.getPlaylistPath());
        // Runs asynchronously; completion is announced later through the remoteConfigFetched
        // event.
        fetchRemoteConfig();

        handler = new Handler();

    }

    /**
     * CategoryListingActivity.onCreate calls this. It reloads repository data, starts the
     * asynchronous playlist version check and builds a new interstitial, dropping any previous
     * one.
     */
    public void refreshAds() {
        VideoRepository.reload();
        checkPlaylistVersion();
        loadInterstitial();

    }

    /**
     * The test interstitial unit is used only when isTestMode is true; isTestMode returns false,
     * so the production unit id is used.
     */
    private void loadInterstitial() {
        String adUnitId = getString(R.string.back_interstitial_id);
        if (isTestMode()) {
            adUnitId = getString(R.string.test_admob_interstitial);
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {


            @SuppressWarnings("unused")
            @Override
            public void onAdLoaded() {

            }

            @SuppressWarnings("unused")
            @Override
            public void onAdFailedToLoad(int i) {

            }


            @SuppressWarnings("unused")
            @Override
            public void onAdClosed() {

            }

            @SuppressWarnings("unused")
            @Override
            public void onAdOpened() {
                // An interstitial can be shown only once, so opening saves the timestamp for
                // AdManager and makes the same object request its next ad right away, keeping one
                // ready for the next show.
                AdManager.saveInterstitialTimestamp();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @SuppressWarnings("unused")
            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    /**
     * Builds an interstitial on demand if refreshAds has not run yet; the ad returned may still be
     * loading.
     */
    public InterstitialAd getInterstitialAd() {
        if (interstitialAd == null) {
            Crashlytics.log("Secondary Interstitial Not Loaded from onAppEnterForeground");
            loadInterstitial();
        }
        return interstitialAd;
    }

    /**
     * Applies the unlock to pendingVideoId in both VideoLikeStore and VideoRepository, posts
     * videoUnlocked with that id, then clears the id, so a repeat call without a new
     * setPendingVideoId passes null.
     */
    public void markVideoUnlocked() {
        VideoLikeStore.addUnlockedVideo(pendingVideoId);
        VideoRepository.setUnlocked(pendingVideoId);
        //Post an unlock event
        EventBus.getDefault().post(EventBuilder.create("videoUnlocked").withVideoId(pendingVideoId));
        pendingVideoId = null;
    }


    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Load Rewarded Video Ad
     */
    private void loadRewardedVideo() {
        String adUnitId = getString(R.string.admob_rewarded_video);
        if (isTestMode()) {
            adUnitId = getString(R.string.admob_rewarded_video_test);
        }
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only when it exists and has finished loading; if it exists but is still
     * loading, nothing happens and nothing is logged.
     */
    public void showRewardedVideo() {
        if (rewardedVideoAd == null) {
            Crashlytics.log("Rewarded Video not loaded from onAppEnterForeground");
        } else {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            }
        }

    }


    /**
     * Runnable form of loadRewardedVideo.
     */
    Runnable rewardedVideoRunnable = new Runnable() {
        @Override
        public void run() {
            loadRewardedVideo();
        }
    };


    /**
     * Has to be called before the rewarded video is shown, so that markVideoUnlocked knows which
     * video to unlock.
     */
    public void setPendingVideoId(String videoId) {
        this.pendingVideoId = videoId;
    }

    /**
     * @return True if the rewarded video ad is loaded
     */
    public boolean isRewardedVideoLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    /**
     * Fetch Remote Config data
     */
    private void fetchRemoteConfig() {

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Values from R.xml.defaults are used for any key until fetched values are activated.
        remoteConfig.setDefaults(R.xml.defaults);
        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Posts on any successful fetch, whether or not new values were activated,
                        // because the Boolean result is not inspected; on failure the earlier
                        // values stay in effect.
                        if (task.isSuccessful()) {
                            EventBus.getDefault().post(EventBuilder.create("remoteConfigFetched"));
                        }
                    }
                });

    }


    private void initSdk() {
        // Explicitly enables the Crashlytics core before registering it with Fabric.
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());

    }

    /**
     * Check Remote version to download new playlists
     */
    private void checkPlaylistVersion() {

        // Reads the playlistV2 node under the path from AdManager.getPlaylistPath; a failed read is only logged.
        Task<DataSnapshot> versionDownloadTask = FirebaseDatabase.getInstance().getReference(AdManager.getPlaylistPath())
                .child("playlistV2")
                .get();
        versionDownloadTask.addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> task) {
                if (task.isSuccessful()) {
                    DataSnapshot dataSnapshot = task.getResult();
                    // A missing node leaves nothing to compare, so the check ends without logging.
                    if (dataSnapshot == null || !dataSnapshot.exists())
                        return;
                    final Long version = dataSnapshot.child("version").getValue(Long.class);
                    Long localVersion = VideoRepository.getPlaylistVersion();
                    // Downloads only when the remote version is strictly greater: remote 7 with
                    // local 6 calls downloadPlaylist(7), while remote 6 with local 6 does nothing.
                    // localVersion is unboxed here, so VideoRepository.getPlaylistVersion must not
                    // return null.
                    if (version != null && version > localVersion) {
                        downloadPlaylist(version);
                    }
                } else {
                    Crashlytics.logException(task.getException());
                }
            }
        });
    }

    /**
     * The file is named by version, e.g. version 7 maps to files/7.json and the URL AdManager.getPlaylistPath()
     * + "/7.json".
     */
    private void downloadPlaylist(final Long version) {
        FirebaseStorage downloader = FirebaseStorage.getInstance();
        String playListFile = version + ".json";
        // Playlist file names carry the version, so a file already on disk holds that version and
        // the download can be skipped.
        final File localPlaylistFile = new File(getInstance().getFilesDir(), playListFile);
        if (!localPlaylistFile.exists()) {
            final String versionedFileUrl = AdManager.getPlaylistPath() + "/" + playListFile;
            downloader.getReference()
                    .child(versionedFileUrl)
                    .getFile(localPlaylistFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot downloadSnapshot) {
                            SharedPreferences.Editor editor = AppPreferences.getEditor();
                            // The stored version moves forward only after a successful download;
                            // on failure the exception is logged and PLAYLIST_VERSION stays as it
                            // was.
                            editor.putLong("PLAYLIST_VERSION", version);
                            editor.apply();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Crashlytics.logException(e);
                        }
                    });
        } else {
            // The file is already present, so only the stored version is brought up to date.
            SharedPreferences.Editor editor = AppPreferences.getEditor();
            editor.putLong("PLAYLIST_VERSION", version);
            editor.apply();
        }
    }

    /**
     * Returns false, so every ad load in these files uses production unit ids.
     */
    public static boolean isTestMode() {
        return false;
    }

    public static boolean isAdsDisabled() {
        return false;
    }

}

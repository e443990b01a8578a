package com.lanririx.makeup;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Locale;

import unnamed.acm;
import unnamed.ggn;
import unnamed.ggo;
import unnamed.ggp;
import unnamed.ggs;
import unnamed.gqt;
import unnamed.gqw;
import unnamed.hch;
import unnamed.hcw;
import unnamed.EventBuilder;
import unnamed.hdk;
import unnamed.hdl;
import unnamed.VideoRepository;
import unnamed.AppPreferences;
import unnamed.AdManager;
import unnamed.VideoLikeStore;
import unnamed.hpx;
import unnamed.igx;
import unnamed.sk;
import unnamed.ud;
import unnamed.yt;
import unnamed.yv;
import unnamed.yy;
import unnamed.yz;

/**
 * The application which controls loading & reloading of Video/Interstitial Ads
 */
public class MainApplication extends Application {

    /**
     * Set once in onCreate; anything calling getInstance before Application.onCreate gets null.
     */
    private static MainApplication instance;
    private Handler handler;
    /**
     * Holds the video awaiting unlock; cleared to null after markVideoUnlocked posts its event.
     */
    private String pendingVideoId = null;

    private yy interstitialAd;
    private acm rewardedVideoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before yz.a and the Audience Network setup, so the request configuration is in
        // place before any ad SDK starts.
        initSdk();
        yz.a(this, getString(R.string.admob_app_id));

        // A failure in Audience Network setup is logged through sk.a and does not stop the rest of
        // onCreate.
        try {
            //Setting up facebook audience network ads
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            sk.a(e);
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.a("user_language", Locale.getDefault().getDisplayLanguage());

        hch.a().a(AdManager.b());
        fetchRemoteConfig();

        handler = new Handler();

    }

    /**
     * Called from CategoryListingActivity.onCreate, so each time that screen is created the
     * repository is touched, the playlist version is checked and a fresh interstitial is built.
     */
    public void refreshAds() {
        VideoRepository.a();
        checkPlaylistVersion();
        loadInterstitial();

    }

    private void loadInterstitial() {
        String adUnitId = getString(R.string.back_interstitial_id);
        if (isTestMode()) {
            adUnitId = getString(R.string.test_admob_interstitial);
        }
        // Each call replaces the previous interstitial object, so a caller holding the old one
        // from getInstance keeps a stale ad.
        interstitialAd = new yy(this);
        interstitialAd.a(adUnitId);
        interstitialAd.a(new yv.a().a());
        interstitialAd.a(new yt() {


            @SuppressWarnings("unused")
            @Override
            public void a() {

            }

            @SuppressWarnings("unused")
            @Override
            public void a(int i) {

            }


            @SuppressWarnings("unused")
            @Override
            public void b() {

            }

            // After this callback an ad request is issued on the same object, so the next show has
            // an ad ready without rebuilding.
            @SuppressWarnings("unused")
            @Override
            public void c() {
                AdManager.d();
                interstitialAd.a(new yv.a().a());
            }

            @SuppressWarnings("unused")
            @Override
            public void d() {

            }
        });

    }

    /**
     * Builds the interstitial on demand if refreshAds has not run yet; the returned ad may still
     * be loading.
     */
    public yy getInterstitialAd() {
        if (interstitialAd == null) {
            sk.a("Secondary Interstitial Not Loaded from onAppEnterForeground");
            loadInterstitial();
        }
        return interstitialAd;
    }

    /**
     * Uses pendingVideoId as set by setPendingVideoId; if none was set, null is passed to every
     * call and posted in the event.
     */
    public void markVideoUnlocked() {
        VideoLikeStore.c(pendingVideoId);
        VideoRepository.d(pendingVideoId);
        //Post an unlock event
        igx.a().c(EventBuilder.a("videoUnlocked").a((Object) pendingVideoId));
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
        // rewardedVideoAd is never assigned in this class, so this line throws if it runs while
        // the field is still null.
        rewardedVideoAd.a(adUnitId, new yv.a().a());
    }

    public void showRewardedVideo() {
        if (rewardedVideoAd == null) {
            sk.a("Rewarded Video not loaded from onAppEnterForeground");
        } else {
            // Shows only when the ad reports itself ready; otherwise the call does nothing.
            if (rewardedVideoAd.a()) {
                rewardedVideoAd.b();
            }
        }

    }


    /**
     * Wraps loadRewardedVideo so it can be posted to a Handler.
     */
    Runnable rewardedVideoRunnable = new Runnable() {
        @Override
        public void run() {
            loadRewardedVideo();
        }
    };


    public void setPendingVideoId(String videoId) {
        this.pendingVideoId = videoId;
    }

    /**
     * @return True if the rewarded video ad is loaded
     */
    public boolean isRewardedVideoLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.a();
    }

    /**
     * Fetch Remote Config data
     */
    private void fetchRemoteConfig() {

        // Defaults come from R.xml.defaults so values exist before the first fetch completes; a
        // successful fetch posts a remoteConfigFetched event.
        hcw remoteConfig = hcw.a();
        remoteConfig.a(R.xml.defaults);
        remoteConfig
                .b()
                .a(new ggn<Boolean>() {
                    @Override
                    public void a(ggs<Boolean> ggs) {
                        if (ggs.b()) {
                            igx.a().c(EventBuilder.a("remoteConfigFetched"));
                        }
                    }
                });

    }


    private void initSdk() {
        ud requestConfiguration = new ud.a().a(false).a();
        hpx.a(this, new sk.a().a(requestConfiguration).a());

    }

    /**
     * Check Remote version to download new playlists
     */
    private void checkPlaylistVersion() {

        // Reads the playlistV2 node under the path from AdManager.b; a failed read is only logged.
        ggs<gqt> versionDownloadTask = gqw.a().a(AdManager.b())
                .a("playlistV2")
                .a();
        versionDownloadTask.a(new ggn<gqt>() {
            @Override
            public void a(ggs<gqt> ggs) {
                if (ggs.b()) {
                    gqt dataSnapshot = ggs.d();
                    if (dataSnapshot == null || !dataSnapshot.b())
                        return;
                    final Long version = dataSnapshot.a("version");
                    Long localVersion = VideoRepository.b();
                    // Only a strictly newer remote version triggers a download; an equal or older
                    // one, or a missing version field, leaves the local playlist alone.
                    if (version != null && version > localVersion) {
                        downloadPlaylist(version);
                    }
                } else {
                    sk.a(ggs.e());
                }
            }
        });
    }

    /**
     * The file is named by version, e.g. version 7 maps to files/7.json and the URL AdManager.b()
     * + "/7.json".
     */
    private void downloadPlaylist(final Long version) {
        hdl downloader = hdl.a();
        String playListFile = version + ".json";
        final File localPlaylistFile = new File(getInstance().getFilesDir(), playListFile);
        // If that version's file already exists, only the stored PLAYLIST_VERSION is updated and
        // nothing is downloaded.
        if (!localPlaylistFile.exists()) {
            final String versionedFileUrl = AdManager.b() + "/" + playListFile;
            downloader.c()
                    .a(versionedFileUrl)
                    .a(localPlaylistFile)
                    .b(new ggp<hdk.a>() {
                        @Override
                        public void a(hdk.a downloadSnapshot) {
                            // The version is saved only after a successful download, so a failed
                            // one is retried on the next check.
                            SharedPreferences.Editor editor = AppPreferences.b();
                            editor.putLong("PLAYLIST_VERSION", version);
                            editor.apply();
                        }
                    })
                    .b(new ggo() {
                        @Override
                        public void a(Exception e) {
                            sk.a(e);
                        }
                    });
        } else {
            SharedPreferences.Editor editor = AppPreferences.b();
            editor.putLong("PLAYLIST_VERSION", version);
            editor.apply();
        }
    }

    /**
     * Switches ad unit ids to the test ids wherever it is consulted.
     */
    public static boolean isTestMode() {
        return false;
    }

    public static boolean isAdsDisabled() {
        return false;
    }

}

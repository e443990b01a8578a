package com.lanririx.makeup.videoplayer;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;
import com.lanririx.makeup.videoplayer.fragments.NativeYTPlayerFragment;
import com.lanririx.makeup.videoplayer.fragments.WebYTPlayerFragment;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import unnamed.AppPreferences;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import unnamed.PlayerControlsListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

/**
 * Plays videos of one category by position, with next and previous navigation that skips locked
 * videos, a fullscreen toggle, and banner, native and interstitial ads. AdMob is tried first, with
 * Facebook as the fallback.
 */
public class VideoPlayerActivity extends YouTubeBaseActivity implements PlayerControlsListener {
	@BindView(R.id.banner_ad_container) RelativeLayout bannerAdContainer;
	@BindView(R.id.root_layout) ConstraintLayout containerLayout;

	private AdView									facebookBannerAd;
	private com.google.android.gms.ads.AdView		adMobTopBanner, adMobBottomBanner;
	private com.google.android.gms.ads.InterstitialAd	interstitialController;   	// interstitials
	private InterstitialAd 							facebookInterstitialAd;		// backup interstitials
	private UnifiedNativeAd							nativeAd;                      // native ads
	private long									interstitialIntervalSeconds;

	private int currentIndex;
	private String categoryId;
	private boolean isFullscreen;
	private Handler handler;	/* for running delayed tasks */

	/*
	 * a runnable that checks if an interstitial is loaded and
	 * attempts to load one if it's not the case
	 */
	Runnable loadInterstitialRunnable = new Runnable() {
		@Override public void run() {
			if(!interstitialController.isLoaded()) {
				interstitialController.loadAd(new AdRequest.Builder().build());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		ButterKnife.bind(this);

		/*
		 * show the offline message if the device is not connected
		 */
		if(!AdManager.isConnected()) {
			AdManager.showMessage(this, R.string.no_internet_message, containerLayout);
		}

		handler = new Handler();

		/* grab current video & category id from intent */
		categoryId = getIntent().getStringExtra("CATEGORY_ID");
		currentIndex = getIntent().getIntExtra("VIDEO_POSITION", 0);

		// A player fragment is created only on a fresh start. After recreation, the fragment
		// manager restores the existing one.
		if(savedInstanceState != null) {
			/* restore activity state */
			currentIndex = savedInstanceState.getInt("VIDEO_POSITION");
			categoryId = savedInstanceState.getString("CATEGORY_ID");
			isFullscreen = savedInstanceState.getBoolean("IS_FULLSCREEN");
		} else { /* fresh instance created */
			loadPlayerFragment();
		}

		/* init ads */
		initAds();
	}

	/*
	 * loads the appropriate player instance based on whether the
	 * current video uses the web player. It either reuses the existing
	 * player fragment, or initializes a new instance of the player otherwise
	 */
	private void loadPlayerFragment() {
		// getVideo's result is dereferenced without a null check, so the index must be valid for
		// the category.
		Video video = VideoRepository.getVideo(currentIndex, categoryId);
		FragmentManager fragmentManager = getFragmentManager();
		Fragment playerFragment = fragmentManager.findFragmentById(R.id.player_fragment_container);

		/*
		 * load the fragment for the current video. Two options:
		 * native or web video player.
		 */
		if(!video.useWebPlayer) {
			if(playerFragment instanceof NativeYTPlayerFragment) {
				((NativeYTPlayerFragment) playerFragment).playVideo(currentIndex, categoryId);
			} else {
				FragmentTransaction transaction;
				NativeYTPlayerFragment fragment = new NativeYTPlayerFragment();
				fragment.setVideoInfo(currentIndex, categoryId);
				transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.player_fragment_container, fragment);
				// State-loss commits allow this to run after onSaveInstanceState, for example from
				// a delayed navigation, without throwing.
				transaction.commitAllowingStateLoss();
			}
		} else {
			if(playerFragment instanceof WebYTPlayerFragment) {
				((WebYTPlayerFragment) playerFragment).loadVideo(currentIndex, categoryId);
			} else {
				FragmentTransaction transaction;
				WebYTPlayerFragment fragment = new WebYTPlayerFragment();
				fragment.setCurrentVideo(currentIndex, categoryId);
				transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.player_fragment_container, fragment);
				transaction.commitAllowingStateLoss();
			}
		}
	}

	/*
	 * triggered when play previous button is tapped. Skips locked videos until
	 * it finds a non-locked video, or reaches the start/end of the list (whichever
	 * one is first)
	 */
	@Override
	public void onClickPlayPrevious(View view) {
		int oldIndex = currentIndex;
		/* get the current category's playlist */
		ArrayList<Video> videoList = VideoRepository.getCategory(categoryId).playlist;

		// At index 0 there is no earlier video, so the scan is skipped and a toast is shown.
		if(currentIndex > 0) {
			for(int i = currentIndex - 1; i >= 0; --i) {
				// A locked video still counts as playable once VideoLikeStore reports it unlocked.
				// The scan stops at the first playable video.
				if(!videoList.get(i).isLocked || VideoLikeStore.isUnlocked(videoList.get(i).id)) {
					currentIndex = i; break;
				}
			}

			/*
			 * if currentIndex == oldIndex, it implies all items before
			 * it are locked, so in this case, alert the user about it
			 */
			if(oldIndex == currentIndex) {
				Toast.makeText(this, "All previous videos are locked. Please unlock to continue", Toast.LENGTH_LONG).show();
			} else {
				if(shouldShowInterstitial()) { showInterstitialIfReady(); }
				/* load the fragment (will auto-reload if fragment already exists) */
				loadPlayerFragment();
				VideoAnalytics.logPlayerAction(currentIndex, categoryId, "playPrevious");
			}
		} else {
			Toast.makeText(this, "No previous video found.", Toast.LENGTH_LONG).show();
		}
	}

	/*
	 * triggered when play next button is tapped. Skips locked videos until
	 * it finds a non-locked video, or reaches the start/end of the list (whichever
	 * one is first)
	 */
	@Override
	public void onClickPlayNext(View view) {
		int oldIndex = currentIndex;
		/* get the current category's playlist */
		ArrayList<Video> videoList = VideoRepository.getCategory(categoryId).playlist;

		// On the last index, size() - 1, there is nothing to scan. On an empty playlist, 0 < -1 is
		// false, so the same toast is shown.
		if(currentIndex < videoList.size() - 1) {
			for(int i = currentIndex + 1; i < videoList.size(); ++i) {
				if(!videoList.get(i).isLocked || VideoLikeStore.isUnlocked(videoList.get(i).id)) {
					currentIndex = i; break;
				}
			}

			/*
			 * if currentIndex == oldIndex, it implies all items after
			 * it are locked, so in this case, alert the user about it
			 */
			if(oldIndex == currentIndex) {
				Toast.makeText(this, "All next videos are locked. Please unlock to continue", Toast.LENGTH_LONG).show();
			} else {
				if(shouldShowInterstitial()) { showInterstitialIfReady(); }
				/* load the fragment (will auto-reload if fragment already exists) */
				loadPlayerFragment();
				VideoAnalytics.logPlayerAction(currentIndex, categoryId, "playNext");
			}
		} else {
			Toast.makeText(this, "This is the last video. We'll add more soon...", Toast.LENGTH_LONG).show();
		}
	}

	/*
	 * Jumps to a particular video selected by the user
	 */
	@Override
	public void onVideoSelected(View itemView, String videoId) {
		Video requestedVideo = VideoRepository.getVideo(videoId, categoryId);
		int videoIndex = VideoRepository.getVideoList(categoryId).indexOf(requestedVideo);

		// indexOf uses equals, so the repository must return the same (or an equal) Video object
		// as the one in the list.
		if(requestedVideo != null && videoIndex != -1) {
			/* update 'currentIndex' only for valid requests */
			currentIndex = videoIndex;
			if(shouldShowInterstitial()) { showInterstitialIfReady(); }
			/* load the fragment (will auto-reload if fragment already exists) */
			loadPlayerFragment();
			VideoAnalytics.logPlayerAction(currentIndex, categoryId, "jump");
		}
	}

	/*
	 * handles when the user requests to enter/exit fullscreen mode
	 */
	@Override
	public void onClickToggleFullscreen(View view) {
		if(!isFullscreen) {
			isFullscreen = true;
			// The orientation request may recreate the activity. isFullscreen then survives
			// through the saved state.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			VideoAnalytics.logPlayerAction(currentIndex, categoryId, "enterFullscreen");
		} else {
			isFullscreen = false;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			VideoAnalytics.logPlayerAction(currentIndex, categoryId, "exitFullscreen");
		}
	}

	/*
	 * initializes the native, banner and interstitial ads
	 */
	private void initAds() {
		/* load native ad */
		loadNativeAd();

		/*
		 * minimum interval in seconds between two interstitials
		 */
		interstitialIntervalSeconds = FirebaseRemoteConfig.getInstance().getLong("interstitial_display_interval");

		String adMobTopBannerId = getString(R.string.ad_mob_top_banner);
		String adMobBottomBannerId = getString(R.string.ad_mob_bottom_banner);
		String adMobInterstitialId = getString(R.string.ad_mob_interstitial);

		/* for testing purposes */
		if(MainApplication.isTestMode()) {
			adMobTopBannerId = adMobBottomBannerId = getString(R.string.ad_mob_banner_test);
			adMobInterstitialId = getString(R.string.ad_mob_interstitial_test);
		}

		/*
		 * init & load the appropriate ads
		 */
		adMobTopBanner = new com.google.android.gms.ads.AdView(this);
		adMobTopBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adMobTopBanner.setAdUnitId(adMobTopBannerId);
		/* create an ad request, and then load it */
		AdRequest adRequest = new AdRequest.Builder().build();
		adMobTopBanner.loadAd(adRequest);

		// The bottom banner is not loaded here. It loads only when the Facebook banner reports an
		// error.
		adMobBottomBanner = new com.google.android.gms.ads.AdView(this);
		adMobBottomBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adMobBottomBanner.setAdUnitId(adMobBottomBannerId);

		/* AdMob Interstitial */
		interstitialController = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialController.setAdUnitId(adMobInterstitialId);
		/* create an ad request, and then load it */
		interstitialController.loadAd(new AdRequest.Builder().build());

		String facebookBannerId = getString(R.string.facebook_banner);
		String facebookInterstitialId = getString(R.string.facebook_interstitial);

		/* for testing purposes */
		if(MainApplication.isTestMode()) {
			// In test mode the Facebook ids are formed by prefixing the real ids with the test
			// prefix, not by replacing them.
			facebookBannerId = getString(R.string.facebook_test_id_prefix) + facebookBannerId;
			facebookInterstitialId = getString(R.string.facebook_test_id_prefix) + facebookInterstitialId;
		}

		/* Facebook ads */
		try {
			facebookBannerAd = new AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
			facebookInterstitialAd = new InterstitialAd(this, facebookInterstitialId);

		} catch (Exception e){
			Crashlytics.logException(e);
		}

		// The listeners are set after all ad objects exist. The top banner's load is already in
		// flight, so a result arriving before this point would find no listener on it.
		setAdListeners();
	}

	/*
	 * pre-loads a native ad in readiness for usage
	 */
	private void loadNativeAd() {
		String nativeAdUnitId = getString(R.string.ad_mob_native);
		if(MainApplication.isTestMode()) {
			nativeAdUnitId = getString(R.string.ad_mob_native_test);
		}

		new AdLoader.Builder(this, nativeAdUnitId)
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
						/* destroys the current native ad object if any */
						if(VideoPlayerActivity.this.nativeAd != null) {
							VideoPlayerActivity.this.nativeAd.destroy();
						}
						/* save the reference for the new ad */
						VideoPlayerActivity.this.nativeAd = nativeAd;
						Fragment playerFragment = getFragmentManager().findFragmentById(R.id.player_fragment_container);
						/*
						 * immediately update the layout if an ad was just loaded and
						 * the user is still on the player screen
						 */
						if(playerFragment instanceof NativeYTPlayerFragment) {
							((NativeYTPlayerFragment) playerFragment).showNativeAd();
						} else if(playerFragment instanceof WebYTPlayerFragment) {
							((WebYTPlayerFragment) playerFragment).showNativeAd();
						}
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Crashlytics.log("Native Ad failed to load");
					}
				})
				.withNativeAdOptions(new NativeAdOptions.Builder().build())
				.build()
				.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The player fragments call this from showNativeAd. It may return null before the first ad
	 * loads.
	 */
	public UnifiedNativeAd getNativeAd() { return nativeAd; }

	private void setAdListeners() {
		/* AdMob top banner ad listener */
		adMobTopBanner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				/* remove the view from its previous container */
				if(adMobTopBanner.getParent() != null) {
					((ViewGroup) adMobTopBanner.getParent()).removeView(adMobTopBanner);
				}
				// The container holds a single banner, so any earlier banner is removed before
				// this one is added.
				bannerAdContainer.removeAllViews();
				bannerAdContainer.addView(adMobTopBanner);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				/* load Facebook ad */
				try {
					// A failed top banner falls back to the Facebook banner. That banner's error
					// in turn loads the AdMob bottom banner.
					if(facebookBannerAd != null) { facebookBannerAd.loadAd(); }
				} catch (Exception e){
					Crashlytics.logException(e);
				}
			}
		});

		/* Ad Mob bottom banner ad listener */
		adMobBottomBanner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				/* remove the view from its previous container */
				if(adMobBottomBanner.getParent() != null) {
					((ViewGroup) adMobBottomBanner.getParent()).removeView(adMobBottomBanner);
				}
				bannerAdContainer.removeAllViews();
				bannerAdContainer.addView(adMobBottomBanner);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {}
		});

		/* skip if no Facebook banner ad available */
		if(facebookBannerAd != null) {
			facebookBannerAd.setAdListener(new com.facebook.ads.AdListener() {
				@Override
				public void onError(Ad ad, AdError adError) {
					AdRequest adRequest = new AdRequest.Builder().build();
					adMobBottomBanner.loadAd(adRequest);
				}

				@Override
				public void onAdLoaded(Ad ad) {
					/* remove the view from its previous container */
					if(facebookBannerAd.getParent() != null) {
						((ViewGroup) facebookBannerAd.getParent()).removeView(facebookBannerAd);
					}
					bannerAdContainer.removeAllViews();
					bannerAdContainer.addView(facebookBannerAd);
				}

				@Override
				public void onAdClicked(Ad ad) { }

				@Override
				public void onLoggingImpression(Ad ad) { }
			});
		}

		/* Ad Mob interstitial listener */
		interstitialController.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				/* if there's a facebook interstitial, go ahead and load it */
				if(facebookInterstitialAd != null) { facebookInterstitialAd.loadAd(); }
			}

			@Override
			public void onAdLoaded() {
				/* nothing  */
			}

			@Override
			public void onAdClosed() {
				/*
				 * launch a runnable that waits a while then loads the next
				 * interstitial ad if it isn't already loaded
				 */
				handler.postDelayed(loadInterstitialRunnable, 15000);
			}

			@Override
			public void onAdOpened() {
				// Records the impression time that shouldShowInterstitial uses to space out
				// interstitials.
				AdManager.saveInterstitialTimestamp();
			}
		});

		/* skip this if there's no Facebook Interstitial ad available */
		if(facebookInterstitialAd != null) {
			facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
				@Override
				public void onError(Ad ad, com.facebook.ads.AdError adError) { /* nothing to do */ }

				@Override
				public void onAdLoaded(Ad ad) { /* nothing to do */ }

				@Override
				public void onAdClicked(Ad ad) {}

				@Override
				public void onInterstitialDismissed(Ad ad) {}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
					AdManager.saveInterstitialTimestamp();
				}

				@Override public void onLoggingImpression(Ad ad) { }
			});
		}
	}

	/*
	 * displays this screen's interstitial ad if it's loaded, otherwise
	 * the app-wide interstitial, otherwise the Facebook interstitial
	 */
	private void showInterstitialIfReady() {
		// Fallback order: this screen's AdMob interstitial, then the app-wide one, then a loaded
		// Facebook interstitial that is still valid. If none is ready, nothing is shown.
		com.google.android.gms.ads.InterstitialAd appInterstitial = MainApplication.getInstance().getInterstitialAd();
		if(interstitialController.isLoaded()) {
			interstitialController.show();
		} else if (appInterstitial != null && appInterstitial.isLoaded()) {
			appInterstitial.show();
		} else if(facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()
				&& !facebookInterstitialAd.isAdInvalidated()) {
			facebookInterstitialAd.show();
		}
	}

	/*
	 * returns true if the time since the last interstitial impression is equal to
	 * or above the minimum interval for how often to show interstitials
	 */
	private boolean shouldShowInterstitial() {
		long lastShown;

		/*
		 * reload the interstitial if it isn't loaded
		 */
		if(!interstitialController.isLoaded()) {
			// This check also triggers a reload of a missing interstitial, so the answer can
			// depend on an ad loading in time for the next call.
			interstitialController.loadAd(new AdRequest.Builder().build());
		}

		// -1 marks "never shown", so the first navigation always qualifies. For example, with a 60
		// s interval, an ad shown 45,000 ms ago fails, since 45,000 < 60,000.
		lastShown = AppPreferences.getPreferences().getLong("LAST_INTERSTITIAL_TIMESTAMP", -1);
		/* if it's never been shown before, or it's been longer than the specified interval, then show */
		return(lastShown == -1 || (System.currentTimeMillis() - lastShown) >= interstitialIntervalSeconds * 1000);
	}

	/*
	 * saves the player state so it can be restored when the activity is recreated
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("VIDEO_POSITION", currentIndex);
		outState.putString("CATEGORY_ID", categoryId);
		outState.putBoolean("IS_FULLSCREEN", isFullscreen);
		// This activity's own values are written before the superclass saves its state.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		currentIndex = savedInstanceState.getInt("VIDEO_POSITION");
		categoryId = savedInstanceState.getString("CATEGORY_ID");
		isFullscreen = savedInstanceState.getBoolean("IS_FULLSCREEN");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		if(isFullscreen) {
			// Back leaves fullscreen first. Only a back press while not fullscreen shows an
			// interstitial and exits.
			onClickToggleFullscreen(null);
		} else {
			/*
			 * show interstitial when exiting the activity
			 */
			showInterstitialIfReady();
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		/* destroy facebook ads */
		if(facebookBannerAd != null) { facebookBannerAd.destroy(); }
		if(facebookInterstitialAd != null) { facebookInterstitialAd.destroy(); }

		/* destroy admob banners */
		if(adMobTopBanner != null) { adMobTopBanner.destroy(); }
		if(adMobBottomBanner != null) { adMobBottomBanner.destroy(); }

		/* destroy native ad */
		if(nativeAd != null) { nativeAd.destroy(); }

		// Pending delayed interstitial loads are cancelled so they cannot run after the activity
		// is destroyed.
		handler.removeCallbacks(loadInterstitialRunnable);

		super.onDestroy();
	}
}

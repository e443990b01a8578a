/*
 * Shows the video list for one category under a collapsing header, with a banner ad below. The
 * header's title, image and scrim color all come from that category. The category id arrives as
 * the CATEGORY_ID intent extra on first launch and from saved state after recreation. The value
 * "liked_videos" swaps in the liked-videos fragment and drops the matching menu item. onCreate
 * binds the views and adds the fragment, then sets up the toolbar and the ads, both of which read
 * categoryId and the bound views. Three banner views are chained so that each load failure starts
 * the next load, and all three are destroyed with the activity.
 */
package com.lanririx.makeup.videolisting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;
import com.lanririx.makeup.videolisting.fragments.AllVideosFragment;
import com.lanririx.makeup.videolisting.fragments.LikedVideosFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import unnamed.AdManager;
import unnamed.CategoryItem;
import unnamed.FontManager;
import unnamed.VideoAnalytics;
import unnamed.VideoRepository;

public class VideoListActivity extends AppCompatActivity {

  @BindView(R.id.header_image) ImageView headerImageView;

  @BindView(R.id.banner_ad_container) RelativeLayout bannerAdContainer;

  @BindView(R.id.coroot) CoordinatorLayout coordinatorLayout;

  /**
   * Loaded as soon as it is built, so it is first in the fallback chain.
   */
  private AdView primaryBannerAd;
  /**
   * Built up front but loaded only after the Facebook banner reports an error.
   */
  private AdView secondaryBannerAd;
  /**
   * Stays null if its constructor throws, which is why every use checks for null.
   */
  private com.facebook.ads.AdView facebookBannerAd;
  /**
   * Category shown on this screen; set in onCreate, written to saved state and read again by the
   * options menu.
   */
  private String categoryId;
  // Picasso keeps its targets only weakly, so the header's target is held here while it loads.
  private Target headerTarget;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Lays the content out behind a transparent status bar so the header image reaches the top of
    // the screen; these calls are only made from Lollipop on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow()
          .setStatusBarColor(
              Color.TRANSPARENT);
    }
    setContentView(R.layout.activity_videolisting);
    ButterKnife.bind(this);

    // Only shows a message; the rest of setup runs either way.
    if (!AdManager.isConnected()) {
      AdManager.showMessage(this, R.string.no_internet_message, coordinatorLayout);
    }

    // A fresh launch reads the intent extra, while a recreation reads the copy written in
    // onSaveInstanceState, so both keys must match.
    if (savedInstanceState == null) {
      categoryId = getIntent().getStringExtra("CATEGORY_ID");
    } else {
      categoryId = savedInstanceState.getString("CATEGORY_ID");
    }

    // Adds the fragment on a fresh start only; after recreation the fragment manager restores it.
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

    // Add appropriate Fragment
    if (categoryId.equals("liked_videos")) {
      ft.add(R.id.fragment_container, new LikedVideosFragment());
    } else {
      // Every other category gets the general list fragment, which learns its category from the
      // arguments bundle.
      AllVideosFragment allVideosFragment = new AllVideosFragment();
      Bundle bundle = new Bundle();
      bundle.putString("CATEGORY_ID", categoryId);
      allVideosFragment.setArguments(bundle);
      ft.add(R.id.fragment_container, allVideosFragment);
    }
    if (savedInstanceState == null) {
      ft.commit();
    }

    // Both steps read categoryId and bound views, so they must run after the lines above.
    setupToolbar();
    setupAds();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // Keeps the category across recreation; onCreate reads this key back whenever
    // savedInstanceState is non-null.
    outState.putString("CATEGORY_ID", categoryId);
    super.onSaveInstanceState(outState);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
    // Installs the toolbar as the action bar so the up arrow enabled below appears on it.
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    toolbar.setTitleTextColor(getResources().getColor(R.color.cam_white));

    // The header title and header image both come from this category entry.
    CategoryItem categoryItem = VideoRepository.getCategory(categoryId);

    collapsingToolbar.setTitle(categoryItem.title);
    Typeface typeface = FontManager.getTypeface(this, FontManager.FontType.REGULAR);
    collapsingToolbar.setCollapsedTitleTypeface(typeface);
    collapsingToolbar.setExpandedTitleTypeface(typeface);

    // If the thumbnail names a local drawable resource, use it
    int resId = getResources().getIdentifier(categoryItem.thumbnailUri, null, getPackageName());
    // getIdentifier returns 0 when the name resolves to no resource, so 0 means the thumbnail is
    // not a local drawable; with a null type the name must carry its type, as in
    // "package:drawable/name".
    if (resId != 0) {
      Drawable drawable = getResources().getDrawable(resId);
      headerImageView.setImageDrawable(drawable);
      // Decoded separately because Palette needs a bitmap; decodeResource returns null for
      // resources it cannot decode as one, and then the default scrim is kept.
      Bitmap thumbNail = BitmapFactory.decodeResource(getResources(), resId);
      if (thumbNail != null) {
                Palette.from(thumbNail).generate(new Palette.PaletteAsyncListener() {
                    @Override public void onGenerated(Palette palette) {
                        // Uses the vibrant swatch, falling back to cam_pill when the palette finds
                        // none; the same color tints the collapsed toolbar and the status bar.
                        final int primaryColor = palette.getVibrantColor(getResources().getColor(R.color.cam_pill));
                        collapsingToolbar.setContentScrimColor(primaryColor);
                        collapsingToolbar.setStatusBarScrimColor(primaryColor);
                    }
                });
            }
    } else if (categoryItem.thumbnailUri.contains("https://")) {
      headerTarget = new Target() {
          @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
          // Skips a recycled bitmap, which could be neither drawn nor analysed.
          if (bitmap != null && !bitmap.isRecycled()) {
            headerImageView.setImageBitmap(bitmap);

                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            @Override public void onGenerated(Palette palette) {
                                final int primaryColor = palette.getVibrantColor(getResources().getColor(R.color.cam_pill));
                                collapsingToolbar.setContentScrimColor(primaryColor);
                                collapsingToolbar.setStatusBarScrimColor(primaryColor);
                            }
                        });
            }
        }

        // No placeholder is set, and a failed load leaves the header unchanged.
        @Override public void onPrepareLoad(Drawable drawable) {
        }

        @Override public void onBitmapFailed(Exception e, Drawable drawable) {
        }
      };
      Picasso.get().load(categoryItem.thumbnailUri).into(headerTarget);
    }
  }

  private void setupAds() {
    String primary = getString(R.string.ad_unit_banner_lvl_1);
    String secondary = getString(R.string.ad_unit_banner_lvl_2);
    // If test mode is on, directly use test ad unit
    if (MainApplication.isTestMode()) {
      primary = getString(R.string.test_ad_unit_id);
      secondary = primary;
    }

    // Banner Ad information: Initializing
    primaryBannerAd = new AdView(this);
    primaryBannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
    primaryBannerAd.setAdUnitId(primary);
    AdRequest adRequest = new AdRequest.Builder().build();
    primaryBannerAd.loadAd(adRequest);

    // Set up the secondary banner ad; it is only loaded as a fallback
    secondaryBannerAd = new AdView(this);
    secondaryBannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
    secondaryBannerAd.setAdUnitId(secondary);

    // Facebook Banner Ad information: Initializing
    String facebookBannerId = getString(R.string.placement_id_banner);
    // The test string is joined in front of the real id rather than replacing it.
    if (MainApplication.isTestMode()) {
      // If test mode is on, prefix the placement id with the test placement string
      facebookBannerId = getString(
          R.string.test_placement_id_banner) + facebookBannerId;
    }
    // If construction throws, the exception is logged and facebookBannerAd stays null, which ends
    // the fallback chain after the primary banner.
    try {
      facebookBannerAd = new com.facebook.ads.AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    // Set up the listeners for each banner
    setupAdListeners();
  }

  // Primary - AdMob banner has highest priority
  // If failed, secondary - Facebook banner is loaded
  // If secondary also fails, secondary - AdMob banner is loaded as fallback
  private void setupAdListeners() {
    primaryBannerAd.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        // Detach the ad view from any previous parent
        if (primaryBannerAd.getParent() != null) {
          ((ViewGroup) primaryBannerAd.getParent()).removeView(primaryBannerAd);
        }
        // The container holds one banner at a time, and clearing it lets a later success replace a
        // banner shown earlier.
        bannerAdContainer.removeAllViews();
        bannerAdContainer.addView(primaryBannerAd);
      }

      // The error code is ignored, so any failure moves on to Facebook; if the Facebook view was
      // never built, nothing further loads.
      @Override public void onAdFailedToLoad(int errorCode) {
        // Load secondary banner as fallback
        try {
          if (facebookBannerAd != null) {
            facebookBannerAd.loadAd();
          }
        } catch (Exception e) {
          Crashlytics.logException(e);
        }
      }

      @Override public void onAdClicked() {
      }
    });

    secondaryBannerAd.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        // Detach the ad view from any previous parent
        if (secondaryBannerAd.getParent() != null) {
          ((ViewGroup) secondaryBannerAd.getParent()).removeView(secondaryBannerAd);
        }
        bannerAdContainer.removeAllViews();
        bannerAdContainer.addView(secondaryBannerAd);
      }

      // Last link in the chain: when this fails, the container stays empty.
      @Override public void onAdFailedToLoad(int errorCode) {
      }
    });

    if (facebookBannerAd != null) {
      facebookBannerAd.setAdListener(new com.facebook.ads.AdListener() {
        @Override public void onError(Ad ad, AdError adError) {
          // Load secondary non Facebook banner as fallback
          AdRequest adRequest = new AdRequest.Builder().build();
          secondaryBannerAd.loadAd(adRequest);
        }

        @Override public void onAdLoaded(Ad ad) {
          // Same detach, clear and add sequence as the AdMob banners, so whichever banner loads
          // last is the one shown.
          if (facebookBannerAd.getParent() != null) {
            ((ViewGroup) facebookBannerAd.getParent()).removeView(facebookBannerAd);
          }
          bannerAdContainer.removeAllViews();
          bannerAdContainer.addView(facebookBannerAd);
        }

        @Override public void onAdClicked(Ad ad) {
        }

        @Override public void onLoggingImpression(Ad ad) {
        }
      });
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_videolisting, menu);
    // On the liked-videos screen, the entry that would open that same screen is removed.
    if (categoryId.equals("liked_videos")) {
      menu.removeItem(R.id.liked_videos);
    }
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up behaves like Back and returns to whatever started this screen, not to a fixed parent.
        super.onBackPressed();
        return true;
      case R.id.liked_videos:
        openLikedVideos();
        return true;
      case R.id.share:
        shareApp();
        return true;
      case R.id.rate_us:
        VideoAnalytics.logRateUs();
        final String appPackageName = getPackageName();
        // Tries the store app link first; if no app handles it, the catch opens the same listing
        // on the web.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY drops the store from the stack once the user leaves it; NEW_DOCUMENT is set
        // only from Lollipop on, with CLEAR_WHEN_TASK_RESET used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          goToMarket.addFlags(
              Intent.FLAG_ACTIVITY_NO_HISTORY |
                  Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                  Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
          goToMarket.addFlags(
              Intent.FLAG_ACTIVITY_NO_HISTORY |
                  Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                  Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        try {
          startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void openLikedVideos() {
    // Starts a new instance of this same activity for the liked list, stacked on top of the
    // current one.
    Intent intent = new Intent(this, VideoListActivity.class);
    intent.putExtra("CATEGORY_ID", "liked_videos");
    VideoAnalytics.logCategoryOpen("liked_videos", "VideoListingFAB");
    startActivity(intent);
  }

  private void shareApp() {
    VideoAnalytics.logShare();
    // The share text is the store-link string with this package name appended.
    String shareBody = getString(R.string.play_store_app)
        .concat(getPackageName());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "\n\n");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
    }

    /**
     * Releases each ad view; the null checks cover views never created, such as a Facebook banner
     * whose constructor threw.
     */
    @Override public void onDestroy() {
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (primaryBannerAd != null) {
            primaryBannerAd.destroy();
        }
        if (secondaryBannerAd != null) {
            secondaryBannerAd.destroy();
        }
        super.onDestroy();
  }
}

/*
 * Hosts the main screen: a toolbar with a navigation drawer, a bottom bar that swaps three
 * fragments in fragment_container, and a banner ad shown on the all-videos and favorites tabs.
 * onCreate triggers MainApplication.refreshAds and then builds the toolbar, bottom navigation and
 * banner before the drawer toggle, because the toggle's home button needs the support action bar
 * that setupToolbar installs. Most drawer entries open VideoListActivity with a category id extra;
 * the others share or rate the app or open a web page. Back first closes the drawer, then returns
 * to the categories tab, and only leaves the activity from there.
 */
package com.lanririx.makeup.categorylisting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.fragments.CategoryListingFragment;
import com.lanririx.makeup.videolisting.VideoListActivity;
import com.lanririx.makeup.videolisting.fragments.AllVideosFragment;
import com.lanririx.makeup.videolisting.fragments.LikedVideosFragment;

import unnamed.VideoAnalytics;
import unnamed.VideoRepository;
import unnamed.AdManager;

public class CategoryListingActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through CategoryListingActivity_ViewBinding, so
     * none of these views can be used before that call.
     */
    @BindView(R.id.containerLayout)
    ConstraintLayout containerLayout;

    /**
     * Holds the banner once it loads; it is visible on the all-videos and favorites tabs and
     * hidden on categories.
     */
    @BindView(R.id.bannerAdContainer)
    RelativeLayout bannerAdContainer;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    /**
     * Each tab fragment is created once and reused on later selections, so switching tabs with
     * replace does not build new instances.
     */
    private CategoryListingFragment categoryFragment;
    private AllVideosFragment allVideosFragment;
    private LikedVideosFragment likedVideosFragment;

    /**
     * Created in setupBannerAd and destroyed in onDestroy.
     */
    private AdView bannerAdView;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated below.
        setTheme(R.style.AppTheme_PopupOverlay);
        super.onCreate(savedInstanceState);
        // Starts the application-wide ad and playlist refresh every time this activity is created,
        // including when it is recreated after a configuration change.
        MainApplication.getInstance().refreshAds();

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.StatusColor));
        }
        setContentView(R.layout.activity_category_listing);
        // Has to follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.bind(this);

        // setupToolbar runs first because getSupportActionBar below returns the toolbar that it
        // installs.
        setupToolbar();
        setupBottomNavigation();
        setupBannerAd();

        // The toggle links the drawer to the toolbar's home button; drawerToggle.syncState() afterwards
        // syncs the icon with the drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.drawer_app_name, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Shows the home button, which onOptionsItemSelected passes to the drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupNavigationDrawer();
        drawerToggle.syncState();
        // A null tint keeps each menu icon's own colours instead of applying one uniform tint.
        navigationView.setItemIconTintList(null);

        // The offline message is shown in containerLayout only when AdManager.isConnected() is false.
        if (!AdManager.isConnected()) {
            AdManager.showMessage(this, R.string.admob_native_category_listing, containerLayout);
        }

    }

    /**
     * The banner view is created in code and added to bannerAdContainer only when an ad arrives,
     * so the container stays empty until the first load succeeds.
     */
    private void setupBannerAd() {
        String adUnitId = getString(R.string.admob_banner_categorylist);
        if (MainApplication.isTestMode()) {
            adUnitId = getString(R.string.test_admob_banner);
        }
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(adUnitId);

        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {
            @SuppressWarnings("unused")
            @Override
            public void onAdLoaded() {
                // Each refreshed banner triggers onAdLoaded again; the view is detached from its
                // current parent first because Android throws when a view that already has a
                // parent is added.
                if (bannerAdView.getParent() != null) {
                    ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
                }
                // Clears anything else in the container so that only the banner shows.
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(bannerAdView);
            }
        });
    }

    /**
     * Opens on the all-videos tab, whose fragment receives the repository's all-videos id as
     * CATEGORY_ID; the listener below rebuilds it with the same id if the field is null.
     */
    private void setupBottomNavigation() {
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu);
        allVideosFragment = new AllVideosFragment();
        Bundle args = new Bundle();
        String categoryId = VideoRepository.getAllVideosId();
        args.putString("CATEGORY_ID", categoryId);
        allVideosFragment.setArguments(args);
        bannerAdContainer.setVisibility(View.VISIBLE);
        firebaseAnalytics.setCurrentScreen(this, getString(R.string.all_videos_title), null);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, allVideosFragment);
        fragmentTransaction.commit();
        // This item is selected before the listener is attached, so the listener does not fire;
        // that is why the fragment and the analytics screen are set up by hand above.
        bottomNavigationView.setSelectedItemId(R.id.action_all_videos);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.action_all_videos: {
                        // allVideosFragment was already assigned during setup; this branch only
                        // rebuilds it, with the same categoryId, if the field is null.
                        if (allVideosFragment == null) {
                            allVideosFragment = new AllVideosFragment();
                            Bundle args = new Bundle();
                            args.putString("CATEGORY_ID", categoryId);
                            allVideosFragment.setArguments(args);
                        }
                        bannerAdContainer.setVisibility(View.VISIBLE);
                        selectedFragment = allVideosFragment;
                        break;
                    }
                    case R.id.action_categories: {
                        if (categoryFragment == null) {
                            categoryFragment = new CategoryListingFragment();
                        }
                        // The categories tab hides the banner, while the other two tabs show it.
                        bannerAdContainer.setVisibility(View.GONE);
                        selectedFragment = categoryFragment;
                        break;
                    }
                    case R.id.action_favorites: {
                        if (likedVideosFragment == null) {
                            likedVideosFragment = new LikedVideosFragment();
                        }
                        bannerAdContainer.setVisibility(View.VISIBLE);
                        selectedFragment = likedVideosFragment;
                    }
                    default:
                        break;
                }
                // Each selection replaces the fragment in fragment_container and reports the tab
                // title as the current analytics screen.
                if (selectedFragment != null) {
                    firebaseAnalytics.setCurrentScreen(CategoryListingActivity.this, item.getTitle().toString(), null);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, selectedFragment);
                    fragmentTransaction.commit();
                }
                // Returning true marks the tapped item as selected in the bar.
                return true;
            }
        });

    }

    /**
     * Category items open VideoListActivity with a fixed category id and leave the drawer open
     * behind the new activity. Share, the liked list and rate close the drawer themselves, and the
     * web-page item closes it through openUrl.
     */
    private void setupNavigationDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.drawermenu_lipstick:
                        openVideoList("lips");
                        break;
                    case R.id.drawermenu_hair:
                        openVideoList("hair");
                        break;
                    case R.id.drawermenu_eyebrows:
                        openVideoList("eyebrows");
                        break;
                    case R.id.drawermenu_shades:
                        openVideoList("eyes");
                        break;
                    case R.id.drawermenu_glasses:
                        openVideoList("glasses");
                        break;
                    case R.id.drawermenu_hindi:
                        openVideoList("hindi");
                        break;
                    case R.id.drawermenu_beauty_tips:
                        openUrl("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
                        break;
                    case R.id.drawermenu_removal:
                        openVideoList("removal");
                        break;
                    case R.id.drawermenu_skin:
                        openVideoList("skin");
                        break;
                    case R.id.drawermenu_nails:
                        openVideoList("nailcare");
                        break;
                    case R.id.drawermenu_home_remedies:
                        openVideoList("homeremedies");
                        break;
                    case R.id.drawermenu_everyday:
                        openVideoList("everyday");
                        break;
                    case R.id.drawermenu_acne:
                        openVideoList("acne");
                        break;
                    case R.id.share_app:
                        shareApp();
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.drawermenu_contouring:
                        openVideoList("contouring");
                        break;
                    case R.id.drawermenu_beginners:
                        openVideoList("beginners");
                        break;
                    case R.id.drawermenu_oldage:
                        openVideoList("old");
                        break;
                    case R.id.drawermenu_nailart:
                        openVideoList("nailart");
                        break;
                    case R.id.drawermenu_party:
                        openVideoList("party");
                        break;
                    case R.id.drawermenu_liked_list:
                        openLikedVideos();
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.rate_app:
                        rateApp();
                        drawerLayout.closeDrawers();
                    default:
                        break;
                }
                // Returning true shows the tapped item as selected in the drawer.
                return true;
            }
        });
    }

    /**
     * Passes the id under CATEGORY_ID, the same key that openLikedVideos and the AllVideosFragment
     * arguments use.
     */
    private void openVideoList(String categoryId) {
        Intent intent = new Intent(this, VideoListActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Looks up whatever fragment currently fills fragment_container.
            Fragment primaryFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // From any tab other than categories, back switches to the categories tab, and
            // setSelectedItemId runs the tab listener, which swaps the fragment. A null fragment
            // is handled the same way. Only a back press from categories leaves the activity.
            if (!(primaryFragment instanceof CategoryListingFragment)) {
                bottomNavigationView.setSelectedItemId(R.id.action_categories);
            } else {
                super.onBackPressed();
            }

        }

    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources; the null check covers the case where the activity is
        // destroyed before setupBannerAd has run.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    private void openUrl(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
        // Closes the drawer after the launch, so it is shut when the user comes back.
        drawerLayout.closeDrawers();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the toolbar menu whose item ids onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_category_listing, menu);
        return true;
    }

    private void shareApp() {
        VideoAnalytics.logShare();
        // Appends this app's package name to the share text, so the shared message ends with the
        // id that a store listing uses.
        String shareBody = getString(R.string.share_app_text).concat(getPackageName());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "\n\n");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance, so a home-button tap opens or closes the drawer
        // instead of reaching the switch.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_like: {
                openLikedVideos();
                return true;
            }
            case R.id.action_rate: {
                rateApp();
                return true;
            }
            case R.id.share_app: {
                shareApp();
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens to play store to rate app
     */
    private void rateApp() {
        VideoAnalytics.logRateUs();
        String packageName = getPackageName();
        // Tries the store app's market scheme first; if no app can handle it, the catch opens the
        // same listing over http instead.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions use the deprecated
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET. With NO_HISTORY, the store page is not kept in the
        // history stack once the user leaves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            //noinspection deprecation
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    /**
     * Start the VideoListActivity for the liked videos
     */
    private void openLikedVideos() {
        Intent intent = new Intent(this, VideoListActivity.class);
        // liked_videos is the category id for the liked list, and the analytics call records it
        // with CategoryLikeButton as the source.
        String categoryId = "liked_videos";
        intent.putExtra("CATEGORY_ID", categoryId);
        startActivity(intent);
        VideoAnalytics.logCategoryOpen(categoryId, "CategoryLikeButton");
    }

}

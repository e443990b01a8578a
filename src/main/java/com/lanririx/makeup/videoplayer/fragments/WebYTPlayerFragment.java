/*
 * Plays one video of a category in a WebView that loads the mobile watch page, and shows its
 * title, like and share controls, an up-next list and a native ad. loadVideo is the entry point.
 * It stores the position and category and refreshes the info views. On first use it loads the
 * whole page through initPlayer; once the injected page script has run, it switches videos by
 * calling the page's player through javascript URLs. The page calls back through the "Android"
 * bridge methods onStateChange and setCurrentTime, which keep isPlaying, currentTime and the
 * play/pause icon in step and move to the next video at the end. Position, category and playback
 * time survive recreation through the saved-instance bundle, and the host activity must implement
 * PlayerControlsListener.
 */
package com.lanririx.makeup.videoplayer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomRewardDialog;
import com.lanririx.makeup.customviews.CustomTextView;
import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import unnamed.CategoryItem;
import unnamed.EventBuilder;
import com.squareup.picasso.Picasso;
import com.like.OnLikeListener;
import unnamed.PlayerControlsListener;
import unnamed.UpNextAdapter;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoRepository;
import unnamed.AdManager;
import unnamed.VideoLikeStore;
import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives clicks and like toggles from the up-next rows through
 * ListItemViewHolder.ItemActionListener; those rows name videos by id and not by position, so each
 * handler looks the video up within the current categoryId.
 */
public class WebYTPlayerFragment extends Fragment implements ListItemViewHolder.ItemActionListener {

    /**
     * Filled by WebYTPlayerFragment_ViewBinding: the web view, thumbnail and loading indicator
     * must exist, while every other view may be absent from a layout and is null-checked before
     * use.
     */
    @BindView(R.id.youtube_player_view) WebView youtubePlayerWebView;
    @BindView(R.id.player_thumbnail) ImageView playerThumbnail;
    @BindView(R.id.video_loading_indicator) RelativeLayout videoLoadingIndicator;
    @BindView(R.id.btnPlayPause) ImageView playPauseButton;
    @BindView(R.id.native_ad_placformeholder) FrameLayout nativeAdPlaceholder;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.progress_dialog) LinearLayout progressDialog;
    @BindView(R.id.like_button) LikeButton likeButton;
    @BindView(R.id.share_button) ImageView shareButton;
    @BindView(R.id.video_title) TextView videoTitle;
    @BindView(R.id.upNextTextView) CustomTextView upNextTextView;
    @BindView(R.id.up_next_videos_listing_view) RecyclerView upNextVideoListingView;

    /**
     * The host activity, set in onAttach and set back to null in onDetach, which is why every
     * forward to it is null-checked.
     */
    private PlayerControlsListener controlsListener;
    private UpNextAdapter upNextAdapter;
    /**
     * -1 means no video is chosen yet; onCreateView starts playback only when setCurrentVideo or
     * restored state has replaced it.
     */
    private int videoPosition = -1;
    private String categoryId = null;
    /**
     * Written on the bridge thread by onStateChange and read on the UI thread by onClickPlayPause
     * to choose between pause and play.
     */
    private boolean isPlaying;
    /**
     * False until the first watch page finishes loading; while false, loadVideo loads the whole
     * page and play/pause clicks do nothing.
     */
    private boolean isPlayerReady;
    /**
     * Playback position in seconds, polled from the page about once a second; it is saved with
     * state so that a recreated player seeks back to it.
     */
    private double currentTime = 0;

    public WebYTPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_web_yt_player, container, false);
        ButterKnife.bind(this, mainView);

        // Restores the values onSaveInstanceState wrote under the same keys; this runs before the
        // adapter is built, so the up-next list gets the restored category.
        if (savedInstanceState != null) {
            videoPosition = savedInstanceState.getInt("VIDEO_POSITION");
            categoryId = savedInstanceState.getString("CATEGORY_ID");
            currentTime = savedInstanceState.getDouble("CURRENT_TIME");
        }

        setupClickListeners();

        // When the list view is missing from the layout, upNextAdapter stays null, so loadVideo
        // checks the view before it touches the adapter.
        if (upNextVideoListingView != null) {
            upNextVideoListingView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            upNextAdapter = new UpNextAdapter(categoryId, this);
            upNextVideoListingView.setAdapter(upNextAdapter);
        }

        // A position already chosen by setCurrentVideo or restored from state starts playback and
        // the ad at once; otherwise nothing plays until loadVideo is called.
        if (videoPosition != -1) {
            loadVideo(videoPosition, categoryId);
            showNativeAd();
        }
        return mainView;
    }

    /**
     * Wires the like and share buttons by hand, because both may be missing from the layout; each
     * handler reads videoPosition and categoryId when it fires, so it acts on whatever video is
     * current at that moment.
     */
    private void setupClickListeners()
    {
        if (likeButton != null)
        {
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(final LikeButton likeButton) {

                    // The 900 ms delay defers the like handling of the video liked now, even if
                    // another one is shown by then. The check inside drops the work if the
                    // fragment was detached in the meantime.
                    final Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || !isAdded()) {
                                return;
                            }

                            // Same bookkeeping as onLike (local liked store, EventBus event,
                            // repository flag, analytics), plus refreshVideoInfo so the button
                            // matches the repository.
                            VideoLikeStore.addLikedVideo(video.id);
                            EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
                            VideoRepository.setLiked(video.id, true);
                            refreshVideoInfo();
                            VideoAnalytics.logLikeToggled(video, categoryId);
                        }
                    }, 900);
                }
                @Override
                public void unLiked(LikeButton likeButton) {

                    // Unlike takes effect immediately, without the delay the liked handler uses.
                    Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    VideoLikeStore.removeLikedVideo(video.id);
                    EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
                    VideoRepository.setLiked(video.id, false);
                    VideoAnalytics.logLikeToggled(video, categoryId);

                    // Unliking inside the liked-videos list may remove the current video from that
                    // list. With no video left at the same position the screen closes; otherwise
                    // the video there, which is now the next one, is loaded.
                    if (categoryId.equals("liked_videos"))
                    {
                        if (VideoRepository.getVideo(videoPosition, categoryId) == null)
                        {
                            getActivity().finish();
                            return;
                        }
                        else {
                            loadVideo(videoPosition, categoryId);
                        }
                    }

                    // For categories other than liked videos, this is the only refresh, and it
                    // updates the like state of the unchanged video.
                    refreshVideoInfo();

                }
            });
        }

        if (shareButton != null)
        {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The overlay covers the asynchronous link build and is hidden in onComplete,
                    // which runs after success and after failure.
                    if (progressDialog != null)
                    {
                        progressDialog.setVisibility(View.VISIBLE);
                    }
                    Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    CategoryItem categoryItem = VideoRepository.getCategory(categoryId);
                    // The long link carries the category and video id as path segments; the social
                    // tags give the link preview the video title, the category title as its
                    // description, and the thumbnail.
                    String shareUrl = "https://videoapp.example/" + categoryId + "/" + video.id;
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(shareUrl))
                            .setDomainUriPrefix("https://links.videoapp.example")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getActivity().getPackageName())
                                    .build())
                            .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setCampaign("video-share")
                                    .build())
                            .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(video.title)
                                    .setDescription(categoryItem.title)
                                    .setImageUrl(Uri.parse(video.thumbnailUrl))
                                    .build())
                            .buildShortDynamicLink(2)
                            .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                @Override
                                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                    // startActivity needs a fragment that is still attached, so a
                                    // link that arrives after detach is dropped.
                                    if (getActivity() == null || !isAdded()) {
                                        return;
                                    }

                                    Uri shortLink = shortDynamicLink.getShortLink();
                                    // A plain-text send intent; the system offers the apps that
                                    // handle ACTION_SEND for text/plain.
                                    final Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check this out: " + shortLink);
                                    shareIntent.setType("text/plain");

                                    VideoAnalytics.logVideoShared(videoPosition, categoryId);

                                    startActivity(shareIntent);

                                }
                            })
                            .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(Task<ShortDynamicLink> task) {
                                    // On failure only this listener runs, so the overlay is hidden
                                    // here and no share starts.
                                    if (getActivity() == null || !isAdded()) {
                                        return;
                                    }
                                    if (progressDialog != null)
                                    {
                                        progressDialog.setVisibility(View.GONE);
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read in onCreateView.
        outState.putInt("VIDEO_POSITION", videoPosition);
        outState.putString("CATEGORY_ID", categoryId);
        outState.putDouble("CURRENT_TIME", currentTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * Makes the video at position in categoryId current and plays it. Before the page script has
     * run, it loads the whole watch page; afterwards it asks the page's player to switch, so the
     * WebView, the bridge and the time poll stay in place. Example: after the first page load,
     * loadVideo(3, c) calls player.loadVideoById with the id of item 3 of c and logs the play.
     */
    public void loadVideo(int position, String categoryId) {

        videoPosition = position;
        this.categoryId = categoryId;

        refreshVideoInfo();

        if (upNextVideoListingView != null) {
            // The adapter is told the current position, and the list view is reset to its first
            // item.
            upNextAdapter.setCurrentPosition(position);
            upNextVideoListingView.scrollToPosition(0);
        }

        if (appBarLayout != null) {
            // Expanding the app bar brings the player back into view if it had been scrolled away.
            appBarLayout.setExpanded(true);
        }

        if (isPlayerReady) {
            Video video = VideoRepository.getVideo(position, categoryId);
            // Unlike the first load in initPlayer, no seek is added, so the new video starts from
            // its beginning and the next poll overwrites currentTime.
            youtubePlayerWebView.loadUrl("javascript:(function() { var player = window.getPlayer(); player.loadVideoById('" + video.id + "')})()");
            VideoAnalytics.logVideoPlayed(position, categoryId);
        } else {
            initPlayer();
        }
    }

    /**
     * Only records the target; nothing loads until onCreateView checks videoPosition or loadVideo
     * is called, so a host can choose the video before the view exists.
     */
    public void setCurrentVideo(int position, String categoryId) {
        videoPosition = position;
        this.categoryId = categoryId;
    }

    /**
     * Shows a 16:9 thumbnail while the watch page loads, then enables JavaScript, exposes this
     * fragment to the page as "Android" and loads the page. Example: a screen 1080 pixels wide
     * gives a 1080x607 thumbnail, because 1080*9/16 = 607.5 is truncated.
     */
    private void initPlayer()
    {
        final Video video = VideoRepository.getVideo(videoPosition, categoryId);
        int screenWidth = AdManager.getScreenWidth();
        int screenHeight = (int) (screenWidth * 9.0 / 16.0);
        Picasso.get().load(video.thumbnailUrl).resize(screenWidth, screenHeight).into(playerThumbnail);

        youtubePlayerWebView.getSettings().setJavaScriptEnabled(true);
        // Methods marked @JavascriptInterface become callable from the page as
        // Android.onStateChange and Android.setCurrentTime; the interface takes effect on the next
        // page load, so it must be added before loadUrl.
        youtubePlayerWebView.addJavascriptInterface(this, "Android");
        youtubePlayerWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
            }
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // The script removes the watch-next results and the header bar, clicks the unmute
                // button if there is one, stretches the player container on black, subscribes
                // Android.onStateChange to the player, and sends the current time as a string
                // every 1000 ms.
                String code = "var container=document.getElementById(\"app\");if(container){var elems=container.getElementsByTagName(\"ytm-single-column-watch-next-results-renderer\");elems&&elems.length>0&&elems[0].parentNode.removeChild(elems[0]),(elems=container.getElementsByTagName(\"ytm-header-bar\"))&&elems.length>0&&elems[0].parentNode.removeChild(elems[0])}var unmuteButton=document.getElementsByClassName(\"ytp-unmute\");unmuteButton&&unmuteButton.length&&unmuteButton[0].click();var playerContainer=document.getElementById(\"player-container-id\");playerContainer.style.background=\"#000\",playerContainer.style.top=\"0px\",playerContainer.style.bottom=\"0px\";var player=window.getPlayer();player.addEventListener(\"onStateChange\",function(e){Android.onStateChange(e)}),setInterval(function(){Android.setCurrentTime(player.getCurrentTime()+\"\")},1e3);";
                String autoSeekCode = "";
                // A time above zero, restored or kept from earlier, is appended as a seek so
                // playback resumes; for example, currentTime 42.5 yields player.seekTo(42.5).
                if (currentTime > 0)
                {
                    autoSeekCode = "player.seekTo(" + currentTime + ")";
                }
                youtubePlayerWebView.loadUrl("javascript:(function() { " + code + autoSeekCode + "})()");
                // From here on loadVideo switches videos through the player instead of reloading;
                // any later page load in this WebView runs onPageFinished again and injects the
                // script again.
                isPlayerReady = true;
                playerThumbnail.setVisibility(View.INVISIBLE);
                videoLoadingIndicator.setVisibility(View.INVISIBLE);
                youtubePlayerWebView.setVisibility(View.VISIBLE);
            }
        });
        String url = "https://www.youtube.com/watch?v=" + video.id;
        youtubePlayerWebView.loadUrl(url);
    }

    /**
     * Called by the page on a WebView background thread, not the UI thread. State 0 is ended, 1 is
     * playing and 2 is paused, as the player reports them. Other states are ignored. A report that
     * comes after the fragment was detached has no screen to update and is ignored too.
     */
    @JavascriptInterface
    public void onStateChange(int newState) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (newState)
        {
            case 0:
            {
                // Moving to the next video touches views and the WebView, so it must run on the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cancels the ended video before the next is requested, so a next video
                        // loaded through this page's player is not cancelled with it.
                        youtubePlayerWebView.loadUrl("javascript:(function() { var player = window.getPlayer(); player.cancelPlayback()})()");
                        onClickPlayNext(null);
                    }
                });
                break;
            }
            case 1:
            {
                // Like the ended branch, the icon is changed on the UI thread.
                isPlaying = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playPauseButton != null)
                        {
                            playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause));
                        }
                    }
                });
                break;
            }
            case 2:
            {
                // The flag changes at once on the bridge thread, so a play/pause click sees it
                // before the icon has been redrawn.
                isPlaying = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playPauseButton != null)
                        {
                            playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.play));
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @JavascriptInterface
    public void setCurrentTime(String timeString)
    {
        // Runs on the bridge thread; the page sends player.getCurrentTime() as text, and this
        // parses it back to seconds.
        currentTime = Double.parseDouble(timeString);
    }

    @Optional
    @OnClick(R.id.btnPlayPrevious)
    public void onClickPlayPrevious(View v) {
        if (controlsListener != null) {
            controlsListener.onClickPlayPrevious(v);
        }
    }

    @Optional
    @OnClick(R.id.btnPlayNext)
    public void onClickPlayNext(View v) {
        if (controlsListener != null) {
            controlsListener.onClickPlayNext(v);
        }
    }

    @Optional
    @OnClick(R.id.btnPlayPause)
    public void onClickPlayPause(final View v) {
        // Clicks before the page is ready are ignored; afterwards the choice follows isPlaying,
        // which changes only when the page reports state 1 or 2, so the icon updates only after
        // the player reacts.
        if (isPlayerReady)
        {
            if (isPlaying)
            {
                youtubePlayerWebView.loadUrl("javascript:(function() { var player = window.getPlayer(); player.pauseVideo()})()");
            }
            else
            {
                youtubePlayerWebView.loadUrl("javascript:(function() { var player = window.getPlayer(); player.playVideo()})()");
            }
        }
    }

    /**
     * A locked video opens a reward dialog that carries its id instead of playing; an unlocked one
     * is handed to the host by id.
     */
    @Override
    public void onItemClick(View view, String videoId) {

        Video video = VideoRepository.getVideo(videoId, categoryId);

        if (video.isLocked) {
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_ID", videoId);
            CustomRewardDialog rewardDialogFragment = new CustomRewardDialog();
            rewardDialogFragment.setArguments(bundle);
            rewardDialogFragment.show(getFragmentManager(), CustomRewardDialog.class.getSimpleName());
        } else {
            if (controlsListener != null) {
                controlsListener.onVideoSelected(view, videoId);
            }
        }
    }

    /**
     * Guarded by the video's liked flag, so a repeated like of the same row changes nothing;
     * unlike the like button, this does not refresh the info views.
     */
    @Override
    public void onLike(View view, String videoId) {
        Video video = VideoRepository.getVideo(videoId, categoryId);
        if (video != null && !video.isLiked) {
            VideoLikeStore.addLikedVideo(video.id);
            EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
            VideoRepository.setLiked(video.id, true);
            VideoAnalytics.logLikeToggled(video, categoryId);
        }
    }

    @Override
    public void onUnlike(View view, String videoId) {
        Video video = VideoRepository.getVideo(videoId, categoryId);
        if (video != null && video.isLiked) {
            VideoLikeStore.removeLikedVideo(video.id);
            EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
            VideoRepository.setLiked(video.id, false);
            VideoAnalytics.logLikeToggled(video, categoryId);
        }
    }

    /**
     * Brings the title, the like button and the up-next label in line with the repository for the
     * current position. The label hides on the last item: with 5 videos, position 4 equals size-1
     * and hides it, while position 3 shows it.
     */
    private void refreshVideoInfo() {

        Video video = VideoRepository.getVideo(videoPosition, categoryId);
        ArrayList<Video> videoList = VideoRepository.getVideoList(categoryId);

        if (upNextTextView != null)
        {
            if (videoPosition == videoList.size() - 1)
            {
                upNextTextView.setVisibility(View.GONE);
            }
            else
            {
                upNextTextView.setVisibility(View.VISIBLE);
            }
        }

        if (videoTitle != null) {
            videoTitle.setText(video.title);
        }

        if (likeButton != null)
        {
            if (video.isLiked)
            {
                likeButton.setLiked(true);
            }
            else
            {
                likeButton.setLiked(false);
            }
        }
    }

    public void showNativeAd() {

        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Only a VideoPlayerActivity host can supply an ad; when no ad is ready, the placeholder
        // keeps whatever it already shows.
        if (nativeAdPlaceholder == null || !(getActivity() instanceof VideoPlayerActivity)) {
            return;
        }

        // First fetch the native ad
        UnifiedNativeAd nativeAd = ((VideoPlayerActivity) getActivity()).getNativeAd();

        // Then inflate the layout and populate it. Finally add it to the placeholder
        if (nativeAd != null) {
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getActivity().getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            populateNativeAd(nativeAd, unifiedNativeAdView);

            // Clearing first keeps a single ad view when this method is called again for a later
            // video.
            nativeAdPlaceholder.removeAllViews();
            nativeAdPlaceholder.addView(unifiedNativeAdView);
        }
    }

    // Populates a {@link UnifiedNativeAdView} object with data from a given
    // native ad.
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Registers the asset views of ad_unified with the ad view before they are filled and
        // before setNativeAd is called.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action keeps its space as INVISIBLE, while a missing icon
        // collapses with GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onAttach(Context context) {
        // On the platform Fragment, this super call goes on to onAttach(Activity) when the host is
        // an activity, so both casts run there; either one throws with a readable message if the
        // host lacks PlayerControlsListener.
        super.onAttach(context);

        try {
            controlsListener = (PlayerControlsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PlayerControlsListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            controlsListener = (PlayerControlsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PlayerControlsListener");
        }

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Cleared so that button clicks and end-of-video callbacks stop reaching a host this
        // fragment has left.
        controlsListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Stops the page, its time poll and the bridge that holds this fragment.
        if (youtubePlayerWebView != null) {
            youtubePlayerWebView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Plays one video from a category list in a YouTube player view that it creates on demand, and
 * drives it with its own chromeless controls: a play/pause button, a seek bar and a remaining-time
 * label kept fresh by a repeating Runnable on a Handler. The current video is known only through
 * the pair videoPosition and categoryId, set by playVideo, setVideoInfo or restored state, and
 * looked up through VideoRepository for titles, like state, sharing and loading. Player callbacks
 * move the controls: onInitializationSuccess stores the player and loads the video, onPlaying and
 * onSeekTo start the updater, and onPaused, onStopped and onStop cancel it. Like, unlike and share
 * actions update VideoRepository and VideoLikeStore, post EventBus events and log analytics.
 * Previous, next, fullscreen and unlocked item picks go to the host, which must implement
 * PlayerControlsListener.
 */
package com.lanririx.makeup.videoplayer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubePlayerView;
import com.like.LikeButton;
import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomRewardDialog;
import com.lanririx.makeup.customviews.CustomTextView;
import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.like.OnLikeListener;
import unnamed.CategoryItem;
import unnamed.EventBuilder;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoRepository;
import unnamed.VideoLikeStore;
import unnamed.PlayerControlsListener;
import unnamed.UpNextAdapter;
import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The fragment is its own seek bar, up-next item, player initialization, playback and player state
 * listener, so every callback reads and writes the same fields.
 */
public class NativeYTPlayerFragment extends Fragment implements SeekBar.OnSeekBarChangeListener,
        ListItemViewHolder.ItemActionListener, YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {


    @BindView(R.id.youtube_player_view)
    LinearLayout youTubePlayerContainer;

    @BindView(R.id.player_controls_container)
    LinearLayout playerControlsContainer;

    @BindView(R.id.play_pause_button)
    ImageView playPauseButton;

    @BindView(R.id.time_text_view)
    TextView playTimeTextView;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.nativeAdPlaceholder)
    FrameLayout nativeAdPlaceholder;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toggle_fullscreen_button)
    ImageView toggleFullscreenButton;

    @BindView(R.id.progress_dialog)
    LinearLayout progressDialog;

    @BindView(R.id.like_button)
    LikeButton likeButton;

    @BindView(R.id.share_button)
    ImageView shareButton;

    @BindView(R.id.videoTitle)
    TextView videoTitle;

    @BindView(R.id.up_next_tv)
    CustomTextView upNextTextView;

    @BindView(R.id.up_next_video_list)
    RecyclerView upNextVideoListingView;

    private PlayerControlsListener controlsListener;

    private UpNextAdapter upNextAdapter;

    private YouTubePlayer youTubePlayer;
    /**
     * -1 means no video has been chosen yet; onCreateView starts playback only when this is set.
     */
    private int videoPosition = -1;
    private String categoryId = null;
    /**
     * Created in onCreateView on the UI thread, so posted updates run on that thread; it is null
     * before then.
     */
    private Handler handler = null;
    // Refreshes the remaining time and the seek bar every 100 ms while the player is active.
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The updater reposts itself only while a player exists and the fragment is attached,
            // so once either fails the loop ends until onPlaying or onSeekTo posts it again.
            if (youTubePlayer != null) {

                if (isAdded() && getActivity() != null) {
                    updateTimeText();
                    int currentPos = youTubePlayer.getCurrentTimeMillis();
                    int duration = youTubePlayer.getDurationMillis();
                    // Progress is a percentage of the duration: at 30 000 ms of 120 000 ms the bar
                    // is set to 25.
                    seekBar.setProgress((int) (((double) currentPos / duration) * 100));

                    handler.postDelayed(this, 100);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_native_player_view, container, false);

        ButterKnife.bind(this, view);

        // Restoring the pair before the playback check below lets a recreated fragment resume the
        // same video.
        if (savedInstanceState != null) {
            videoPosition = savedInstanceState.getInt("VIDEO_POSITION");
            categoryId = savedInstanceState.getString("CATEGORY_ID");
        }

        seekBar.setOnSeekBarChangeListener(this);
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        // getThumb only exists from API 16 (Jelly Bean), so older devices keep the default thumb
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        }

        handler = new Handler();

        setupListeners();

        // The up-next list only exists in some layouts; the adapter gets the category known at
        // this point, which is the restored value or the one given to setVideoInfo.
        if (upNextVideoListingView != null) {
            upNextVideoListingView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            upNextAdapter = new UpNextAdapter(categoryId, this);
            upNextVideoListingView.setAdapter(upNextAdapter);
        }

        // With no restored or preset video the fragment stays empty until playVideo is called.
        if (videoPosition != -1) {
            playVideo(videoPosition, categoryId);
            showNativeAd();
        }

        return view;
    }

    /**
     * Both listeners are only attached when their views exist in the inflated layout.
     */
    private void setupListeners() {
        if (likeButton != null)
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {

                    // Waits 900 ms before recording the like of the video liked now, even if
                    // another one is shown by then. The attached check inside covers the case
                    // where the fragment is detached during that delay.
                    final Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    // This handler is new and local, so onStop does not cancel a pending like.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && isAdded()) {
                                VideoLikeStore.addLikedVideo(video.id);
                                EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
                                VideoRepository.setLiked(video.id, true);
                                // Rereads the repository so the title, like state and up-next
                                // label match the stored state.
                                updateVideoInfo();
                                VideoAnalytics.logLikeToggled(video, categoryId);

                            }
                        }
                    }, 900);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Unlike the like path, this runs at once, with no delay or attached check.
                    Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    VideoLikeStore.removeLikedVideo(video.id);
                    EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
                    VideoRepository.setLiked(video.id, false);
                    VideoAnalytics.logLikeToggled(video, categoryId);

                    // In the liked-videos category the activity finishes when the list is empty or
                    // nothing is found at the current position; otherwise the video now at that
                    // position is loaded.
                    if (categoryId.equals("liked_videos")) {
                        int totalLikedVideosSize = VideoRepository.getVideoList(categoryId).size();
                        if (totalLikedVideosSize > 0) {
                            if (youTubePlayer != null) {
                                Video nextVideo = VideoRepository.getVideo(videoPosition, categoryId);
                                if (nextVideo != null)
                                    youTubePlayer.loadVideo(nextVideo.id);
                                else {
                                    getActivity().finish();
                                    return;
                                }
                            }
                        } else {
                            getActivity().finish();
                            return;
                        }
                    }
                    updateVideoInfo();
                }
            });

        if (shareButton != null)
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner stays visible until onComplete, which runs after both success
                    // and failure.
                    if (progressDialog != null)
                        progressDialog.setVisibility(View.VISIBLE);
                    Video video = VideoRepository.getVideo(videoPosition, categoryId);
                    CategoryItem item = VideoRepository.getCategory(categoryId);
                    // The long link names the category and the video; the dynamic link service
                    // turns it into a short one with a preview title, description and thumbnail.
                    String link = "https://videoapp.example/" + categoryId + "/" + video.id;

                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(link))
                            .setDomainUriPrefix("https://links.videoapp.example")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getActivity().getPackageName()).build())
                            .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder().setCampaign("video-share").build())
                            .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(video.title)
                                    .setDescription(item.title)
                                    .setImageUrl(Uri.parse(video.thumbnailUrl))
                                    .build()
                            ).buildShortDynamicLink(2)
                            .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                @Override
                                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                    // The short link can arrive after the fragment detached, so
                                    // nothing is shared then.
                                    if (getActivity() != null && isAdded()) {

                                        Uri shortLink = shortDynamicLink.getShortLink();
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check this out: " + shortLink);
                                        shareIntent.setType("text/plain");
                                        // Analytics are logged only when a link was actually made
                                        // and the share sheet opens.
                                        VideoAnalytics.logVideoShared(videoPosition, categoryId);
                                        startActivity(shareIntent);
                                    }
                                }
                            }).addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // Hides the spinner whether link creation succeeded or failed.
                            if (getActivity() != null && isAdded()) {
                                if (progressDialog != null)
                                    progressDialog.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones onCreateView reads back.
        savedInstanceState.putInt("VIDEO_POSITION", videoPosition);
        savedInstanceState.putString("CATEGORY_ID", categoryId);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Switches to a new video. An existing player loads it directly; otherwise the player is
     * created unless one is already initializing, and onInitializationSuccess loads the video from
     * the stored position.
     */
    public void playVideo(int position, String categoryId) {
        this.videoPosition = position;
        this.categoryId = categoryId;
        // Runs after the fields are assigned, so the title and like state show the new video.
        updateVideoInfo();
        if (upNextVideoListingView != null) {
            upNextAdapter.setCurrentPosition(position);
            // Scrolls the up-next list back to its first row for the new position.
            upNextVideoListingView.scrollToPosition(0);
        }
        if (appBarLayout != null)
            appBarLayout.setExpanded(true);
        if (youTubePlayer != null) {
            Video video = VideoRepository.getVideo(position, categoryId);
            youTubePlayer.loadVideo(video.id);
            VideoAnalytics.logVideoPlayed(position, categoryId);
        } else if (youTubePlayerContainer.getChildCount() == 0)
            initYouTubePlayer();
    }

    /**
     * Stores the pair without loading anything; if called before onCreateView, that method plays
     * this video once the view exists.
     */
    public void setVideoInfo(int videoPosition, String categoryId) {
        this.videoPosition = videoPosition;
        this.categoryId = categoryId;
    }

    /**
     * The API key comes from Remote Config; initialize works asynchronously and reports back
     * through onInitializationSuccess or onInitializationFailure.
     */
    private void initYouTubePlayer() {
        String key = FirebaseRemoteConfig.getInstance().getString("youtube_api_key");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        YouTubePlayerView youTubePlayerView = new YouTubePlayerView(getActivity());
        youTubePlayerView.setLayoutParams(layoutParams);
        youTubePlayerView.initialize(key, this);
        // Once the view is in the container, playVideo sees a child and will not build a second
        // player while this one initializes.
        youTubePlayerContainer.addView(youTubePlayerView);
    }

    /**
     * The up-next label is hidden only on the last index: with 5 videos, position 4 hides it and
     * positions 0 to 3 show it.
     */
    private void updateVideoInfo() {
        Video video = VideoRepository.getVideo(videoPosition, categoryId);
        ArrayList<Video> videos = VideoRepository.getVideoList(categoryId);
        if (upNextTextView != null) {
            if (videoPosition == videos.size() - 1) {
                upNextTextView.setVisibility(View.GONE);
            } else
                upNextTextView.setVisibility(View.VISIBLE);
        }
        if (videoTitle != null)
            videoTitle.setText(video.title);
        if (likeButton != null) {
            if (video.isLiked)
                likeButton.setLiked(true);
            else
                likeButton.setLiked(false);
        }
    }

    /**
     * Takes the ad only from a VideoPlayerActivity host; if it has no ad, the placeholder keeps
     * whatever it showed before.
     */
    public void showNativeAd() {
        if (getActivity() != null && isAdded() && nativeAdPlaceholder != null) {
            if (getActivity() instanceof VideoPlayerActivity) {
                UnifiedNativeAd nativeAd = ((VideoPlayerActivity) getActivity()).getNativeAd();
                if (nativeAd != null) {
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)
                            getActivity().getLayoutInflater().inflate(R.layout.medium_native_ad, null);
                    populateNativeAdView(nativeAd, unifiedNativeAdView);
                    // Clears any earlier ad view so the placeholder holds one ad at a time.
                    nativeAdPlaceholder.removeAllViews();
                    nativeAdPlaceholder.addView(unifiedNativeAdView);
                }
            }
        }
    }

    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // The asset views are registered before their contents are set, so the getters below
        // return these views.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.native_ad_title));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.native_ad_description));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.native_ad_cta));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.native_ad_app_icon));

        final Guideline guideline = unifiedNativeAdView.findViewById(R.id.guideline);

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body collapses its view; a missing call to action below becomes INVISIBLE
        // instead, so it still takes its space.
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Without an icon the guideline moves to 0 so the text starts where the icon would be;
        // with one it sits at 0.22.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
            guideline.setGuidelinePercent(0.0f);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
            guideline.setGuidelinePercent(0.22f);
        }

        // Handing the ad over last means every asset view is already registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * The click is forwarded to the host; after onDetach the listener is null and the click is
     * ignored.
     */
    @Optional
    @OnClick
    public void onClickToggleFullscreen(View view) {
        if (controlsListener != null) {
            controlsListener.onClickToggleFullscreen(view);
        }
    }

    @Optional
    @OnClick
    public void onClickPlayPrevious(View view) {
        if (controlsListener != null) {
            controlsListener.onClickPlayPrevious(view);
        }
    }

    @Optional
    @OnClick
    public void onClickPlayNext(View view) {
        if (controlsListener != null) {
            controlsListener.onClickPlayNext(view);
        }
    }

    /**
     * Toggles on the player's current state; before initialization finishes only a toast is shown.
     */
    @Optional
    @OnClick
    public void onClickPlayPause(View view) {
        if (youTubePlayer != null) {
            if (youTubePlayer.isPlaying())
                youTubePlayer.pause();
            else
                youTubePlayer.play();
        } else
            Toast.makeText(getActivity(), "Wait till the player initializes...", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Initialization can finish after the fragment has detached, in which case the player is
        // released and never stored.
        if (getActivity() != null && isAdded()) {
            youTubePlayer = player;
            // Chromeless hides the player's own controls, so the controls container shown below is
            // the only way to control playback.
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            if (playerControlsContainer != null)
                playerControlsContainer.setVisibility(View.VISIBLE);
            Video video = VideoRepository.getVideo(videoPosition, categoryId);
            // A restored player already holds its video, so it just resumes; otherwise the stored
            // video is loaded.
            if (!wasRestored) {
                youTubePlayer.loadVideo(video.id);
                updateVideoInfo();
            } else
                youTubePlayer.play();
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            if (videoTitle != null)
                videoTitle.setText(video.title);
            // Listeners are set only on a player the fragment keeps, so a released player never
            // calls back.
            youTubePlayer.setPlayerStateChangeListener(this);
            youTubePlayer.setPlaybackEventListener(this);
        } else
            player.release();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Drops the failed player view, so the next video creates a new one.
        youTubePlayerContainer.removeAllViews();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onAdStarted() {

    }

    /**
     * Shows the remaining time as soon as playback begins, before the first updater tick.
     */
    @Override
    public void onVideoStarted() {
        updateTimeText();
    }

    /**
     * Passes a null view to the host as if next had been tapped.
     */
    @Override
    public void onVideoEnded() {
        onClickPlayNext(null);
    }

    /**
     * Starts the 100 ms progress loop; onPaused, onStopped and onStop cancel it.
     */
    @Override
    public void onPlaying() {
        playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onPaused() {
        if (getActivity() != null && isAdded()) {
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            handler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public void onStopped() {
        if (getActivity() != null && isAdded()) {
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * Restarts the progress loop so the bar and time follow the new position.
     */
    @Override
    public void onSeekTo(int newPositionMillis) {
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    /**
     * Shows the remaining time, duration minus current position, not the elapsed time.
     */
    private void updateTimeText() {
        if (youTubePlayer == null)
            return;
        int timeRemaining = youTubePlayer.getDurationMillis() - youTubePlayer.getCurrentTimeMillis();
        String formattedTime = formatTime(timeRemaining);

        playTimeTextView.setText(formattedTime);
    }

    /**
     * Hours appear only when nonzero: 3 725 000 ms gives "1:02:05", 65 000 ms gives "01:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ensure that this change was triggered by an user event.
        if (!fromUser || youTubePlayer == null)
            return;

        // The percentage maps back to milliseconds: 40 on a 120 000 ms video seeks to 48 000.
        long newTime = (youTubePlayer.getDurationMillis() * seekBar.getProgress()) / 100;
        youTubePlayer.seekToMillis((int) newTime);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A locked video opens the reward dialog with its id instead of playing; otherwise the host is
     * asked to play the picked item.
     */
    @Override
    public void onItemClick(View itemView, String videoId) {

        Video video = VideoRepository.getVideo(videoId, categoryId);

        if (video.isLocked) {
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_ID", videoId);
            CustomRewardDialog rewardDialog = new CustomRewardDialog();
            rewardDialog.setArguments(bundle);
            rewardDialog.show(getFragmentManager(), CustomRewardDialog.class.getSimpleName());
        } else if (controlsListener != null)
            controlsListener.onVideoSelected(itemView, videoId);
    }


    /**
     * The isLiked check skips duplicate likes; unlike the like button, this needs no delay and
     * does not call updateVideoInfo.
     */
    @Override
    public void onLike(View itemView, String videoId) {
        Video video = VideoRepository.getVideo(videoId, categoryId);
        if (video != null && !video.isLiked) {
            VideoLikeStore.addLikedVideo(video.id);
            EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
            VideoRepository.setLiked(video.id, true);
            VideoAnalytics.logLikeToggled(video, categoryId);
        }
    }

    @Override
    public void onUnlike(View itemView, String videoId) {
        // Mirrors onLike and only acts when the video is currently liked.
        Video video = VideoRepository.getVideo(videoId, categoryId);
        if (video != null && video.isLiked) {
            VideoLikeStore.removeLikedVideo(video.id);
            EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
            VideoRepository.setLiked(video.id, false);
            VideoAnalytics.logLikeToggled(video, categoryId);
        }
    }


    /**
     * Both attach overloads are kept so the host is checked on old API levels, which only call the
     * Activity one, and on newer ones; either throws if the host lacks PlayerControlsListener.
     */
    @Override
    public void onAttach(Context context) {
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
        // Clearing the host here makes the forwarded clicks and item picks do nothing after
        // detaching.
        controlsListener = null;
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending progress tick so it does not keep running while the fragment is
        // stopped.
        handler.removeCallbacks(progressUpdater);
    }


    @Override
    public void onDestroy() {
        if (youTubePlayer != null) {
            // Releases the player and clears the field, so the progress loop and play/pause see no
            // player afterwards.
            youTubePlayer.release();
            youTubePlayer = null;
        }
        if (upNextVideoListingView != null)
            upNextVideoListingView.setAdapter(null);
        super.onDestroy();
    }
}

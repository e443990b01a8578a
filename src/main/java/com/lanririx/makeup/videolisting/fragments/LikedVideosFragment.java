/*
 * Shows the liked videos under the fixed virtual category "liked_videos" and shows or hides a
 * no-liked-videos message when the adapter reports the list as empty or not. Taps and likes follow
 * the same path as in the all-videos list: locked videos open the reward dialog, other videos
 * start the player, and likes update the store, event bus, repository and analytics. When a like
 * or unlike targets a video that can't be found, this fragment finishes its host activity.
 */
package com.lanririx.makeup.videolisting.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomRewardDialog;
import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventBuilder;
import unnamed.LikedVideosAdapter;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

public class LikedVideosFragment extends Fragment implements
		ListItemViewHolder.ItemActionListener,
		LikedVideosAdapter.EmptyStateListener {
	@BindView(R.id.video_listing) RecyclerView videoListingView;
	@BindView(R.id.no_liked_videos_message_container) LinearLayout noLikedVideosMessageContainer;

	/**
	 * Fixed in the constructor, so every lookup here goes through the virtual liked-videos list
	 * rather than a real category.
	 */
	private String categoryId;

	public LikedVideosFragment() {
		/*
		 * virtual category id for the liked videos category
		 */
		this.categoryId = "liked_videos";
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayoutManager layoutManager;
		LikedVideosAdapter adapter;
		View view = inflater.inflate(R.layout.fragment_liked_video_list, container, false);
		ButterKnife.bind(this, view);

		/*
		 * init recycler list view
		 */
		layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		videoListingView.setLayoutManager(layoutManager);

		/*
		 * set up the adapter
		 */
		adapter = new LikedVideosAdapter(this, this);
		videoListingView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onDestroyView() {
		videoListingView.setAdapter(null);
		super.onDestroyView();
	}

	@Override
	public void onItemClick(View itemView, String videoId) {
		/*
		 * if the video is locked, show unlock dialog
		 */
		if(VideoRepository.getVideo(videoId, categoryId).isLocked) {
			CustomRewardDialog rewardDialog;
			Bundle dialogArgs;
			/* set up the dialog fragment args */
			dialogArgs = new Bundle();
			dialogArgs.putString("VIDEO_ID", videoId);

			rewardDialog = new CustomRewardDialog();
			rewardDialog.setArguments(dialogArgs);
			rewardDialog.show(getActivity().getFragmentManager(), CustomRewardDialog.class.getSimpleName());
		} else {
			/*
			 * play the requested video
			 */
			Video video = VideoRepository.getVideo(videoId, categoryId);
			int videoIndex = VideoRepository.getVideoList(categoryId).indexOf(video);

			// The position sent is the video's place in the liked list, and "liked_videos" is sent
			// as the category so the player resolves that same list.
			if(videoIndex != -1) {
				/* for analytics */
				VideoAnalytics.logVideoOpened(videoIndex, categoryId);

				/* launch video player */
				Intent playerIntent = new Intent(getActivity(), VideoPlayerActivity.class);
				playerIntent.putExtra("VIDEO_POSITION", videoIndex);
				playerIntent.putExtra("CATEGORY_ID", categoryId);
				startActivity(playerIntent);
			}
		}
	}

	/**
	 * If the video can't be found, the host activity is finished, when the fragment is still
	 * attached, and nothing else runs.
	 */
	@Override
	public void onLike(View itemView, String videoId) {
		Video video = VideoRepository.getVideo(videoId, categoryId);
		/* sanity check */
		if(video == null) {
			// getActivity returns null once the fragment is detached, so finish is called only
			// while it has a host.
			Activity activity = getActivity();
			if(activity != null) { activity.finish(); }
			return;
		}

		if(!video.isLiked) {
			VideoLikeStore.addLikedVideo(video.id);
			EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
			VideoRepository.setLiked(video.id, true);
			VideoAnalytics.logLikeToggled(video, categoryId);
		}
	}

	@Override
	public void showEmptyState() {
		noLikedVideosMessageContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEmptyState() {
		// GONE also removes the message from layout, so the list can take its space.
		noLikedVideosMessageContainer.setVisibility(View.GONE);
	}

	/**
	 * Mirror of onLike: a missing video finishes the host; a liked video is removed from the store
	 * and a "videoUnlike" event is posted.
	 */
	@Override
	public void onUnlike(View itemView, String videoId) {
		Video video = VideoRepository.getVideo(videoId, categoryId);
		/* sanity check */
		if(video == null) {
			Activity activity = getActivity();
			if(activity != null) { activity.finish(); }
			return;
		}

		if(video.isLiked) {
			VideoLikeStore.removeLikedVideo(video.id);
			EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
			VideoRepository.setLiked(video.id, false);
			VideoAnalytics.logLikeToggled(video, categoryId);
		}
	}
}

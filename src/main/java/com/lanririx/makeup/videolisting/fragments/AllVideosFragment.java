/*
 * Lists one category's videos in a vertical RecyclerView with a search box, and routes taps and
 * like or unlike actions from list items to the repository, the like store, the event bus and
 * analytics. onCreateView reads the category id from the fragment arguments, and every handler
 * uses it, so the handlers depend on onCreateView having run. A tap on a locked video opens the
 * reward dialog. A tap on any other video finds its position in the category list and starts the
 * player with that position and the category.
 */
package com.lanririx.makeup.videolisting.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import unnamed.AllVideosAdapter;
import unnamed.EventBuilder;
import unnamed.Video;
import unnamed.VideoAnalytics;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

public class AllVideosFragment extends Fragment implements ListItemViewHolder.ItemActionListener {
	/**
	 * Package-private so that AllVideosFragment_ViewBinding can assign these views directly when
	 * ButterKnife binds them.
	 */
	@BindView(R.id.video_listing) RecyclerView videoListingView;
	@BindView(R.id.search_view) EditText searchView;

	private AllVideosAdapter adapter;
	/**
	 * Set from the "CATEGORY_ID" argument in onCreateView; every repository lookup and analytics
	 * call in this fragment is made with it.
	 */
	private String categoryId;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayoutManager layoutManager;
		View view = inflater.inflate(R.layout.fragment_all_video_list, container, false);
		// Fills videoListingView and searchView, so it must run before either of them is used
		// below.
		ButterKnife.bind(this, view);

		
		/* grab category id from the fragment arguments */
		categoryId = getArguments().getString("CATEGORY_ID");

		/* init recycler list view */
		layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		videoListingView.setLayoutManager(layoutManager);

		/*
		 * set up the adapter
		 */
		adapter = new AllVideosAdapter(categoryId, this);
		videoListingView.setAdapter(adapter);

		searchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit and filters the adapter by the whole current text, so
				// deleting characters widens the list again.
				adapter.getFilter().filter(s);
			}

			@Override public void afterTextChanged(Editable s) {
				// Each edit that leaves three or more characters logs the full term, so typing
				// "lips" logs "lip" and then "lips", while "li" is never logged.
				String searchTerm = searchView.getText().toString();
				if(!searchTerm.isEmpty() && searchTerm.length() >= 3) {
					VideoAnalytics.logSearch(searchTerm);
				}
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		// Detaches the adapter before the view goes away, so the RecyclerView no longer holds it.
		videoListingView.setAdapter(null);
		super.onDestroyView();
	}

	/**
	 * A locked video gets the reward dialog with its "VIDEO_ID". Otherwise its index in the
	 * category list is sent to the player; the third item, for example, is sent as 2. Nothing
	 * happens if the video is missing or absent from the list.
	 */
	@Override
	public void onItemClick(View itemView, String videoId) {
		final Video video;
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
			// Shown through the activity's framework FragmentManager, tagged with the dialog's
			// simple class name.
			rewardDialog.show(getActivity().getFragmentManager(), CustomRewardDialog.class.getSimpleName());
		} else {
			/*
			 * play the requested video
			 */
			int videoIndex;
			video = VideoRepository.getVideo(videoId, categoryId);
			// indexOf compares by Video equality and returns -1 when no element matches.
			videoIndex = VideoRepository.getVideoList(categoryId).indexOf(video);

			if(video != null && videoIndex != -1) {
				/* for analytics */
				VideoAnalytics.logVideoOpened(videoIndex, categoryId);

				/* launch video player */
				Intent playerIntent = new Intent(getActivity(), VideoPlayerActivity.class);
				// VideoPlayerActivity reads back these two extras to pick the video with
				// VideoRepository.getVideo(position, category).
				playerIntent.putExtra("VIDEO_POSITION", videoIndex);
				playerIntent.putExtra("CATEGORY_ID", categoryId);
				startActivity(playerIntent);
			}
		}
	}

	/**
	 * Acts only when the video is found and not yet liked, so a repeated tap neither posts a
	 * second "videoLike" event nor logs again.
	 */
	@Override
	public void onLike(View itemView, String videoId) {
		Video video = VideoRepository.getVideo(videoId, categoryId);
		/* sanity check */
		if(video != null && !video.isLiked) {
			// In order: store the id, announce the change on the default EventBus, update the
			// repository's flag, then log.
			VideoLikeStore.addLikedVideo(video.id);
			EventBus.getDefault().post(EventBuilder.create("videoLike").withVideo(video));
			VideoRepository.setLiked(video.id, true);
			VideoAnalytics.logLikeToggled(video, categoryId);
		}
	}

	/**
	 * Mirror of onLike: acts only on a liked video, and posts "videoUnlike" after removing the id
	 * from the store.
	 */
	@Override
	public void onUnlike(View itemView, String videoId) {
		Video video = VideoRepository.getVideo(videoId, categoryId);
		/* sanity check */
		if(video != null && video.isLiked) {
			VideoLikeStore.removeLikedVideo(video.id);
			EventBus.getDefault().post(EventBuilder.create("videoUnlike").withVideo(video));
			VideoRepository.setLiked(video.id, false);
			VideoAnalytics.logLikeToggled(video, categoryId);
		}
	}
}

package unnamed;

import android.view.View;

/**
 * Implemented by the player activity; the player fragments forward their controls to it.
 */
public interface PlayerControlsListener {
    void onClickPlayPrevious(View view);

    void onClickPlayNext(View view);

    void onVideoSelected(View view, String videoId);

    void onClickToggleFullscreen(View view);
}

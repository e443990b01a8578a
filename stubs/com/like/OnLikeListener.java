/* Stand-in for the Like Button library's OnLikeListener. */
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}

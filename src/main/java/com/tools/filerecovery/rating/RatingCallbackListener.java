/*
 * Callbacks from the rating dialog: after rating, or when postponed.
 */
package com.tools.filerecovery.rating;

public interface RatingCallbackListener {

    public void onRatingCallback();

    public void onLaterCallback();

}

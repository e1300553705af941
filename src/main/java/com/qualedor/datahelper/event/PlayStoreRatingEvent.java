package com.qualedor.datahelper.event;

/**
 * Posted by the rating dialog when the user gives a high rating; the main screen then opens the
 * Google Play page.
 */
public class PlayStoreRatingEvent {
    private final float rating;

    public PlayStoreRatingEvent(float rating) {
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }
}

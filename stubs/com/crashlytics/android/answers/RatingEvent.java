/*
 * Stand-in for Answers' RatingEvent.
 */
package com.crashlytics.android.answers;

/**
 * Setters store rating attributes under fixed keys.
 */
public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }

    public RatingEvent putContentName(String name) {
        return put("contentName", name);
    }

    public RatingEvent putContentId(String id) {
        return put("contentId", id);
    }

    public RatingEvent putContentType(String type) {
        return put("contentType", type);
    }
}

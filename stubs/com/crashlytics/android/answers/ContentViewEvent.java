/*
 * Stand-in for Answers' ContentViewEvent.
 */
package com.crashlytics.android.answers;

/**
 * Setters store content attributes under fixed keys.
 */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String name) {
        return put("contentName", name);
    }

    public ContentViewEvent putContentId(String id) {
        return put("contentId", id);
    }

    public ContentViewEvent putContentType(String type) {
        return put("contentType", type);
    }
}

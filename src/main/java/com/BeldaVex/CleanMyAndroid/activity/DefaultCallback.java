/*
 * Single shared ask-again callback; the private constructor blocks other instances and
 * showRequestPermission ignores its response.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import rebus.permissionutils.AskAgainCallback;

final class DefaultCallback implements AskAgainCallback {
    static final AskAgainCallback instance = new DefaultCallback();

    private DefaultCallback() {
    }

    @Override
    public void showRequestPermission(UserResponse response) {
    }
}

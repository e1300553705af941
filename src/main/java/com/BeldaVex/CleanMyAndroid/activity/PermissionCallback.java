/*
 * Shared ask-again callback passed when CompletionActivity requests GET_ACCOUNTS;
 * showRequestPermission does nothing with the response.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import rebus.permissionutils.AskAgainCallback;

final class PermissionCallback implements AskAgainCallback {
    static final AskAgainCallback instance = new PermissionCallback();

    private PermissionCallback() {
    }

    @Override
    public void showRequestPermission(UserResponse response) {
    }
}

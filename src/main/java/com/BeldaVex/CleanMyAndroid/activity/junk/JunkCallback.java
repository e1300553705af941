/*
 * Provides one shared AskAgainCallback, held in instance, whose showRequestPermission ignores the
 * user response it is given.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk;

import rebus.permissionutils.AskAgainCallback;

final class JunkCallback implements AskAgainCallback {
    static final AskAgainCallback instance = new JunkCallback();

    private JunkCallback() {
        super();
    }

    @Override
    public void showRequestPermission(UserResponse response) {
    }
}

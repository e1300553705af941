package com.BeldaVex.CleanMyAndroid.activity.junk;

import callback.core.Callback;

final class JunkCallback implements Callback {
    /**
     * The single shared instance; the private constructor allows no other.
     */
    static final Callback instance = new JunkCallback();

    private JunkCallback() {
        super();
    }
}

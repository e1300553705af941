package com.BeldaVex.CleanMyAndroid.activity;

import d.a.a_2;

final class PermissionCallback implements a_2 {
    static final a_2 instance = new PermissionCallback();

    private PermissionCallback() {
    }
}

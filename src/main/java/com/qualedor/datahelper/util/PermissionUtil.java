package com.qualedor.datahelper.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.base.AppContext;
import com.base.context.ContextHelper;

/**
 * The first two checks ask whether the app itself holds the permission, through
 * ContextHelper.checkGrantedPermission; the accounts check uses checkCallingOrSelfPermission,
 * which also counts the app's own grants.
 */
public class PermissionUtil {
    public static boolean hasInternetPermission(){
        return ContextHelper.checkGrantedPermission(Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasNetworkStatePermission(){
        return ContextHelper.checkGrantedPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAccountsPermission(){
        return AppContext.getAppContext().checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) ==
                PackageManager.PERMISSION_GRANTED;

    }
}

/*
 * Stand-in for rebus PermissionUtils (rebus:permission-utils), which is not served: the runtime permissions the app
 * asks for, each carrying its manifest name.
 */
package rebus.permissionutils;

import android.Manifest;

public enum PermissionEnum {
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /** The manifest name, e.g. android.permission.GET_ACCOUNTS. */
    @Override
    public String toString() {
        return permission;
    }
}

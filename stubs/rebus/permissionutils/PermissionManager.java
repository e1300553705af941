/*
 * Stand-in for rebus PermissionUtils (rebus:permission-utils), which is not served: collects the permissions to
 * ask for and asks the system for those not yet granted (the activity's onRequestPermissionsResult receives the
 * answer); when all are granted already, the callback hears it at once.
 */
package rebus.permissionutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionManager {

    /** Request code of the system permission request. */
    private static final int KEY_PERMISSION = 100;

    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private FullCallback fullCallback;
    // Kept for the ask-again step that follows a result handed back to the library; this app's activities
    // handle onRequestPermissionsResult themselves.
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;

    private PermissionManager() {
    }

    /** Starts a new request. */
    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        for (PermissionEnum permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(FullCallback fullCallback) {
        this.fullCallback = fullCallback;
        return this;
    }

    /** Requests the permissions not yet granted; if none is missing the callback gets them all as granted. */
    public void ask(Activity activity) {
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.toString()) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission.toString());
            }
        }
        if (missing.isEmpty()) {
            if (fullCallback != null) {
                fullCallback.result(granted, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), KEY_PERMISSION);
    }
}

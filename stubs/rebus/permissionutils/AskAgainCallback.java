/*
 * Stand-in for rebus PermissionUtils (rebus:permission-utils), which is not served: asked whether a denied
 * permission should be requested again.
 */
package rebus.permissionutils;

public interface AskAgainCallback {

    void showRequestPermission(UserResponse response);

    interface UserResponse {
        void result(boolean askAgain);
    }
}

/*
 * Reads and writes one premium flag as a boolean through DeleteChecker, keyed by the IS_PREMIUM
 * string resource; a flag that was never set reads as false.
 */
package com.BeldaVex.CleanMyAndroid.links;

import com.BeldaVex.CleanMyAndroid.R;
import com.storage.prefs.DeleteChecker;
import com.base.context.ResourceHelper;

public class PremiumStatus {

    public static boolean isPremium() {
        return DeleteChecker.getBoolean(ResourceHelper.getString(R.string.IS_PREMIUM), false);
    }

    public static void setPremium(boolean isPremium) {
        DeleteChecker.putBoolean(ResourceHelper.getString(R.string.IS_PREMIUM), isPremium);
    }
}

package com.BeldaVex.CleanMyAndroid.activity.settings;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.BeldaVex.CleanMyAndroid.R;
import com.base.context.ContextHelper;

/**
 * Fragment used to initial settings
 */
public class FragmentSettings extends PreferenceFragmentCompat {

    /**
     * Builds the screen from settings_preferences; the three link preferences get their click
     * handlers from SettingsActivity.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Store into DeleteChecker's file, where the junk and database scans read the switch
        getPreferenceManager().setSharedPreferencesName(ContextHelper.getPreferencesName());
        //Import preferences from our XML
        addPreferencesFromResource(R.xml.settings_preferences);
    }
}

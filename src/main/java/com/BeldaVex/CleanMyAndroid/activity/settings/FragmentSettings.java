package com.BeldaVex.CleanMyAndroid.activity.settings;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.BeldaVex.CleanMyAndroid.R;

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
        //Import preferences from our XML
        addPreferencesFromResource(R.xml.settings_preferences);
    }
}

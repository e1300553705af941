/*
 * Extends SafetyNet's HarmfulAppsData with three mutable fields: a flagged state and description
 * and warning text. They start as false and empty strings and change only through their setters.
 * The constructor passes the package name, SHA-256 bytes and category straight to the parent.
 */
package com.BeldaVex.CleanMyAndroid.data;

import com.google.android.gms.safetynet.HarmfulAppsData;

public class MyHarmfulAppsData extends HarmfulAppsData {

    private boolean flagged = false;
    private String description = "";

    private String warning = "";

    public MyHarmfulAppsData(String apkPackageName, byte[]
            apkSha256, int apkCategory) {

        super(apkPackageName, apkSha256, apkCategory);

    }

    public boolean getFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}

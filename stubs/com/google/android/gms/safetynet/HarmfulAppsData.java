/*
 * Stand-in for SafetyNet's HarmfulAppsData (com.google.android.gms:play-services-safetynet has no support-library
 * build on the registry): one app that Play Protect reports as harmful.
 */
package com.google.android.gms.safetynet;

public class HarmfulAppsData {

    public final String apkPackageName;
    public final byte[] apkSha256;
    public final int apkCategory;

    public HarmfulAppsData(String apkPackageName, byte[] apkSha256, int apkCategory) {
        this.apkPackageName = apkPackageName;
        this.apkSha256 = apkSha256;
        this.apkCategory = apkCategory;
    }
}

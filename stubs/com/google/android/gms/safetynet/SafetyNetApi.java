/*
 * Stand-in for SafetyNet's SafetyNetApi (play-services-safetynet has no support-library build on the registry): the
 * answers of the Play Protect calls.
 */
package com.google.android.gms.safetynet;

import java.util.List;

public interface SafetyNetApi {

    /** Whether Play Protect's "Verify apps" is on. */
    class VerifyAppsUserResponse {
        private final boolean enabled;

        VerifyAppsUserResponse(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isVerifyAppsEnabled() {
            return enabled;
        }
    }

    /** The apps Play Protect reports as harmful. */
    class HarmfulAppsResponse {
        private final List<HarmfulAppsData> harmfulApps;

        HarmfulAppsResponse(List<HarmfulAppsData> harmfulApps) {
            this.harmfulApps = harmfulApps;
        }

        public List<HarmfulAppsData> getHarmfulAppsList() {
            return harmfulApps;
        }
    }
}

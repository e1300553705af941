/*
 * Plain stand-in for SafetyNet's entry point (play-services-safetynet has no support-library build on the registry
 * and Play services are not here): hands out the SafetyNetClient that keeps this app's Play Protect state.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class SafetyNet {

    // One Play Protect state per running application.
    private static final Map<Context, SafetyNetClient> CLIENTS = new WeakHashMap<>();

    private SafetyNet() {
    }

    public static synchronized SafetyNetClient getClient(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SafetyNetClient client = CLIENTS.get(application);
        if (client == null) {
            client = new SafetyNetClient();
            CLIENTS.put(application, client);
        }
        return client;
    }
}

/*
 * Stand-in for Fabric Answers analytics: each logged event is written to the device log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Each log method only writes its type label and the event's attributes to the device log, unlike
 * Fabric's Answers, which uploads events.
 */
public class Answers extends Kit {
    private static final String TAG = "Answers";
    private static Answers instance;

    public Answers() {
        synchronized (Answers.class) {
            instance = this;
        }
    }

    public static synchronized Answers getInstance() {
        return instance != null ? instance : new Answers();
    }

    private void log(String type, AnswersEvent<?> event) {
        Log.i(TAG, type + " " + event);
    }

    public void logCustom(CustomEvent event) {
        log("custom", event);
    }

    public void logPurchase(PurchaseEvent event) {
        log("purchase", event);
    }

    public void logContentView(ContentViewEvent event) {
        log("contentView", event);
    }

    public void logRating(RatingEvent event) {
        log("rating", event);
    }

    public void logAddToCart(AddToCartEvent event) {
        log("addToCart", event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log("startCheckout", event);
    }
}

/*
 * Stand-in for Fabric's Kit: the base of the kits passed to Fabric.with (Answers, Crashlytics).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}

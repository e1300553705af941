/*
 * A static comparison helper that ranks false before true. Equal values give 0.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.util;

public class BooleanSorter {
    /**
     * Orders false before true.
     */
    public static int compare(boolean lhs, boolean rhs) {
        return lhs == rhs ? 0 : (lhs ? 1 : -1);
    }
}

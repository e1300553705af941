package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple holder for a long value.
 */
public class TimestampHolder {

    /**
     * Stays 0 until setTime is called; no constructor sets it.
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple holder for a long value.
 */
public class FreeableSizeChangedEvent {

    /**
     * Stays 0 until setBytes is called; no constructor sets it.
     */
    private long bytes;

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }
}

package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String array and an adapter position.
 */
public class UninstallRequestEvent {

    /**
     * position is stored apart from names and is never checked against names.length.
     */
    private String[] names;
    private int position;

    public UninstallRequestEvent(String[] names, int position) {
        this.names = names;
        this.position = position;
    }

    public String[] getNames() {
        return names;
    }

    public int getPosition() {
        return position;
    }

}

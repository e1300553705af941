package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class MessageHolder {

    /**
     * Fixed at construction; a null message is stored and returned as given.
     */
    private String message;

    public MessageHolder(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}

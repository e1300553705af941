package com.BeldaVex.CleanMyAndroid.event;

import java.io.File;
import java.util.ArrayList;

/**
 * A simple wrapper for a list of files.
 */
public class FileListHolder {

    /**
     * Holds the list reference as passed, so later changes by the sender show here.
     */
    private ArrayList<File> files;

    public FileListHolder(ArrayList<File> files) {
        this.files = files;
    }

    public ArrayList<File> getFiles() {
        return files;
    }
}

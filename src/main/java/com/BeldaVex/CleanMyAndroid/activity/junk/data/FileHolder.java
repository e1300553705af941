/*
 * Pairs a file with its size for the junk lists, adds a marked flag and a kind code, and crosses a
 * Parcel as just the file and size; compareTo orders holders by size.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileHolder implements Parcelable, Comparable<FileHolder> {

    // Parcelling part
    static final Creator<FileHolder> CREATOR = new Creator<FileHolder>() {
            public FileHolder createFromParcel(Parcel in) {
                return new FileHolder(in);
            }

            public FileHolder[] newArray(int size) {
                return new FileHolder[size];
            }
    };
	public File file;
	public double size;
    protected FileHolder(Parcel in) {
        file = (File) in.readSerializable();
        size = in.readDouble();
    }
	private boolean marked = false;
	public int kind = 8;

	public FileHolder(File file, double size) {
		this.file = file;
		this.size = size;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	/**
	 * Builds the key from the path's hashCode, e.g. a hash of 12345 gives "12345_temp"; a null
	 * file yields an empty key.
	 */
	public String getTempName() {
		if (file == null) return "";
		return "" + file.toString().hashCode() + "_temp";
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(file);
        dest.writeDouble(size);
    }

    @Override
    public int compareTo(FileHolder another) {
        return compareBySize(another);
    }

    /**
     * The size difference is cast to int, so only whole units count: 10.7 against 10.2 gives (int)
     * 0.5, which is 0, and the two compare as equal.
     */
    public int compareBySize(FileHolder other) {
        return (int) (size - other.size);
    }
}

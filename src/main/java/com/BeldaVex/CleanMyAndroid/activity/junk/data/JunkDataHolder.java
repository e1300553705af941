/*
 * Wraps a list of FileHolder entries so they can pass through a Parcel as one object.
 * writeTypedList is paired with createTypedArrayList over FileHolder.CREATOR, so each entry comes
 * back with its file and size only.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JunkDataHolder implements Parcelable {
    public static final Parcelable.Creator<JunkDataHolder> CREATOR = new Parcelable.Creator<JunkDataHolder>() {
        @Override
        public JunkDataHolder createFromParcel(Parcel source) {
            return new JunkDataHolder(source);
        }

        @Override
        public JunkDataHolder[] newArray(int size) {
            return new JunkDataHolder[size];
        }
    };
	private ArrayList<FileHolder> holders;

    public JunkDataHolder() {
        this.holders = new ArrayList<>();
    }

    /**
     * getHolders returns this same list, so entries added here are visible to anyone who already
     * fetched it.
     */
    public void addHolder(FileHolder holder) {
		holders.add(holder);
	}

    public ArrayList<FileHolder> getHolders() {
		return holders;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(holders);
	}

    protected JunkDataHolder(Parcel in) {
        this.holders = in.createTypedArrayList(FileHolder.CREATOR);
    }

}

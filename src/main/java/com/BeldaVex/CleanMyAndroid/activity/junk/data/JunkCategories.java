/*
 * Collects scan results into five FileHolder lists, one per junk kind, which are filled through
 * the add methods and read through the getters or getAllCategories. The getters return the lists
 * themselves, so changes made by callers show up here. clear ends the object's use by emptying and
 * nulling every list.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk.data;

import java.util.ArrayList;
import java.util.List;

public class JunkCategories {
	private List<FileHolder> thumbnails, systemCache, apks, appCache, emptyFolders;

	public JunkCategories() {
		thumbnails = new ArrayList<>();
		systemCache = new ArrayList<>();
		apks = new ArrayList<>();
		appCache = new ArrayList<>();
        emptyFolders = new ArrayList<>();
	}

	public void addThumbnail(FileHolder thumbnail) { thumbnails.add(thumbnail); }
	public void addSystemCache(FileHolder systemCache) { this.systemCache.add(systemCache); }
	public void addApk(FileHolder apk) { apks.add(apk); }
	public void addAppCache(FileHolder appCache) { this.appCache.add(appCache);}
    public void addEmptyFolder(FileHolder emptyFolder) { this.emptyFolders.add(emptyFolder);}

	/**
	 * True only when all five lists are empty; after clear it throws NullPointerException because
	 * the lists are null.
	 */
	public boolean isEmpty() {
		return (thumbnails.size() + systemCache.size() + apks.size() + appCache.size() + emptyFolders.size()) == 0;
	}

	public List<FileHolder> getSystemCache() { return systemCache; }
	public List<FileHolder> getThumbnails() { return thumbnails; }
	public List<FileHolder> getApks() { return apks; }
	public List<FileHolder> getAppCache() { return appCache; }
    public List<FileHolder> getEmptyFolders() { return emptyFolders; }

	/**
	 * Each list is emptied before it is dropped, so a caller still holding it from a getter sees
	 * it empty; the null checks make a second call do nothing.
	 */
	public void clear() {
		if (thumbnails != null) {
			thumbnails.clear();
			thumbnails = null;
		}
		if (systemCache != null) {
			systemCache.clear();
			systemCache = null;
		}
		if (apks != null) {
			apks.clear();
			apks = null;
		}
		if (appCache != null) {
			appCache.clear();
			appCache = null;
		}
        if (emptyFolders != null) {
            emptyFolders.clear();
            emptyFolders = null;
        }
	}

	/**
	 * Builds a new outer list on each call in a fixed order: app cache, system cache, APKs, empty
	 * folders, thumbnails. Callers that index it depend on this order, and after clear it holds
	 * five nulls.
	 */
	public List<List<FileHolder>> getAllCategories() {
		List<List<FileHolder>> result = new ArrayList<>();
		result.add(appCache);
		result.add(systemCache);
		result.add(apks);
        result.add(emptyFolders);
		result.add(thumbnails);
		return result;

	}
}

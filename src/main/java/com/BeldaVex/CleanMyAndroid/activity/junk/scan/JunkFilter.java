/*
 * Scans device storage for junk on a background thread and reports the result through EventBus.
 * ScanTask first looks for app cache folders under the Android folder of primary storage, and of
 * other mounted volumes when that is enabled. It then examines the entries of the external storage
 * directory for thumbnail folders, hidden files and folders, empty folders and APK files. Each
 * find becomes a FileHolder in the task's JunkCategories, and its size is added to totalSize when
 * DeleteChecker reports its key as checked. If the task is not cancelled, onPostExecute posts a
 * JunkScanEndedEvent with those categories; release cancels the task and discards them.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk.scan;

import android.os.AsyncTask;
import android.os.Environment;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.FileHolder;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;
import com.BeldaVex.CleanMyAndroid.event.JunkScanEndedEvent;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.storage.prefs.DeleteChecker;
import com.base.context.ContextHelper;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JunkFilter {

	public static class ScanTask extends AsyncTask<Void, Void, ArrayList<String>> {
		/**
		 * Static, so the verified package list that isVerifiedJunkApp loads is shared by every
		 * task in the process.
		 */
		private static HashMap<String, String> verifiedAppCache = new HashMap<String, String>();
		private final String tag = JunkFilter.class.getSimpleName();
		private final String androidFolderName = "/Android/", apkExtension = ".apk", thumbnailFolderName = ".thumbnails";
		private JunkCategories categories = new JunkCategories();
		/**
		 * isCommonFolder matches these exactly and case-sensitively; empty folders with these
		 * names are not reported.
		 */
		private String[] commonFolderNames = {"Download", "Music", "DCIM", "Pictures", "Movies"};
		private double totalSize = 0.0;

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			DebugLogger.logDebug(tag, "Starting SD Scan");
			DebugLogger.logDebug(tag, "Starting App Junk Scan");
			// Cancellation is checked only before each phase, so a cancel during the app cache
			// scan skips the storage scan, while a phase that has started runs to its end.
			if(!isCancelled())
				scanAppCaches();

			DebugLogger.logDebug(tag, "Starting File Junk Scan");
			if(!isCancelled())
				scanSdCard();

			DebugLogger.logDebug(tag, "Finishing Junk Scans");
			return new ArrayList<>();
		}

		@Override
		protected void onPostExecute(ArrayList<String> scanResult) {
			// Runs on the main thread; skipping the post after cancel stops a released task, whose
			// categories are null, from sending an event.
			if (!isCancelled())
				EventBus.getDefault().post(new JunkScanEndedEvent(categories));
		}

		private void scanSdCard() {
			scanFolder(Environment.getExternalStorageDirectory());
		}

		private void scanFolder(File file) {
			if (file != null) {
				// An exception while listing or sizing ends this folder's scan; it is logged and
				// the entries not yet visited are skipped.
				try {
					File[] files = file.listFiles();
					if (files != null) {
						for (File f : files) {
							if (f.isDirectory()) {
								if (!f.getName().equals(androidFolderName)) {
									// A .thumbnails folder is recorded whole as one thumbnail
									// entry, and its contents are not examined.
									if (f.getName().equals(thumbnailFolderName)) {
										double size = SizeFormatter.getSize(f);
										FileHolder holder = new FileHolder(f, size);
										if (categories != null)
											categories.addThumbnail(holder);

										if (DeleteChecker.isChecked(holder.getTempName(), true)) {
                                            DebugLogger.logDebug(tag, "Adding " + f.getName() + " to Thumbnail Cache delete");
                                            totalSize += size;
										}
									}
									else if (f.getName().startsWith(".")) {
										double size = SizeFormatter.getSize(f);
										FileHolder holder = new FileHolder(f, size);
										// Hidden folders whose name contains ".fr" are left out
										// entirely; all other hidden folders count as system
										// cache.
										if (!f.getName().contains(".fr")) {
											if (categories != null)
												categories.addSystemCache(holder);
											if (DeleteChecker.isChecked(holder.getTempName(), true)) {
                                                DebugLogger.logDebug(tag, "Adding " + f.getName() + " to System Cache delete");
			                                    totalSize += size;
                                            }
										}
									}
									else if(f.listFiles() != null) {
                                        try {
                                            // A folder with no entries is reported unless its name
                                            // is one of the common media folders; an exception
                                            // here is logged and the loop moves on to the next
                                            // entry.
                                            if (f.listFiles().length == 0 && !isCommonFolder(f.getName())) {
                                                double size = SizeFormatter.getSize(f);
                                                FileHolder holder = new FileHolder(f, size);
                                                if (categories != null)
                                                    categories.addEmptyFolder(holder);

                                                if (DeleteChecker.isChecked(holder.getTempName(), true)) {
                                                    DebugLogger.logDebug(tag, "Adding " + f.getName() + " to Empty Folder delete");
                                                    totalSize += size;
                                                }
                                            }
                                        }catch(Exception f_e) {DebugLogger.logException(f_e);}
									}
								}
								else
									scanFolder(f);
							}
							else {
								// For plain files, any name ending in .apk is an APK entry, and
								// hidden files other than .nomedia count as system cache.
								if (f.getName().endsWith(apkExtension)) {
									double size = SizeFormatter.getSize(f);
									FileHolder holder = new FileHolder(f, size);
                                    if (categories != null)
                                        categories.addApk(holder);

                                    if (DeleteChecker.isChecked(holder.getTempName(), true)) {
                                        DebugLogger.logDebug(tag, "Adding " + f.getName() + " to Obsolete APK delete");
                                       totalSize += size;
                                   }
								}
								else if (f.getName().startsWith(".") && !f.getName().equals(".nomedia")) {
									double size = SizeFormatter.getSize(f);
									FileHolder holder = new FileHolder(f, size);
									if (categories != null)
										categories.addSystemCache(holder);
									if (DeleteChecker.isChecked(holder.getTempName(), true)) {
                                        DebugLogger.logDebug(tag, "Adding " + f.getName() + " to System Cache delete");
                                        totalSize += size;
                                    }
								}
							}

						}
					}

				}catch (Exception e) {DebugLogger.logException(e);}
			}
		}

		private void scanAppCaches() {
			try {
				File sd = Environment.getExternalStorageDirectory();
				// new File drops the trailing slash of "/Android/", and joinPath appends the rest
				// to the storage path, e.g. "/storage/emulated/0" becomes
				// "/storage/emulated/0/Android".
				File androidFolder = new File(androidFolderName);
				File cacheFolderSd = new File(joinPath(sd.getPath(), androidFolder.getPath()));
				scanAppCacheFolder(cacheFolderSd);

				// Extra volumes are scanned only when secondary scanning is not disabled, the
				// JUNK_SCAN_EXTERNAL_CACHE setting is checked, external storage is mounted and
				// volume paths are available.
				if (!ApiClientFactory.isSecondaryScanDisabled()){
					if (DeleteChecker.isChecked(ContextHelper.getString(R.string.JUNK_SCAN_EXTERNAL_CACHE), true)) {
						if(SizeFormatter.isExternalStorageMounted()){
							if(SizeFormatter.getMountedVolumePaths() != null){
								for(String externalDrive : SizeFormatter.getMountedVolumePaths()) {
									File drive = new File(SizeFormatter.toStoragePath(externalDrive));
									cacheFolderSd = new File(joinPath(drive.getPath(), androidFolder.getPath()));
									scanAppCacheFolder(cacheFolderSd);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {DebugLogger.logException(e);}
		}

		/**
		 * Treats any subfolder whose name contains a dot as one app's cache and recurses into the
		 * rest, so from Android it passes through data to reach folders such as com.example.app;
		 * plain files are ignored.
		 */
		private void scanAppCacheFolder(File folder) {
			if (folder != null) {
				File[] files = folder.listFiles();
				if (files != null) {
					for (File file : files) {
						if (file.isDirectory()) {
							if (file.getName().contains(".")) {
								DebugLogger.logDebug(tag, "App Cache " + file.getName());
								double size = SizeFormatter.getSize(file);
								FileHolder holder = new FileHolder(file, size);
								holder.setMarked(true);
								// A zero-size result is neither listed nor counted, because both
								// branches below also require size above zero.
								if (size > 0 && categories != null) {
									categories.addAppCache(holder);
								}
		                        // Caches of apps that are not verified junk are checked with false
		                        // as the second argument, and verified ones with true.
		                        if(!isVerifiedJunkApp(file.getName())){
		                            if (DeleteChecker.isChecked(holder.getTempName(), false) && size > 0){
										DebugLogger.logDebug(tag, "Adding " + file.getName() + " Size: " + size + " to App Cache delete");
		                                totalSize += size;
		                            }
		                        }
		                        else if (DeleteChecker.isChecked(holder.getTempName(), true) && size > 0){
									DebugLogger.logDebug(tag, "Adding " + file.getName() + " to App Cache delete");
		                                totalSize += size;
		                        }
							} else {
								scanAppCacheFolder(file);
							}
						}
					}
				}
			}
		}

	    /**
	     * The File(parent, child) constructor appends an absolute second part to the first instead
	     * of replacing it.
	     */
	    private static String joinPath(String one, String two) {
	        File f = new File(one);
	        return new File(f, two).getPath();
	    }

		private boolean isCommonFolder(String name) {
			for (String folderName : commonFolderNames) {
				if (folderName.equals(name)) {
					return true;
				}
			}
			return false;
		}

		// Packages that are not installed count as verified junk.
		public static boolean isVerifiedJunkApp(String packageName){
			// The resource list is loaded only while the map is empty, so an empty array would be
			// read again on every call.
			if(verifiedAppCache.size() == 0){
				for(String name : ContextHelper.getResources().getStringArray(R.array.verified_junk_cleaner_apps)){
					verifiedAppCache.put(name, "");
				}
			}
	        // An installed package counts only when the resource list names it.
	        return isInstalled(packageName) ? (verifiedAppCache.get(packageName) != null) : true;
	    }

	    private static boolean isInstalled(String packageName) {
	        try {
	           // getPackageInfo throws when the package is not installed, and any exception here
	           // is taken to mean not installed.
	           ContextHelper.getPackageManager().getPackageInfo(packageName, 0);
	           return true;
	        }
	        catch (Exception e) {}
	        return false;
	    }

		/**
		 * After this call getCategories() returns null and this task records and posts nothing more.
		 */
		public void release() {
			// Cancelling first makes onPostExecute skip its post and keeps doInBackground from
			// starting its next phase; the categories != null checks in the scans then keep a
			// running phase from adding to the cleared object.
			cancel(true);
			categories.clear();
			categories = null;
			System.gc();
		}

		public JunkCategories getCategories() {return categories;}
	}
}

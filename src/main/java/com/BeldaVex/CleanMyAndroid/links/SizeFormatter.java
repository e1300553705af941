/*
 * Measures internal storage, external storage, RAM and file trees, and turns byte counts into
 * short text. Storage figures come from StatFs on the data directory plus each removable volume
 * parsed from the output of the mount command. The byte-count readers catch failures, log them
 * through DebugLogger and return 0. The Total and Available pairs feed the used-space text,
 * percent and fraction methods, while formatSize and formatSizeWithThreshold render bytes with
 * 1024-based units. ApiClientFactory checks choose between long and int StatFs getters and between
 * ActivityManager memory info and other sources.
 */
package com.BeldaVex.CleanMyAndroid.links;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.base.context.ContextHelper;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SizeFormatter {

    /**
     * Only MEDIA_MOUNTED counts; a volume mounted read-only reports MEDIA_MOUNTED_READ_ONLY and
     * gives false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getTotalStorageText() {
        // The double total is truncated to long, so formatSize(long) works on whole bytes and
        // truncates again in its own divisions.
        return formatSize((long) getTotalStorageBytes());
    }

    public static String getUsedStorageText() {
        // Used space is total minus available, both summed over internal and external volumes;
        // e.g. 64 GB total and 16 GB free gives "48GB".
        return formatSize((long) (getTotalStorageBytes() - getAvailableStorageBytes()));
    }

    public static double getAvailableInternalBytes() {
        double size = 0;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize, availableBlocks;
            // The long getters are used where supported; the fallback uses the deprecated int
            // getters, whose results are widened to long before the multiplication.
            if (ApiClientFactory.supportsLongStatFs()) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                //noinspection deprecation
                availableBlocks = stat.getAvailableBlocks();
            }
            size = (blockSize) * (availableBlocks);
        } catch (Exception e) {
            // Any failure, such as StatFs rejecting the path, is logged and leaves size at 0.
            DebugLogger.logException(e);
        }
        return size;
    }

    @SuppressLint("NewApi")
    public static double getTotalInternalBytes() {
        double size = 0;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize, totalBlocks;
            if (ApiClientFactory.supportsLongStatFs()) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                //noinspection deprecation
                totalBlocks = stat.getBlockCount();
            }
            size = (blockSize) * (totalBlocks);
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return size;
    }

    /**
     * Keeps the last path segment, slash included, under /storage: "/mnt/media_rw/sdcard1" becomes
     * "/storage/sdcard1". null gives an empty string. Paths from getMountedVolumePaths all start
     * with "/", so lastIndexOf always finds a slash for them.
     */
    public static String toStoragePath(String mountPoint) {
        String result = "";
        if (mountPoint != null) {
            result = "/storage" + mountPoint.substring(mountPoint.lastIndexOf("/"));
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static double getAvailableExternalBytes() {
        double size = 0;
        try {
            long total = 0;
            // When external storage is not mounted, the volume list is never read and the result
            // is 0.
            if (isExternalStorageMounted()) {
                HashSet<String> mountedVolumes = getMountedVolumePaths();
                for (String volume : mountedVolumes) {
                    String storagePath = toStoragePath(volume);
                    File externalFilesDir = new File(storagePath);
                    StatFs stat = new StatFs(externalFilesDir.getPath());
                    long blockSize, availableBlocks;
                    if (ApiClientFactory.supportsLongStatFs()) {
                        blockSize = stat.getBlockSizeLong();
                        availableBlocks = stat.getAvailableBlocksLong();
                    } else {
                        blockSize = stat.getBlockSize();
                        //noinspection deprecation
                        availableBlocks = stat.getAvailableBlocks();
                    }
                    total += (blockSize) * (availableBlocks);
                }
            }
            // size is set only after every volume has been summed, so a StatFs failure on any
            // single volume leaves the whole result at 0 rather than a partial sum.
            size = total;
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return size;
    }

    @SuppressLint("NewApi")
    public static double getTotalExternalBytes() {
        double size = 0;
        try {
            long total = 0;
            if (isExternalStorageMounted()) {
                // Same walk and the same all-or-nothing failure rule as getAvailableExternalBytes,
                // summing block counts instead of free blocks.
                HashSet<String> mountedVolumes = getMountedVolumePaths();
                for (String volume : mountedVolumes) {
                    String storagePath = toStoragePath(volume);
                    File externalFilesDir = new File(storagePath);
                    StatFs stat = new StatFs(externalFilesDir.getPath());
                    long blockSize, totalBlocks;
                    if (ApiClientFactory.supportsLongStatFs()) {
                        blockSize = stat.getBlockSizeLong();
                        totalBlocks = stat.getBlockCountLong();
                    } else {
                        blockSize = stat.getBlockSize();
                        //noinspection deprecation
                        totalBlocks = stat.getBlockCount();
                    }
                    total += (blockSize) * (totalBlocks);
                }
            }
            size = total;
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return size;
    }

    public static double getAvailableStorageBytes() {
        return getAvailableInternalBytes() + getAvailableExternalBytes();
    }

    public static double getTotalStorageBytes() {
        return getTotalInternalBytes() + getTotalExternalBytes();
    }

    /**
     * Reads all four byte counts afresh and formats with one decimal in the app's configured
     * locale; e.g. 64 GB total and 16 GB free gives "75.0%", or "75,0%" in locales that use a
     * decimal comma.
     */
    public static String getStorageUsagePercent() {
        double total = getTotalInternalBytes() + getTotalExternalBytes();
        double used = total - (getAvailableInternalBytes() + getAvailableExternalBytes());
        double percent = (used / total) * 100;
        return String.format(ContextHelper.getResources().getConfiguration().locale, "%.1f", percent) + "%";
    }

    /**
     * Used RAM divided by total RAM, e.g. 4 GB total and 1 GB available gives 0.75.
     * getTotalMemoryBytes is read twice here.
     */
    public static float getMemoryUsageFraction() {
        return (float) ((getTotalMemoryBytes() - getAvailableMemoryBytes()) / getTotalMemoryBytes());
    }

    /**
     * The total is read once, so the numerator and the denominator use the same value.
     */
    public static float getStorageUsageFraction() {
        double total = getTotalStorageBytes();
        return (float) ((total - getAvailableStorageBytes()) / total);
    }

    /**
     * Divides by 1024 at most three times, so anything larger still shows in GB. The long
     * divisions truncate, e.g. 1536 gives "1KB". Values below 1024 keep the "B " suffix with its
     * trailing space.
     */
    public static String formatSize(long bytes) {
        String suffix = "B ";
        if (bytes >= 1024) {
            suffix = "KB";
            bytes = (long) (bytes / 1024.0);
            if (bytes >= 1024) {
                suffix = "MB";
                bytes /= 1024;
                if (bytes >= 1024) {
                    suffix = "GB";
                    bytes /= 1024;
                }
            }
        }
        return NumberFormat.getInstance().format(bytes) + suffix;
    }

    /**
     * Keeps the fraction through the divisions and rounds once at the end, so 1536.0 gives "2KB"
     * where the long overload gives "1KB". Values under 1024 get no unit suffix at all.
     */
    public static String formatSize(double bytes) {
        String suffix = "";
        if (bytes >= 1024.0) {
            suffix = "KB";
            bytes = bytes / 1024.0;
            if (bytes >= 1024) {
                suffix = "MB";
                bytes /= 1024.0;
                if (bytes >= 1024) {
                    suffix = "GB";
                    bytes /= 1024.0;
                }
            }
        }
        // Math.round returns a whole number that is stored back as a double, so NumberFormat
        // prints no decimals, only default-locale grouping.
        bytes = Math.round(bytes);
        return NumberFormat.getInstance().format(bytes) + suffix;
    }

    /**
     * Like formatSize(double), but a megabyte value within 10% of 1024 is shown as "1GB". That
     * covers MB values from about 931 (1024 / 1.1) up to just under 1024; e.g. 950 MB gives 950 *
     * 1.1 = 1045, which is at least 1024, so the result is "1GB".
     */
    public static String formatSizeWithThreshold(double bytes) {
        String suffix = "";
        if (bytes >= 1024.0) {
            suffix = "KB";
            bytes = bytes / 1024.0;
            if (bytes >= 1024) {
                suffix = "MB";
                bytes /= 1024.0;
                if (bytes >= 1024) {
                    suffix = "GB";
                    bytes /= 1024.0;
                } else if (bytes * 1.1 >= 1024) {     //places units as GB when close to a gigabyte (even when under)
                    suffix = "GB";
                    bytes = 1.0;
                }
            }
        }
        bytes = Math.round(bytes);
        return NumberFormat.getInstance().format(bytes) + suffix;
    }

    public static double getAvailableMemoryBytes() {
        double availableMemory = 0;
        try {
            // With memory info support, availMem from ActivityManager.getMemoryInfo is returned in
            // bytes; any failure is logged and gives 0.
            if (ApiClientFactory.supportsMemoryInfo()) {
                ActivityManager memManager = (ActivityManager) ContextHelper.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                memManager.getMemoryInfo(memInfo);
                availableMemory = memInfo.availMem;
            } else {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize, availableBlocks;
                if (ApiClientFactory.supportsLongStatFs()) {
                    blockSize = stat.getBlockSizeLong();
                    availableBlocks = stat.getAvailableBlocksLong();
                    availableMemory = blockSize * availableBlocks;
                } else {
                    blockSize = stat.getBlockSize();
                    //noinspection deprecation
                    availableBlocks = stat.getAvailableBlocks();
                    availableMemory = blockSize * availableBlocks;
                }
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return availableMemory;
    }

    public static String getMemoryUsagePercent() {
        String text;
        // When totalMem is supported, both values come from one MemoryInfo snapshot and show no
        // decimals, e.g. 4 GB total and 1 GB free gives "75%". Otherwise getTotalMemoryBytes is
        // read twice and the text has one decimal.
        if (ApiClientFactory.supportsTotalMemory()) {
            double availableMemory, totalMemory;

            ActivityManager memManager = (ActivityManager) ContextHelper.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            memManager.getMemoryInfo(memInfo);
            availableMemory = memInfo.availMem;
            totalMemory = memInfo.totalMem;
            text = String.format(ContextHelper.getResources().getConfiguration().locale, "%.0f", (totalMemory - availableMemory) / totalMemory * 100) + "%";
        } else {
            text = String.format(ContextHelper.getResources().getConfiguration().locale, "%.1f", ((getTotalMemoryBytes() - getAvailableMemoryBytes()) / getTotalMemoryBytes() * 100)) + "%";
        }

        return text;
    }

    /**
     * When memory info is not supported, reads the first line of /proc/meminfo and converts its kB
     * number to bytes, e.g. "MemTotal: 2048000 kB" gives 2097152000.
     */
    public static double getTotalMemoryBytes() {
        double totalMemory = 0;
        try {
            if (ApiClientFactory.supportsMemoryInfo()) {
                ActivityManager memManager = (ActivityManager) ContextHelper.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                memManager.getMemoryInfo(memInfo);
                totalMemory = memInfo.totalMem;
            } else {
                //Otherwise, use a RandomAccessFile to read the /proc/meminfo file to obtain the value
                try {
                    RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
                    String load = reader.readLine();

                    // Get the Number value from the string
                    Pattern p = Pattern.compile("(\\d+)");
                    Matcher m = p.matcher(load);
                    String value = "";
                    // Each find overwrites value, so the last run of digits on the line wins. A
                    // line with no digits leaves value empty, and parseDouble then throws; the
                    // outer catch logs it and the method returns 0.
                    while (m.find()) {
                        value = m.group(1);
                    }
                    reader.close();

                    totalMemory = Double.parseDouble(value);
                    totalMemory *= 1024.0;

                } catch (IOException ex) {
                    DebugLogger.logException(ex);
                }
            }

        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return totalMemory;
    }

    /**
     * Runs the mount command with stderr merged into stdout. It keeps the mount points of
     * vold-managed volumes that use vfat, ntfs, exfat, fat32, ext3 or ext4 and show rw.
     */
    public static HashSet<String> getMountedVolumePaths() {
        HashSet<String> volumeList = new HashSet<>();
        String rawVolumeList = "";
        try {
            ProcessBuilder cmd;
            Process process;
            cmd = new ProcessBuilder().command("mount").redirectErrorStream(true);
            process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            int count;
            // Chunks are decoded with the default charset as they arrive. If the command cannot
            // start, the text stays empty and an empty set is returned.
            while ((count = in.read(re)) != -1) {
                rawVolumeList += new String(re, 0, count);
            }
            in.close();
            // Waited for only after the output is read, so a full pipe cannot block the command.
            process.waitFor();
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        String[] dirs = rawVolumeList.split("\n");
        for (String dir : dirs) {
            // Lines that mention asec, in any case, are dropped before the filesystem test.
            if (dir.toLowerCase(Locale.US).contains("asec")) continue;
            if (dir.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                // From a matching line, every space-separated token that starts with "/" is kept
                // unless it contains vold. So "/dev/block/vold/public /mnt/media_rw/sdcard1 vfat
                // rw" yields "/mnt/media_rw/sdcard1", and the set drops repeats.
                String[] parts = dir.split(" ");
                for (String part : parts) {
                    if (part.startsWith("/"))
                        if (!part.toLowerCase(Locale.US).contains("vold"))
                            volumeList.add(part);
                }
            }
        }
        return volumeList;
    }

    /**
     * A plain file returns its length. A directory returns the summed lengths of every entry
     * beneath it, directories included, walked breadth-first with the list as a queue. null or
     * missing input gives 0, directories whose listFiles returns null or nothing are skipped, and
     * any exception resets the total to 0.
     */
    public static long getSize(File f) {
        long size = 0;
        try {
            if (f == null || !f.exists()) return size;
            if (!f.isDirectory()) {
                return f.length();
            }
            List<File> dirs = new LinkedList<>();
            dirs.add(f);
            while (!dirs.isEmpty()) {
                File dir = dirs.remove(0);
                if (!dir.exists()) continue;
                File[] listFiles = dir.listFiles();
                if (listFiles == null || listFiles.length == 0) continue;
                for (File file : listFiles) {
                    size += file.length();
                    if (file.isDirectory())
                        dirs.add(file);
                }
            }
        } catch (Exception e) {
            size = 0;
        }

        return size;
    }

    public static boolean isLowMemoryDevice() {
        ActivityManager actManager = (ActivityManager) ContextHelper.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long totMem = memInfo.totalMem;
        // totalMem is in bytes, so the limit is 2000 MB.
        return totMem < 2000L * 1024 * 1024 || !ApiClientFactory.isHighEndDevice();
    }
}

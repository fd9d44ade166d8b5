/*
 * File helpers that accept null: a path becomes a File, or null when it is empty, and existence
 * and type checks guard every operation. Sizes are summed recursively and formatted as KB, MB or
 * GB text. deleteDir recurses into subdirectories first, because a directory can be removed only
 * once it is empty.
 */
package com.r631124414.wde.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * File helpers for the cache screen and the photo upload.
 */
public class FileUtil {

    public static File getFileByPath(String filePath) {
        // A null or empty path gives null, which the checks below treat as not existing.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * The total size of the files under the directory, e.g. "12.5KB".
     */
    public static String getDirSize(File dir) {
        return formatSize(getDirLength(dir));
    }

    public static String getFileSize(File file) {
        return formatSize(isFile(file) ? file.length() : 0);
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            // A directory that does not exist counts as already deleted.
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The results of child deletions are ignored; a child that remains makes the
                    // final dir.delete return false.
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        // A missing file counts as deleted. A directory is refused and gives false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    private static long getDirLength(File dir) {
        long len = 0;
        // A missing path or a non-directory sums to 0, and so does a null result from listFiles.
        File[] files = isDir(dir) ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                len += file.isDirectory() ? getDirLength(file) : file.length();
            }
        }
        return len;
    }

    private static String formatSize(long byteNum) {
        // For example, 1536 bytes is 1.5 kb and prints "1.5KB"; 5242880 bytes is 5120 kb, not
        // below 1024, so it prints "5.0MB". Locale.US keeps the decimal separator a dot.
        double kb = byteNum / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        } else if (kb < 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", kb / 1024);
        }
        return String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }
}

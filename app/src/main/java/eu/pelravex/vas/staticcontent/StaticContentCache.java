/*
 * Class-load initialization picks two cache directories, each stored with the cache type whose
 * directory was actually chosen. selectLocation tries a preferred type and falls back when that
 * directory cannot be read or written. trimCaches measures each directory recursively and, when
 * one exceeds its type's limit, hands it to a background DeleteTask, which also wipes every file
 * validity record.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Environment;
import android.util.Pair;

import java.io.File;

import eu.pelravex.vas.system.VasContext;

/**
 Manages application caches. Depending on unit, it is located internally or externally. Can clear a cache if its size limit is exceeded.
 */
public class StaticContentCache {
	private static File internaCacheDir;
	private static File externalCacheDir;
	private static StaticContentCacheType internalCacheType;
	private static StaticContentCacheType externalCacheType;

	static {
		// External is set up first; both run once when the class loads, before any getter is used.
		initExternal();
		initInternal();
	}

	/**
	 * @param dir
	 *            - starting point for algorithm
	 * @param cacheSize
	 *            - size counted so far
	 * @return whole application cache size
	 */
	private static long directorySize(File dir, long cacheSize) {
		File[] files = dir.listFiles();
		if (files == null) {
			return cacheSize;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Recursion threads the running total through nested directories; a directory
				// whose listing is null leaves the total unchanged.
				cacheSize = directorySize(file, cacheSize);
			} else {
				cacheSize += file.length();
			}
		}

		return cacheSize;
	}

	private static Pair<File, StaticContentCacheType> selectLocation(StaticContentCacheType preferred, StaticContentCacheType fallback) {
		File file = preferred.getLocation();
		file.mkdirs();
		if (isUnusable(file)) {
			file = fallback.getLocation();
			file.mkdirs();
		} else {
			// The returned type always matches the returned directory: the fallback when the
			// preferred one is unusable, the preferred otherwise.
			fallback = preferred;
		}
		return Pair.create(file, fallback);
	}

	public static void clearCaches() {
		deleteAsync(new File[] { externalCacheDir, internaCacheDir });
	}

	private static void trimToLimit(File dir, StaticContentCacheType cacheType) {
		long totalSize = directorySize(dir, 0);
		if (totalSize > cacheType.getLimit()) {
			// Nothing is trimmed selectively: exceeding the limit by one byte schedules removal of
			// every top-level entry.
			deleteAsync(dir);
		}
	}

	private static void deleteAsync(File... dirs) {
		VasContext.getInstance().getCache().executeInBackground(new DeleteTask(dirs));
	}

    public static void trimCaches() {
        trimToLimit(externalCacheDir, externalCacheType);
        trimToLimit(internaCacheDir, internalCacheType);
    }

	static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
                // File.delete fails on non-empty subdirectories, so only files and empty
                // subdirectories directly inside dir are removed.
                file.delete();
			}
            // All validity records are cleared, not just those for this directory, so files kept
            // in the other cache directory lose their records too.
            FilesDataDao dao = new FilesDataDao(VasContext.getInstance());
            dao.begin();
            dao.deleteAll();
            dao.end();
		}
	}

	public static File getExternalDir() {
		// Re-runs selection when the external directory no longer exists or has lost read or write
		// permission.
		if (!externalCacheDir.exists() || isUnusable(externalCacheDir)) {
			initExternal();
		}
		return externalCacheDir;
	}

	private static boolean isUnusable(File file) {
		return !file.canWrite() || !file.canRead();
	}

	public static File getInternalDir() {
		return internaCacheDir;
	}

	private static void initExternal() {
		StaticContentCacheType base = StaticContentCacheType.INTERNAL;
		// Without mounted external storage, both the preferred and the fallback choice are
		// internal.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = StaticContentCacheType.EXTERNAL;
		}
		Pair<File, StaticContentCacheType> selected = selectLocation(base, StaticContentCacheType.INTERNAL);
		externalCacheDir = selected.first;
        externalCacheType = selected.second;
	}

	private static void initInternal() {
		Pair<File, StaticContentCacheType> selected = selectLocation(StaticContentCacheType.INTERNAL, StaticContentCacheType.EXTERNAL);
		internaCacheDir = selected.first;
        internalCacheType = selected.second;
	}
}

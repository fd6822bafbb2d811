/*
 * Stand-in for the logging library's LoggerManager, which no package registry serves.
 * Only the members the app calls are here; logging goes to android.util.Log.
 */
package logging.core.impl;

import android.util.Log;

public final class LoggerManager {

	private static final LoggerManager instance = new LoggerManager();
	private int level = Log.VERBOSE;

	private LoggerManager() {
	}

	public static LoggerManager getLivingInstance() {
		return instance;
	}

	/**
	 * Sets the lowest android.util.Log priority (e.g. 6 = Log.ERROR) that is logged.
	 */
	public void init(int level) {
		this.level = level;
		Log.println(Log.INFO, "LoggerManager", "log level " + level);
	}
}

/*
 * Stand-in for the logging library's LoggerManager, which no package registry serves.
 * Only the members the app calls are here: init writes the priority it is given to android.util.Log
 * and filters nothing.
 */
package logging.core.impl;

import android.util.Log;

public final class LoggerManager {

	private static final LoggerManager instance = new LoggerManager();

	private LoggerManager() {
	}

	public static LoggerManager getLivingInstance() {
		return instance;
	}

	/**
	 * Logs, at INFO, the android.util.Log priority asked for (e.g. 6 = Log.ERROR).
	 */
	public void init(int level) {
		Log.println(Log.INFO, "LoggerManager", "log level " + level);
	}
}

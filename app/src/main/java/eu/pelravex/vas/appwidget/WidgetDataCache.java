package eu.pelravex.vas.appwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.appwidget.base.BaseWidgetConfig;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.system.VasContext;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Provides a variant of caching and retrieving data for App Widgets:
 * Firstly, it tries to get caching Parcelable info from Intent.
 * If Intent is empty tries to get Data from File Cache
 * If File Cache is also empty doesn't do anything
 */
public abstract class WidgetDataCache<WD extends Parcelable> {
	
	private final String extraKey;
	
	public WidgetDataCache(BaseWidgetConfig config) {
		// The intent extra key is the widget config's title, so the sender must use the same
		// title.
		this.extraKey = config.getTitle();
	}

	/**
	 * A null intent or a missing extra falls back to the file cache, and the cache may also return
	 * null.
	 */
	public WD resolveData(Intent intent, String currentEaCtx) {
		if (intent == null) {
			return loadFromCache(currentEaCtx);
		} else {
			final Parcelable shopListData = intent.getParcelableExtra(extraKey);
			if (shopListData == null) {
				return loadFromCache(currentEaCtx);
			} else {
				// Unchecked cast. A Parcelable of another type under this key fails with
				// ClassCastException at the caller.
				return (WD) shopListData;
			}
		}
	}

	private String cacheFileName(String currentEaCtx) {
        // One file per EA context, e.g. context "42" gives "WidgetFileCache42.xml".
        return "WidgetFileCache" + currentEaCtx + ".xml";
    }
	
	/**
	 * Reads from VasContext's cache directory. A missing file, read error or parse error is logged
	 * and yields null, never an exception.
	 */
	public WD loadFromCache(String currentEaCtx) {
		final String fileName = cacheFileName(currentEaCtx);
		BufferedInputStream cacheIn = null;
		try {
			final File file = new File(VasContext.getInstance().getCacheDir(), fileName);
			if (file.exists()) {
				cacheIn = new BufferedInputStream(new FileInputStream(file));
				final Parcelable cachedData = (Parcelable) ObjectUtils.uncheckedCast(XmlUtils.getSerializer().read(getDataClass(), cacheIn));
				return (WD) cachedData;
			} else {
				return null;
			}
		} catch (FileNotFoundException e) {
			Log.e("AppWidgetDataCarrier", "Cache File Not Found");
			return null;
		} catch (Exception e) {
			Log.e("AppWidgetDataCarrier", "Error while loading Widget Data From Cache " + e.getMessage());
			return null;
		} finally {
			if (cacheIn != null) {
				try {
					cacheIn.close();
				} catch (IOException e) {
					Log.e("AppWidgetDataCarrier", "Error while loading Widget Data From Cache " + e.getMessage());
				}
			}
		}
	}

	protected abstract Class<WD> getDataClass();
    
    /**
     * A null shopLists deletes the file, so the widget has no cached data left. Write errors are
     * logged and swallowed.
     */
    public void saveToCache(Context context, String currentEaCtx, ShopLists shopLists) {
        final String fileName = cacheFileName(currentEaCtx);
        try {
            final File file = new File(context.getCacheDir(), fileName);
            if (shopLists != null) {
                XmlUtils.getSerializer().write(shopLists, file);
            } else {
                file.delete();
            }
		} catch (Exception e) {
			Log.e("AppWidgetDataCarrier", "Error while saving widget data to Cache " + e.getMessage());
		}
	}
}

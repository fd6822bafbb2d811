/*
 * Loads a style declaration, then the drawables it names, and reports completion, all through the
 * FormBinder event bus. The constructor binds StyleDeclarationCallback and StyleReadyCallback to
 * their two action keys. loadDefaultStyle or loadStyle bind-or-defer the declaration listener with
 * a producer that reads either the bundled asset or a downloaded file. The resulting declaration
 * reaches applyStyle, which registers CallbackAssigner to store a setter in loadCallback and then
 * runs DrawableCacheLoader; when loading finishes, ResultCallback passes null to that setter. The
 * package-private fields are shared with the helper classes at the end of the file.
 */
package eu.pelravex.vas.vasstart;

import android.content.res.AssetManager;
import android.util.Log;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.LocalContentDownloader;
import eu.pelravex.vas.staticcontent.LocalContentType;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.staticcontent.StaticContentCache;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.staticcontent.StaticContentFormBinder;
import eu.pelravex.vas.staticcontent.StaticContentResolver;
import eu.pelravex.vas.staticcontent.StaticContentSource;
import eu.pelravex.vas.staticcontent.download.FileContentLoader;
import eu.pelravex.vas.staticcontent.download.StaticContentManager;
import eu.pelravex.vas.style.DrawableCacheLoader;
import eu.pelravex.vas.style.LocalStaticContent;
import eu.pelravex.vas.style.model.StyleDeclaration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StyleLoader {
	private FormBinder eventBus;
	private ValueSetter<Object> styleFilesListener = new StyleReadyCallback(this);
	private ValueSetter<StyleDeclaration> styleDeclarationListener = new StyleDeclarationCallback(this);
	/**
	 * Read by StyleReadyCallback when the files event fires.
	 */
	StyleContextProvider styleHandler;
	/**
	 * Written by CallbackAssigner and read in applyStyle after its bindOrDefer call.
	 */
	ValueSetter<Object> loadCallback;
	private CallbackBatcher<LocalStaticContent> contentCache;

	StyleLoader(FormBinder eventBus, StyleContextProvider styleHandler, CallbackBatcher<LocalStaticContent> contentCache) {
		this.eventBus = eventBus;
		this.styleHandler = styleHandler;
		this.contentCache = contentCache;

		eventBus.bind("STYLE_FILES_ACTION", styleFilesListener);
		eventBus.bind("STYLE_DECLARATION_ACTION", styleDeclarationListener);
	}
	
	public static StyleLoader create(FormBinder eventBus, StyleContextProvider styleHandler) {
		// Handlers are added in this order: a local drawable downloader, then a caching source on
		// the same internal directory. The batcher delivers results through a UI thread executor.
		StaticContentResolver<LocalStaticContent> contentResolver = new StaticContentResolver<LocalStaticContent>();
		File cr = StaticContentCache.getInternalDir();
		StaticContentSource cache = StaticContentFactory.createCachingSource(cr);
		contentResolver.addHandler(new LocalContentDownloader(cr, LocalContentType.DRAWABLE.createReader()));
		contentResolver.addHandler(cache);
		CallbackBatcher<LocalStaticContent> contentCache = new CallbackBatcher<LocalStaticContent>(new UiThreadExecutor(), contentResolver);
		return new StyleLoader(eventBus, styleHandler, contentCache);
	}

	void applyStyle(StyleDeclaration style) {
		// Runs before ResultCallback is built, because ResultCallback captures loadCallback at
		// that moment; if loadCallback is still null then, refresh does nothing.
		eventBus.bindOrDefer("STYLE_FILES_ACTION", styleFilesListener, new CallbackAssigner(this));

		// call style handler to update necessary styling info
		AppContext context = styleHandler.contextFor(style);
		new DrawableCacheLoader(context, contentCache).load(style, new ResultCallback(loadCallback));
	}

	public void loadDefaultStyle(AssetManager assets) {
		eventBus.bindOrDefer("STYLE_DECLARATION_ACTION", styleDeclarationListener, new DefaultStyleReader(assets));
	}

	public void loadStyle(String uri, StaticContentManager downloadClient) {
		eventBus.bindOrDefer("STYLE_DECLARATION_ACTION", styleDeclarationListener, //
				new StaticContentFormBinder(downloadClient, uri, new StyleDeclarationParser()));
		downloadClient.cancelAll();
	}

	/**
	 * Reads the default style bundled in the application assets.
	 */
	private static class DefaultStyleReader implements Queue<ValueSetter<StyleDeclaration>> {

		private AssetManager assets;

		public DefaultStyleReader(AssetManager assets) {
			this.assets = assets;
		}

		@Override
		public void enqueue(ValueSetter<StyleDeclaration> eventListener) {
			InputStream stream = null;
			try {
				stream = assets.open("style/DefaultStyle.xml");
				FileContentLoader.load(stream, eventListener, new StyleDeclarationParser());
			} catch (IOException e) {
				Log.w(this.getClass().getName(), "Error loading default local style: ", e);
				// A read failure reaches the listener as a null declaration, which
				// StyleDeclarationCallback then passes on to applyStyle.
				eventListener.applyValue(null);
			}

		}

	}
	
	/**
	 * Adapts a value setter to Refreshable for DrawableCacheLoader; refresh always passes null, so
	 * it signals completion and carries no data.
	 */
	private static class ResultCallback implements Refreshable {

		private ValueSetter<?> callback;

		private ResultCallback(ValueSetter<?> callback) {
			this.callback = callback;
		}
		
		@Override
		public void refresh() {
			if (callback != null) {
				callback.applyValue(null);
			}
		}
	}

}

/**
 * Listener for STYLE_FILES_ACTION; it ignores the value and only tells the style handler that
 * styling is ready.
 */
class StyleReadyCallback implements ValueSetter<Object> {
    final StyleLoader owner;

    StyleReadyCallback(StyleLoader owner) {
        this.owner = owner;
    }

    @Override
    public void applyValue(Object param) {
        owner.styleHandler.onStyleReady();

    }
}

/**
 * Listener for STYLE_DECLARATION_ACTION; it hands each declaration, null included, to applyStyle.
 */
class StyleDeclarationCallback implements ValueSetter<StyleDeclaration> {
    final StyleLoader owner;

    StyleDeclarationCallback(StyleLoader owner) {
        this.owner = owner;
    }

    public void onStyleDeclaration(StyleDeclaration styleDeclaration) {
        owner.applyStyle(styleDeclaration);
    }

    @Override
    public void applyValue(StyleDeclaration param) {
        onStyleDeclaration(param);
    }
}

/**
 * Producer passed to bindOrDefer for STYLE_FILES_ACTION; instead of producing a value, it stores
 * the setter it is given in the loader's loadCallback.
 */
class CallbackAssigner implements Queue<ValueSetter<Object>> {
    final StyleLoader owner;

    CallbackAssigner(StyleLoader owner) {
        this.owner = owner;
    }

    @Override
    public void enqueue(ValueSetter<Object> iSetter) {
        owner.loadCallback = iSetter;
    }
}

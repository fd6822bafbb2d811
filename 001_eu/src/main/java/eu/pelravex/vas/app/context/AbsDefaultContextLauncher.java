package eu.pelravex.vas.app.context;

import android.os.Bundle;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.vasstart.StyleContextProvider;
import eu.pelravex.vas.vasstart.StyleLoader;

/**
 * Resolves the default context (null id), loading the default style first when that context does
 * not exist yet. It then calls onContextReady.
 */
public abstract class AbsDefaultContextLauncher extends BaseActivity implements StyleContextProvider {

	private StyleLoader vasStarter;

	private void initialize() {
		if (getContextManager().contains(null)) {
			applyDefaultContext();
		} else {
			// the default context is created once the default style has been loaded
			vasStarter.loadDefaultStyle(getAssets());
		}
	}

	private void applyDefaultContext() {
		setAppContext(getContextManager().get(null));
		onContextReady();
	}

	@Override
	public AppContext contextFor(StyleDeclaration style) {
		// Creates and registers the default context on first use. applyDefaultContext relies on it
		// being in the manager, because get(null) throws otherwise.
		if (getContextManager().contains(null)) {
			return getContextManager().get(null);
		} else {
			AppContext context = AppContext.fromWindows(getVasApplication().getConfiguration().getWindowsHolder());
			getContextManager().add(context);
			return context;
		}
	}

	@Override
	protected AppContext createAppContext() {
		return AppContext.fromWindows(getVasApplication().getConfiguration().getWindowsHolder());
	}

	@Override
	protected TopBarMode getTopBarMode() {
		return TopBarMode.NONE;
	}

	@Override
	public void onStyleReady() {
		applyDefaultContext();
	}

	protected abstract void onContextReady();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vasStarter = StyleLoader.create(getAppComponents().getStyleStorage(), this);
		// This runs only on first creation, so a recreated activity does not resolve the context
		// or call onContextReady again.
		if (savedInstanceState == null) {
			initialize();
		}
	}

}

/*
 * Base activity that makes sure the context with a null id exists before a subclass continues in
 * onContextReady. On a fresh create it applies that context at once when the manager already holds
 * it. Otherwise it shows loading and asks the StyleLoader, built with this activity as its context
 * provider, to load the default style, then applies the context in onStyleReady.
 */
package eu.pelravex.vas.app.context;

import android.os.Bundle;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.vasstart.StyleContextProvider;
import eu.pelravex.vas.vasstart.StyleLoader;

public abstract class AbsDefaultContextLauncher extends BaseActivity implements StyleContextProvider {

	private StyleLoader vasStarter;

	private void initialize() {
		if (getAppContextManager().contains(null)) {
			applyDefaultContext();
		} else {
			// the default context is created once the default style has been loaded
			showLoading();
			vasStarter.loadDefaultStyle(getAssets());
		}
	}

	private void applyDefaultContext() {
		setAppContext(getAppContextManager().get(null));
		onContextReady();
	}

	@Override
	public AppContext contextFor(StyleDeclaration style) {
		// Every style maps to the one null-id context; fromWindows builds a context with a null
		// id, so add stores it in the manager's null slot, where later calls and
		// applyDefaultContext find it.
		if (getAppContextManager().contains(null)) {
			return getAppContextManager().get(null);
		} else {
			AppContext context = AppContext.fromWindows(getVasContext().getComponentProvider().getWindows());
			getAppContextManager().add(context);
			return context;
		}
	}

	@Override
	protected AppContext createFallbackAppContext() {
		return AppContext.fromWindows(getVasContext().getComponentProvider().getWindows());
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

	/**
	 * Called while the default style loads.
	 */
	protected void showLoading() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vasStarter = StyleLoader.create(getController().getLogic(), this);
		if (savedInstanceState == null) {
			initialize();
		}
	}

}

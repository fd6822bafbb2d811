/*
 * Builds one value from per-state style entries: for each ViewState it reads the entry named after
 * the state, such as "pressed", resolves it with the factory, and passes the collected StateMap
 * and the holder to build.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.PresenterLookup;

public abstract class StyleResolver<R> {
  private KeyLookup<R> factory;

  protected StyleResolver(KeyLookup<R> factory) {
    this.factory = factory;
  }

  private void resolveState(PresenterLookup<StyleSource> styleHolder, StateMap<R> stateMap, ViewState state) {
    StyleSource source = styleHolder.getPresenter(state.getAttrName());
    if (source != null) {
      applyState(source, stateMap, state);
    }
  }

  private void applyState(StyleSource source, StateMap<R> stateMap, ViewState state) {
    R styleResult = source.resolve(factory);
    // Null results are left out, so build sees only the states that exist and resolve.
    if (styleResult != null) {
      stateMap.put(state, styleResult);
    }
  }

  public R resolve(PresenterLookup<StyleSource> styleHolder) {
    StateMap<R> stateMap = new StateMap<R>();
    for (ViewState state : ViewState.values()) {
      resolveState(styleHolder, stateMap, state);
    }
    return build(stateMap, styleHolder);
  }

  protected abstract R build(StateMap<R> stateMap, PresenterLookup<StyleSource> styleHolder);
}

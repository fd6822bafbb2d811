/*
 * A ListViewStyle that also carries a divider. onInit loads the divider drawable and an optional
 * divider height from the style source, and onApply applies both after the base styling, so onInit
 * must run first. A target that isn't a ListView gets only the base styling. The nested factory
 * builds this style with SystemResources as its key resolver.
 */
package eu.pelravex.vas.style;

import android.view.View;
import android.widget.ListView;

import eu.pelravex.android.style.PaddingBuilder;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class DividedListViewStyle extends ListViewStyle {

    /**
     * A single applier is shared by every instance of this style.
     */
    private static final DividerStyle.DrawableApplier<ListView> dividerApplier = new ListViewDividerStyle();
    /**
     * Holds the divider that onInit loads, until onApply applies it.
     */
    private DividerStyle styler = new DividerStyle();
    private Integer dividerHeight;

    public DividedListViewStyle(ValueLookup styleSource, KeyLookup<Integer> keyResolver) {
	super(styleSource, keyResolver);
    }

    private void applyDividerHeight(ListView lv) {
	// Without dividerHeight in the style, the list keeps its current divider height.
	if (this.dividerHeight != null)
	    lv.setDividerHeight(this.dividerHeight);
    }

    @Override
    protected void onApply(View target) {
	super.onApply(target);
	if (target instanceof ListView) {
	    ListView lv = (ListView) target;
	    // The divider must be set before its height, because ListView.setDivider resets the height
	    // to the drawable's intrinsic height.
	    styler.applyDivider(dividerApplier, lv);
	    applyDividerHeight(lv);
	}
    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	super.onInit(styleSource);
	styler.loadDivider(styleSource);
	// Null when the style has no dividerHeight entry.
	this.dividerHeight = styleSource.lookup("dividerHeight", getParser());
    }

    public static class ListViewStyleFactory extends PaddingBuilder.PaddingFactory {

	/**
	 * Always binds SystemResources as the key resolver.
	 */
	protected ListViewStyleFactory() {
	    super(SystemResources.INSTANCE);
	}

	/**
	 * The hook that build goes through, so a factory subclass can return a subclass of this style.
	 */
	protected DividedListViewStyle create(ValueLookup styleSource, KeyLookup<Integer> keyResolver) {
	    return new DividedListViewStyle(styleSource, keyResolver);
	}

	@Override
	protected PaddingBuilder build(ValueLookup styleSource, KeyLookup<Integer> keyResolver) {
	    return create(styleSource, keyResolver);
	}
    }
}

/*
 * Adds a fixed width and height to the inherited background styling. onInit parses both keys with
 * the parser from the supplied KeyLookup, and onApply writes them into the view's existing layout
 * params. The factory fits into PaddingFactory by returning a SizeStyle from build.
 */
package eu.pelravex.vas.style;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.PaddingBuilder;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class SizeStyle extends BackgroundStyle {
    private Integer width;
    private Integer height;

    public SizeStyle(ValueLookup styleSource, KeyLookup<Integer> resGetter) {
	super(styleSource, resGetter);
    }

    @Override
    protected void onApply(View target) {
	super.onApply(target);
	ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
	// A view without layout params, such as one never added to a parent, gets no size change.
	if (layoutParams != null) {
	    // A null width or height leaves that dimension as it was, so a style may set only one of
	    // them.
	    if (this.width != null) {
		layoutParams.width = width;
	    }
	    if (this.height != null) {
		layoutParams.height = height;
	    }
	}

    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	super.onInit(styleSource);
	this.width = styleSource.lookup("width", getParser());
	this.height = styleSource.lookup("height", getParser());
    }

    public static class SizeStyleFactory extends PaddingBuilder.PaddingFactory {

	protected SizeStyleFactory(KeyLookup<Integer> resGetter) {
	    super(resGetter);
	}

	protected SizeStyle createSize(ValueLookup styleSource, KeyLookup<Integer> keyResolver) {
	    return new SizeStyle(styleSource, keyResolver);
	}

	@Override
	protected PaddingBuilder build(ValueLookup styleSource, KeyLookup<Integer> keyResolver) {
	    return createSize(styleSource, keyResolver);
	}
    }
}

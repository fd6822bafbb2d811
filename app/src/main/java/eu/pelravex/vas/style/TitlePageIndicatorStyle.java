/*
 * Styles a TitlePageIndicator: text, selected and footer colors, footer height and padding, and
 * the footer indicator style. onInit reads every entry once after the background step and fills in
 * fallbacks for selectedColor and footerStyle. onApply runs the background styling for each
 * target. If the target is a TitlePageIndicator, it then sets the text colors and calls
 * applyFooter. Optional values are applied only when present, except footerStyle, which is always
 * set.
 */
package eu.pelravex.vas.style;

import android.content.res.ColorStateList;
import android.view.View;

import com.viewpagerindicator.TitlePageIndicator;
import com.viewpagerindicator.TitlePageIndicator.IndicatorStyle;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.ColorParser;
import eu.pelravex.android.style.EnumValueResolver;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class TitlePageIndicatorStyle extends BackgroundStyle {
    /**
     * One shared resolver turns the footerStyle entry into an IndicatorStyle constant. Any null
     * result falls back to Underline in onInit.
     */
    private static final EnumValueResolver<IndicatorStyle> indicatorStyleType = new EnumValueResolver<IndicatorStyle>(
	    IndicatorStyle.class);

    /**
     * Whole state lists are kept, but only their default colors ever reach the indicator.
     */
    private ColorStateList textColor;
    private ColorStateList selectedColor;
    private ColorStateList footerColor;
    /**
     * Boxed so that null means the entry is absent. applyFooter skips these calls then, and the
     * indicator keeps its current values.
     */
    private Integer footerHeight;
    private Integer footerPadding;
    private IndicatorStyle footerStyle;

    public TitlePageIndicatorStyle(ValueLookup styleSource) {
	super(styleSource, SystemResources.INSTANCE);
    }

    /**
     * Runs after the text colors have been set in onApply.
     */
    private void applyFooter(TitlePageIndicator target) {
	if (this.footerColor != null)
	    target.setFooterColor(this.footerColor.getDefaultColor());
	if (this.footerHeight != null)
	    target.setFooterIndicatorHeight(this.footerHeight);
	if (this.footerPadding != null)
	    target.setFooterIndicatorPadding(this.footerPadding);
	// Always applied. onInit defaults it to Underline, so a style without footerStyle resets the
	// indicator to Underline.
	target.setFooterIndicatorStyle(this.footerStyle);
    }

    @Override
    protected void onApply(View target) {
	super.onApply(target);
	// Other views receive only the background styling.
	if (target instanceof TitlePageIndicator) {
	    TitlePageIndicator tpi = (TitlePageIndicator) target;
	    // selectedColor is applied only together with textColor. Because of the fallback in
	    // onInit, selected text matches normal text unless selectedColor is given.
	    if (this.textColor != null) {
		// Example: a style with textColor but no selectedColor sets both indicator colors to
		// textColor's default color.
		tpi.setTextColor(this.textColor.getDefaultColor());
		if (this.selectedColor != null)
		    tpi.setSelectedColor(this.selectedColor.getDefaultColor());
	    }
	    applyFooter(tpi);
	}
    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	// Called first, so the background values are resolved before the indicator entries are read.
	super.onInit(styleSource);
	this.textColor = styleSource.lookup("textColor", ColorParser.INSTANCE);
	this.selectedColor = styleSource.lookup("selectedColor", ColorParser.INSTANCE);
	// Falls back to textColor, so selectedColor is null only when textColor is null too.
	this.selectedColor = this.selectedColor != null ? this.selectedColor : this.textColor;
	this.footerColor = styleSource.lookup("footerColor", ColorParser.INSTANCE);
	// Height and padding resolve through SystemResources, like the background.
	this.footerHeight = styleSource.lookup("footerHeight", SystemResources.INSTANCE);
	this.footerPadding = styleSource.lookup("footerPadding", SystemResources.INSTANCE);
	// The lookup goes through the enum resolver, so this value is either a constant or null before
	// the fallback below.
	this.footerStyle = styleSource.lookup("footerStyle", indicatorStyleType);
	if (this.footerStyle == null)
	    this.footerStyle = IndicatorStyle.Underline;
    }

    public static class TitlePageIndicatorStyleFactory implements StyleableFactory<TitlePageIndicatorStyle> {
	/**
	 * Returns a new instance for each source, each with its own resolved colors and sizes.
	 */
	public TitlePageIndicatorStyle createTitlePageIndicator(ValueLookup styleSource) {
	    return new TitlePageIndicatorStyle(styleSource);
	}

	@Override
	public TitlePageIndicatorStyle create(ValueLookup source) {
	    return createTitlePageIndicator(source);
	}
    }
}

/*
 * Background and padding style for linear layouts that also sets a divider drawable. The divider
 * is loaded right after the parent's values. On apply, a new copy of it goes to the layout through
 * one of the two static appliers, chosen by the view's class and the running API level. The
 * factory builds this style with the padding factory's integer lookup.
 */
package eu.pelravex.vas.style;

import static eu.pelravex.android.utils.CompatUtils.isSdkAtLeast;

import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.PaddingBuilder;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class LinearLayoutStyle extends BackgroundStyle {
	private static final DividerStyle.DrawableApplier<LinearLayout> linearLayoutApplier = new LinearLayoutDividerStyle();
	private static final DividerStyle.DrawableApplier<IcsLinearLayout> icsLayoutApplier = new IcsLinearLayoutDividerStyle();
	private DividerStyle dividerStyle;

	public LinearLayoutStyle(ValueLookup attribute, KeyLookup<Integer> lookup) {
		super(attribute, lookup);
		// Created here so that loadDivider in onInit and applyDivider in onApply share one holder.
		dividerStyle = new DividerStyle();
	}

	private boolean isIcsOrLater() {
		return isSdkAtLeast(14);
	}

	@Override
	protected void onApply(View view) {
		super.onApply(view);
		// a plain LinearLayout gets the divider only from API 14 on; an IcsLinearLayout gets it on any version
		if (isIcsOrLater() && view instanceof LinearLayout) {
			LinearLayout layout = (LinearLayout) view;
			dividerStyle.applyDivider(linearLayoutApplier, layout);
		} else if (view instanceof IcsLinearLayout) {
			IcsLinearLayout layout = (IcsLinearLayout) view;
			dividerStyle.applyDivider(icsLayoutApplier, layout);
		}
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		// The parent reads background and padding first; the divider is then looked up from the
		// same attribute source.
		super.onInit(attribute);
		dividerStyle.loadDivider(attribute);
	}

	public static class LinearLayoutStyleFactory extends PaddingBuilder.PaddingFactory {

		@SuppressWarnings("rawtypes")
		public LinearLayoutStyleFactory(KeyLookup paddingLookup) {
			super(paddingLookup);
		}

		@Override
		protected LinearLayoutStyle build(ValueLookup lookup, KeyLookup<Integer> intValueLookup) {
			return new LinearLayoutStyle(lookup, intValueLookup);
		}

	}

}

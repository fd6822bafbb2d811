/*
 * Placeholder styleable for check boxes: it only keeps the attribute lookup it was initialised
 * with and changes nothing when applied to a view.
 */
package eu.pelravex.vas.style;

import android.view.View;

import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class CheckBoxStyle extends LazyStyleable {
	private ValueLookup attributes;

	/**
	 * Protected, so instances come from CheckBoxStyleFactory, subclasses or this package.
	 */
	protected CheckBoxStyle(ValueLookup attribute) {
		super(attribute);
	}

	@Override
	protected void onApply(View view) {
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		this.attributes = attribute;
	}

	public static class CheckBoxStyleFactory implements StyleableFactory {

		@Override
		public CheckBoxStyle create(ValueLookup lookup) {
			return new CheckBoxStyle(lookup);
		}

	}
}

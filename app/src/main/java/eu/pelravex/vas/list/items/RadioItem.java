/*
 * Single-line row with a radio-style button that mirrors the item's checked flag. It reuses the
 * single-line holder for its text and adds the button and its "Radio" style.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.CompoundButton;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.R;

public class RadioItem extends CheckableItem<RadioItem.RadioHolder> {
	private String typeName;
	private String text;

	public RadioItem(Object data, String text, String typeName) {
		super(data);
		this.typeName = typeName;
		this.text = text;
	}

	@Override
	public void applyStyle(RadioHolder holder, StyleNode style) {
		holder.setText(text);
		// Copies the item's flag to the button on each bind, so recycled views show the right
		// state.
		syncChecked(holder.radioButton);
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		return newHolder(root);
	}

	public RadioHolder newHolder(View root) {
		return new RadioHolder(getLayoutId(), root);
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public int getLayoutId() {
		return R.layout.checked_single_line_item;
	}

	/**
	 * Extends SingleLineHolder, so the text goes to android.R.id.text1 and gets the "FirstLine"
	 * style.
	 */
	protected static class RadioHolder extends SingleLineItem.SingleLineHolder {
		private final CompoundButton radioButton;


		protected RadioHolder(Integer layoutId, View view) {
			super(layoutId, view);

			radioButton = (CompoundButton) view.findViewById(R.id.checkable_button);
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode radioStyle = style.child("Radio");
			radioStyle.getStyleable(CompoundButtonStyle.class).apply(radioButton);
		}
	}
}

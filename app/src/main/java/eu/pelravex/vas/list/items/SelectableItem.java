/*
 * Selectable item whose holder exposes a checkbox. applyStyle first runs the subclass's extra
 * binding, then copies the checked flag to the checkbox and shows or hides it. Subclasses react to
 * visibility in bindSelection.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.CheckBox;

import eu.pelravex.android.style.StyleNode;

/**
 * Element listy umozliwiajacy wybor.
 *
 * @param <VR>
 */
public abstract class SelectableItem<VR extends BaseListItem.BaseItemHolder & CheckableItem.CheckBoxHolder>
		extends CheckableItem<VR>
		implements CheckStateListener {
	/**
	 * Starts false, so the checkbox is GONE until setVisible(true).
	 */
	private boolean visible;

	protected SelectableItem(Object data) {
		super(data);
	}

	private void bindCheckBox(VR holder) {
		syncChecked(holder.getCheckBox());
		holder.getCheckBox().setVisibility(visible
				? View.VISIBLE
				: View.GONE);

		// Runs after syncChecked, so a subclass can override the widget state just set.
		bindSelection(holder, visible);
	}

	protected abstract void bindSelection(VR vr, boolean visible);

	@Override
	public void bindCheckState(View itemView, boolean isChecked) {
		// Found by the shared checkBoxId. The item flag is set first, then copied to the widget.
		CheckBox checkBox = (CheckBox) itemView.findViewById(checkBoxId);

		setChecked(isChecked);
		syncChecked(checkBox);
	}

	@Override
	public void applyStyle(VR holder, StyleNode style) {
		// A null holder or view skips all binding, including the checkbox.
		if (holder != null && holder.getView() != null) {
			applyStyleExtras(holder, style);
			bindCheckBox(holder);
		}
	}

	protected abstract void applyStyleExtras(VR holder, StyleNode style);

	@Override
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
}

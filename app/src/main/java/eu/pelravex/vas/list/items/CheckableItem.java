/*
 * List item that keeps its own checked flag. The flag is independent of any widget and is pushed
 * to one by syncChecked.
 */
package eu.pelravex.vas.list.items;

import android.widget.CheckBox;
import android.widget.Checkable;

import eu.pelravex.vas.R;

/**
 * Listowy element pozwalajacy na zaznaczanie go.
 *
 * @param <VR>
 */
public abstract class CheckableItem<VR extends BaseListItem.BaseItemHolder> extends BaseListItem<VR>
		implements Checkable {
	/**
	 * Shared view id of the selection checkbox, looked up by SelectableItem.bindCheckState and
	 * ShopProductHolder.
	 */
	public static final int checkBoxId = R.id.selection_check_box;
	private boolean checked = false;

	protected CheckableItem(Object data) {
		super(data);
	}

	/**
	 * One-way copy from the item to the widget. Widget changes are not read back here.
	 */
	public void syncChecked(Checkable checkBox) {
		checkBox.setChecked(isChecked());
	}

	@Override
	public final boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
	}

	@Override
	public void toggle() {
		checked = !checked;
	}

	/**
	 * Interfejs holdera z CheckBox
	 */
	public interface CheckBoxHolder {
		CheckBox getCheckBox();
	}
}

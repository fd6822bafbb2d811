/*
 * Holds the buttons of a message box, each pairing a title and a DialogButtonType with the action
 * it inherits from ItemWithAction. The list is filled from the "Buttons" table or read back from a
 * parcel, where DataObject state comes first and the typed button list follows. Buttons order
 * themselves by button type through compareTo, so a sorted list follows the enum's declaration
 * order.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.ui.dialog.DialogButtonType;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessageBoxButtons extends DataObject {

	public static final Parcelable.Creator<MessageBoxButtons> CREATOR = new GenericParcelableCreator<MessageBoxButtons>(MessageBoxButtons.class);

	/**
	 * Starts as an empty list, so a new object has a non-null list before any table fills it.
	 */
	@DataTableField(type = Button.class, table = "Buttons")
	private List<Button> buttons = new LinkedList<Button>();

	public List<Button> getButtons() {
		return buttons;
	}

	public MessageBoxButtons(Parcel parcel) {
		super(parcel);
		// Reads after the DataObject fields, in the same order writeToParcel writes them, and
		// rebuilds each button with Button.CREATOR.
		buttons = ParcelUtils.readList(parcel, Button.CREATOR);
	}

	public MessageBoxButtons() {
		super();
	}
	
	/**
	 * Equality uses only the buttons list, so order matters. State from DataObject is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		MessageBoxButtons that = (MessageBoxButtons) o;

		// Two null lists count as equal, while a null list on only one side makes the objects
		// differ.
		if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null) {
			return false;
		}

		return true;
	}

	/**
	 * Consistent with equals: it hashes only the buttons list.
	 */
	@Override
	public int hashCode() {
		return buttons != null ? buttons.hashCode() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(buttons);
	}

	/**
	 * Comparable is raw, so compareTo takes an Object and casts it to a Button.
	 */
	public static class Button extends ItemWithAction implements ActionDialogHelper.ActionButton, Comparable {

		public static final Parcelable.Creator<Button> CREATOR = new GenericParcelableCreator<Button>(Button.class);

		@Column(name = "Title")
		private String title;

		@Column(name = "Type", converter = EnumConverter.class)
		private DialogButtonType type;

		public Button(String title, DialogButtonType type, ActionType actionType, Map<String, Object> params) {
			super(actionType, params);
			this.title = title;
			this.type = type;
		}

		public Button(Parcel dest) {
			super(dest);
			// Reads title and then type after the ItemWithAction fields. This order must stay in
			// step with writeToParcel below.
			title = dest.readString();
			type = ParcelUtils.readEnum(DialogButtonType.class, dest);
		}

		public Button() {
			super();
		}
		
		/**
		 * Compares params, action type, title and button type. hashCode uses the same four values.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			Button button = (Button) o;

			if (getParams() != null ? !getParams().equals(button.getParams()) : button.getParams() != null) {
				return false;
			}
			
			if (getActionType() != button.getActionType()) {
				return false;
			}

			if (title != null ? !title.equals(button.title) : button.title != null) {
				return false;
			}

			// DialogButtonType is an enum, so comparing references is enough, and two null types
			// count as equal.
			if (type != button.type) {
				return false;
			}

			return true;
		}

		/**
		 * Standard 31-multiplier combination. Null fields contribute 0.
		 */
		@Override
		public int hashCode() {
			int result = title != null ? title.hashCode() : 0;
			// For example, with a null title and null action type and params, only the type's hash
			// is counted, so the result equals type.hashCode().
			result = 31 * result + (type != null ? type.hashCode() : 0);
			result = 31 * result + (getActionType() != null ? getActionType().hashCode() : 0);
			result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
			return result;
		}

		@Override
		public String getLabel() {
			return title;
		}

		@Override
		public DialogButtonType getType() {
			return type;
		}

		/**
		 * Orders by DialogButtonType declaration order. It throws NullPointerException if either
		 * type is null. Buttons of the same type compare as 0 even when equals is false.
		 */
		public int compareWith(Button another) {
			return type.compareTo(another.getType());
		}

		/**
		 * Throws ClassCastException for any object that is not a Button.
		 */
		@Override
		public int compareTo(Object o) {
			return compareWith((Button) o);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(title);
			// Written after title so that Button(Parcel) reads the enum last.
			ParcelUtils.writeEnum(type, dest);
		}
	}

}

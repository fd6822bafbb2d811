package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.ItemOption;
import eu.pelravex.vas.form.TypedOptionsProvider;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.PostFill;

import java.util.Collection;
import java.util.List;

/**
 * Pole formularza. Zawiera wszystkie aspekty, które muszą być spełnione, żeby dopuścić dany formularz do dalszego procedowania.
 *
 */
public class FormItem<T extends ChoiceOption> extends AbsItem<T> implements TypedOptionsProvider {

	// Opcjonalny kod grupy pól, do której należy to pole
	@Column(name="GroupCode")
	private String groupCode;
	// Wartość pola; po wczytaniu konwertowana zgodnie z typem pola.
	@Column(name="Value")
	private Object value;
	@Column(name="MaxValue")
	private Object maxValue;
	@Column(name="MinValue")
	private Object minValue;

	@Column(name="ItemType", converter=EnumConverter.class)
	private ItemType type;

	public FormItem() {
		super();
	}

	/**
	 * Reads in writeToParcel order: base data and choice options first, then the fields of this
	 * class.
	 */
	public FormItem(Parcel src, Parcelable.Creator<T> creator) {
		super(src, creator);
		groupCode = src.readString();
		value = ParcelUtils.readObject(src);
		maxValue = ParcelUtils.readObject(src);
		minValue = ParcelUtils.readObject(src);
		type = ParcelUtils.readEnum(ItemType.class, src);
	}

	/**
	 * Metoda informująca, czy dany element formularza ma się objawić w formie pojedynczo wybieranego przycisku.
	 * 
	 * @return true, jeśli dany element ma się objawić jako single-select-button
	 */
	private boolean isSingleValued() {
		// equals(1) compares with an Integer, so only an Integer limit of one turns a choice into
		// a single choice.
		return type == ItemType.CHOICE
			&& maxValue != null && maxValue.equals(1);
	}

	@Override
	public Collection<? extends ItemOption> getItemOptions() {
		return getEntries();
	}

	/**
	 * For choice types, a List value marks the option selected when the option's code is in that
	 * list. Any other value leaves the flag unchanged.
	 */
	@Override
	protected void addEntry(T taby) {
		super.addEntry(taby);
		if (ItemType.isChoiceType(type)) {
			if (value instanceof List) {
				taby.setSelected(((List) value).contains(taby.getCode()));
			}
		}
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	@Override
	public Object getLowerValue() {
		return minValue;
	}

	@Override
	public Object getUpperValue() {
		return maxValue;
	}

	public Object getValue() {
		return value;
	}

	public String getGroupCode() {
		return groupCode;
	}
	
	/**
	 * Ustawia wartości pola za pomocą {@link ItemType#getProperValue(Object)} dla value, oraz
	 * {@link ItemType#getLimitValue(String)} dla min i max value.
	 */
	@PostFill void setup() {
		// The limits are cast to String, so this must run on freshly loaded data. A second call
		// fails the cast unless both limits are null.
		value = type.getProperValue(value);
		minValue = type.getLimitValue((String) minValue);
		maxValue = type.getLimitValue((String) maxValue);

		// Checked only after the limits are converted, because isSingleValued needs the typed
		// maximum.
		if(isSingleValued()) {
			type = ItemType.SINGLE_CHOICE;
		}
	}

	/**
	 * This order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(groupCode);
		ParcelUtils.writeObject(value, out);
		ParcelUtils.writeObject(maxValue, out);
		ParcelUtils.writeObject(minValue, out);
		ParcelUtils.writeEnum(type, out);
	}

	@Override
	public ItemType getItemType() {
		return type;
	}
	
	public static final Parcelable.Creator<FormItem<ChoiceOption>> CREATOR = new ChoiceItemCreator();
}

/*
 * Parcelable, data-mapped choice option that belongs to the form item named by its item code, with
 * a display name, a selected flag and a read-only flag. The parcel constructor reads, after the
 * base code entry, exactly what writeToParcel writes, in the same order: item code, name,
 * selected, read-only. equals and hashCode both combine these four fields with the code.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.ItemOption;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.CodeEntry;

public class ChoiceOption extends CodeEntry implements ItemOption {

    // Kod pola formularza, do którego należy opcja
    @Column(name="ItemCode")
    private String itemCode;
    // Wyświetlana etykieta
    @Column(name="Name")
    private String name;
    // Czy wybrany
    private boolean selected;
    @Column(name="ReadOnly")
    private boolean readOnly;

    public ChoiceOption() {
    }

    public ChoiceOption(Parcel src) {
        super(src);
        itemCode = src.readString();
        name = src.readString();
        // Booleans are read and written through ParcelUtils on both sides, so their encoding stays
        // symmetric.
        selected = ParcelUtils.readBoolean(src);
        readOnly = ParcelUtils.readBoolean(src);
    }

    /**
     * Setter dla atrybutu {@link ChoiceOption#selected}
     * @param selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return zaprzeczenie wartości {@link ChoiceOption#readOnly}
     */
    @Override
    public boolean isSelected() {
        return !readOnly;
    }

    /**
     * Zwraca etykietę widoczną w kontrolce pola ChoicePobject'ów. Jeśli jest null,
     * to kontrolka powinna skorzystać z innego źródła etykiety.
     *
     * @return etykieta widoczna w kontrolce
     */
    @Override
    public String getLabel() {
        return null;
    }

    public String getItemCode() {
        return itemCode;
    }

    /**
     * Returns the selected flag set by setSelected, by FormItem.addEntry, or read from the parcel;
     * isSelected reports something else.
     */
    public boolean isSelected2() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChoiceOption that = (ChoiceOption) o;

        // Fields are compared one by one, so two options with the same code but a different name
        // or flag are unequal.
        if (selected != that.selected) {
            return false;
        }
        if (readOnly != that.readOnly) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (itemCode != null ? !itemCode.equals(that.itemCode) : that.itemCode != null) {
            return false;
        }

        // The base code comparison comes last, through codeEquals.
        return codeEquals(that);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Starts from the code hash and folds in the fields equals compares, multiplying by 31 at
        // each step. For example, with code hash c, null itemCode and name, selected true and
        // readOnly false, the result is 923521c + 31.
        int result = codeHashCode();
        result = 31 * result + (itemCode != null ? itemCode.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (readOnly ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // name may be null, so toString can return null.
        return name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(itemCode);
        out.writeString(name);
        ParcelUtils.writeBoolean(selected, out);
        ParcelUtils.writeBoolean(readOnly, out);
    }

    /**
     * Used by Android and by FormItem parcel reading to rebuild options from a Parcel.
     */
    public static final Parcelable.Creator<ChoiceOption> CREATOR = new GenericParcelableCreator<ChoiceOption>(ChoiceOption.class);

}

/*
 * Form model extending SimpleForm with an optional Properties record, filled from the data table
 * named PROPERTIES, which carries the form title. Parceling appends the properties after the base
 * data and reads them back in the same order using Properties' class loader. getTitle returns null
 * when no properties were loaded.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.SimpleForm;

/**
 * Model dynamicznego formularza.
 *
 */
@SuppressWarnings("unchecked" )
public class DynamicForm extends SimpleForm {
	static final String PROPERTIES = "Properties";

	
	@DataTableField(type=Properties.class, fieldType=FieldType.SINGLE, table=PROPERTIES)
	private Properties properties;

	public DynamicForm() {
		super();
	}

	@SuppressWarnings("unchecked")
	public DynamicForm(Parcel src) {
		super(src);
		// Properties' class loader lets readParcelable locate its CREATOR; a null written by
		// writeToParcel reads back as null.
		properties = src.readParcelable(Properties.class.getClassLoader());
	}

	/**
	 * Metoda wyciągająca z featuresów dynamicznego formularza, default'owy tytuł formularza.
	 * @return tytułu formularza
	 */
	public String getTitle() {
		return properties == null? null: properties.getFormTitle();
	}

	/**
	 * Klasa używana do pobrania potrzebnych informacji.
	 *
	 */
	public static class Properties implements Parcelable {
		@Column(name="FormTitle")
		private String formTitle;

		public Properties() {
		}

		/**
		 * Reads only the title, mirroring writeToParcel.
		 */
		public Properties(Parcel src) {
			formTitle = src.readString();
		}

		public String getFormTitle() {
			return formTitle;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(formTitle);

		}

		public static final Parcelable.Creator<Properties> CREATOR = new GenericParcelableCreator<Properties>(Properties.class);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Written after the base fields, matching the read order in the parcel constructor.
		out.writeParcelable(properties, flags);
	}

	public static final Parcelable.Creator<DynamicForm> CREATOR = new GenericParcelableCreator<DynamicForm>(DynamicForm.class);
}

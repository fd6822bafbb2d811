/*
 * Profile form in edit mode: each discount field is built as a LabeledInputText, the input view
 * type, and the holder argument is ignored.
 */
package eu.pelravex.rebel.user.profile;

import android.content.Context;

import eu.pelravex.form.labeled.Label;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.user.profile.fields.FieldDefinitionHolder;

public class EditableProfileForm extends ProfileFormBase {

	protected LabeledInputText createInputField(Context context, FieldDefinitionHolder holder) {
		return new LabeledInputText(context);
	}

    @Override
    protected boolean isEditMode() {
        return true;
    }

	@Override
	protected Label createLabel(Context context, FieldDefinitionHolder holder) {
		// ProfileFormBase calls createLabel for each discount field, so this form gets input
		// views.
		return createInputField(context, holder);
	}
}

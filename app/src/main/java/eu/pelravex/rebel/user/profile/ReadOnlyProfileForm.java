/*
 * Profile form in read-only mode: each discount field is built as a plain LabeledText, and the
 * holder argument is ignored.
 */
package eu.pelravex.rebel.user.profile;

import android.content.Context;

import eu.pelravex.form.labeled.Label;
import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.user.profile.fields.FieldDefinitionHolder;

public class ReadOnlyProfileForm extends ProfileFormBase {

	protected LabeledText createInputField(Context context, FieldDefinitionHolder holder) {
		return new LabeledText(context);
	}

    @Override
    protected boolean isEditMode() {
        return false;
    }

	@Override
	protected Label createLabel(Context context, FieldDefinitionHolder holder) {
		// ProfileFormBase calls createLabel for each discount field, so this form gets text views.
		return createInputField(context, holder);
	}
}

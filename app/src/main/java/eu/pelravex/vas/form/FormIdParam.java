/*
 * Parcelable parameter that identifies a form by its string id.
 */
package eu.pelravex.vas.form;

import android.os.Parcelable;

public interface FormIdParam extends Parcelable {

    public String getFormId();
}

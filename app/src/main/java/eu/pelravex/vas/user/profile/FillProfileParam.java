/*
 * Parcelable request naming a profile by id and the fields to fill.
 */
package eu.pelravex.vas.user.profile;

import android.os.Parcelable;

import java.util.Collection;

public interface FillProfileParam extends Parcelable {

    Collection<String> getFieldNames();

    String getProfileId();
}

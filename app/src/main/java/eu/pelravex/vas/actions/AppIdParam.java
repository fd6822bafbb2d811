/*
 * Parcelable action parameter exposing an app id.
 */
package eu.pelravex.vas.actions;

import android.os.Parcelable;

public interface AppIdParam extends Parcelable {

	String getAppId();

}

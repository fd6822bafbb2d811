/*
 * Combines Parcelable, Selectable and Labeled without adding any members.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcelable;

public interface ChoiceDoubleValueItem extends Parcelable, Selectable, Labeled {
}

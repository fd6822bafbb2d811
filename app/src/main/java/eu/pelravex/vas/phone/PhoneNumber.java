package eu.pelravex.vas.phone;

import android.os.Parcelable;

/**
 * Parcelable phone number passed to the call and SMS actions.
 */
public interface PhoneNumber extends Parcelable {
    /**
     * Phone number
     *
     * @return number
     */
    String getNumber();
}

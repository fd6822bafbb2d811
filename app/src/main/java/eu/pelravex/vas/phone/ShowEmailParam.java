/*
 * Parcelable input for the email action: a target address and a subject.
 */
package eu.pelravex.vas.phone;

import android.os.Parcelable;

public interface ShowEmailParam extends Parcelable {
    /**
     * Target email
     */
    String getEmail();

    /**
     * Email subject
     */
    String getSubject();
}

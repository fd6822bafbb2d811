package eu.pelravex.vas.outeraccount;

import android.os.Parcelable;

/**
 * Parcelable holder of the code of an outer form step.
 */
public interface OuterFormStepCode extends Parcelable {
    /**
     * Code of the form step to open; it is passed to the activity as the "StepCode" extra.
     */
    String getStepCode();
}

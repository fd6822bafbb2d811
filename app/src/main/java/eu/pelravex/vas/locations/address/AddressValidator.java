/*
 * Checks an address in a fixed order (town, then street, then building) and returns an
 * InvalidResult with the localized message for the first field that StringUtils.isNotEmpty
 * rejects, or a ValidResult when all three pass.
 */
package eu.pelravex.vas.locations.address;

import android.content.Context;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.validation.InvalidResult;
import eu.pelravex.form.validation.ValidResult;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.AppResourceIds;

class AddressValidator implements Validator<AddressLocation> {
    private Context context;
  
    /**
     * The context serves only to look up the error strings.
     */
    public AddressValidator(Context context) {
        this.context = context;
    }

    @Override
    public ValidationOutcome validate(AddressLocation data) {
    	// A town typed without matching a suggestion arrives here as null and is rejected.
    	boolean ok = StringUtils.isNotEmpty(data.getTownName());
        if (!ok) {
            return new InvalidResult(context.getResources().getString(AppResourceIds.StringIds.location_error_town));
        }
        // Street is checked only after the town passes, so an address lacking both reports just
        // the town error.
        ok = StringUtils.isNotEmpty(data.getName());
        if (!ok) {
            return new InvalidResult(context.getResources().getString(AppResourceIds.StringIds.location_error_street));
        }
        ok = StringUtils.isNotEmpty(data.getBuilding());
        if (!ok) {
            return new InvalidResult(context.getResources().getString(AppResourceIds.StringIds.location_error_building));
        }
        return new ValidResult();
    }
}

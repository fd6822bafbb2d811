/*
 * Consumes a location-validation result and picks one ValidationView method based on the first
 * status value. The label, message and wrong-field codes come from the validation's info object.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.locations.model.LocationValidation;
import eu.pelravex.vas.locations.model.LocationValidationResult;

public class ValidationResultHandler implements Consumer<LocationValidationResult> {

    private ValidationView view;

    public ValidationResultHandler(ValidationView view) {
        this.view = view;
    }

    /**
     * getResult is called before the switch for every status, but its info is read only for
     * statuses 0 and 2. Status 1 touches neither info nor message data. Any other status value
     * matches no case and leaves the view unchanged.
     */
    public void handleResult(LocationValidationResult result) {
        LocationValidation validation = result.getResult();
        switch (result.getFirstStatusValue()) {
            case 0:
                view.showMessage(validation.getInfo().getLabel(), validation.getInfo().getMessage());
                break;
            case 1:
                view.showSuccess();
                break;
            case 2:
                // The argument order differs from showMessage: the field codes come first and the
                // label comes second, matching showMessages(contents, title).
                view.showMessages(validation.getInfo().getWrongFieldCodes(), validation.getInfo().getLabel());
                break;
        }
    }

    @Override
    public void accept(LocationValidationResult result) {
        handleResult(result);
    }

}

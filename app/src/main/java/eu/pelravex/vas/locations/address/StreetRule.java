package eu.pelravex.vas.locations.address;

import eu.pelravex.vas.locations.postcode.TownRequiredRule;

/**
 * Rule type given to AddressForm.setValidationResult; it adds nothing to TownRequiredRule.
 */
public interface StreetRule extends TownRequiredRule {
}

/*
 * Joins a validity check with the town-required flag, so that one object answers both questions.
 */
package eu.pelravex.vas.locations.postcode;

public interface PostcodeRule extends Validity, TownRequiredRule{
}

/*
 * Loads the user profile by sending one fixed UserProfileQuery, built once in the constructor,
 * through the given loader; ConstantValueOperation supplies the rest.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.operations.ConstantValueOperation;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;
import eu.pelravex.vas.user.profile.model.UserProfileResult;

public class UserProfileOperation extends ConstantValueOperation<UserProfileQuery, UserProfileResult> {
  public UserProfileOperation(Loader<? super UserProfileQuery, UserProfileResult> operationsExecutor) {
    super(operationsExecutor, new UserProfileQuery());
  }
}

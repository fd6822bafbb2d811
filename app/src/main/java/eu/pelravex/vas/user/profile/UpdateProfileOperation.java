/*
 * Turns a user profile into an update query for a loader: keyOf casts its parameter and passes it
 * to buildQuery, which wraps the profile's fields in an update request.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.user.profile.model.UpdateProfileQuery;
import eu.pelravex.vas.user.profile.model.UpdateProfileRequest;
import eu.pelravex.vas.user.profile.model.UserProfile;

public class UpdateProfileOperation extends AbstractLoader {

  public UpdateProfileOperation(Loader operationsExecutor, StateRegistry stateRegistry) {
    // The class name is the identifier this loader uses with the state registry.
    super(operationsExecutor, stateRegistry, UpdateProfileOperation.class.getName());
  }

  protected UpdateProfileQuery buildQuery(UserProfile userProfile) {
    return new UpdateProfileQuery(new UpdateProfileRequest(userProfile.getProfile().getFields()));
  }

  @Override
  protected Object keyOf(Object param) {
    // The parameter must be a UserProfile, or a ClassCastException is thrown, and the built query
    // itself serves as the key.
    return buildQuery((UserProfile) param);
  }
}

/*
 * Supplies BaseMultiModeFragment's operation factories for a user profile, treating its data as
 * UserProfile, with a parameter that is null by default. The fetch, update and save roles all go
 * to one UserProfileOperation, built from the network loader for UserProfileResult. Saving edits
 * goes through a separate UpdateProfileOperation. Subclasses decide validity through
 * isProfileValid. That result decides whether data counts as present and whether loaded data
 * forces EDIT mode.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.user.profile.model.UserProfile;
import eu.pelravex.vas.user.profile.model.UserProfileResult;
import eu.pelravex.vas.windows.VasWindows;

/**
 * Profile fragment in which one UserProfileOperation serves as the fetch, update and save
 * operation.
 */
public abstract class UserProfileFragment extends BaseMultiModeFragment {
    /**
     * Null until createFetchOperation runs. setupOperations calls it before createUpdateOperation
     * and createSaveOperation, so both get this same instance.
     */
    private UserProfileOperation service;

    @Override
    protected Object getParam() { return getProfileParam(); }

    /**
     * Data counts as present only when it exists and also passes isProfileValid.
     */
    @Override
    protected boolean hasData() { return super.hasData() && isProfileValid((UserProfile) getData()); }

    /**
     * The default parameter is always null.
     */
    protected Void getProfileParam() { return null; }

    @Override
    protected ValueRequester createQueryOperation(Loader responseOperation) {
        // Wraps the response loader built in onCreate. BaseMultiModeFragment sends the current
        // form data through it when the user saves.
        return new UpdateProfileOperation(responseOperation, getFragmentHelper());
    }

    @Override
    protected ValueRequester createFetchOperation(LoaderProvider networkOperation) {
        return createProfileLoader(networkOperation);
    }

    protected abstract boolean isProfileValid(UserProfile profile);

    @Override
    protected boolean isValid(Object data) {
        return checkProfile((UserProfile) data);
    }

    /**
     * Sets service. createUpdateOperation and createSaveOperation return it, so this must be
     * called first; otherwise they return null.
     */
    protected AbstractLoader<?, ? extends SingleQueryResult<UserProfile>, Void> createProfileLoader(LoaderProvider<NetworkQuery, OperationResult> networkOperation) {
        this.service = new UserProfileOperation(networkOperation.getLoader(UserProfileResult.class));
        return this.service;
    }

    /**
     * A hook subclasses can override, sitting between isValid and isProfileValid. showData
     * switches to EDIT when it returns false.
     */
    protected boolean checkProfile(UserProfile data) {
        return isProfileValid(data);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.USER_PROFILE.getWindowName();
    }

    @Override
    protected Fetcher<? extends SingleQueryResult<UserProfile>, ? super Void> createUpdateOperation() {
        return this.service;
    }

    @Override
    protected Loadable<? super Void> createSaveOperation() {
        return this.service;
    }
}

/*
 * Stateless descriptor of the OuterAccountLinkingForm data source that the form request refers to.
 * It names the source and lists no related definitions. It limits use to the
 * registered-authenticated auth levels and requires a context but no location. With no fields,
 * parceling writes and reads nothing, and INSTANCE serves as the shared value.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.communication.model.RelatedDefinitionsSource;
import eu.pelravex.vas.operations.AuthorizationLevels;

import java.util.Collection;
import java.util.Collections;

public class OuterAccountLinkingFormQueryDefinition implements Parcelable, RelatedDefinitionsSource {

    public static final Parcelable.Creator<OuterAccountLinkingFormQueryDefinition> CREATOR = new GenericParcelableCreator<>(OuterAccountLinkingFormQueryDefinition.class);
    /**
     * Shared instance that OuterAccountLinkingFormRequest passes into its query object.
     */
    public static final OuterAccountLinkingFormQueryDefinition INSTANCE = new OuterAccountLinkingFormQueryDefinition();

    private OuterAccountLinkingFormQueryDefinition() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; unparceling still creates a new
     * object rather than returning INSTANCE.
     */
    protected OuterAccountLinkingFormQueryDefinition(Parcel in) {

    }

    @Override
    public String getName() {
        // Name of the data source that the form request targets.
        return "OuterAccountLinkingForm";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public Collection<String> getRelatedDefinitions() {
        return Collections.emptyList();
    }

    @Override
    public Collection<AuthorizationLevel> getSupportedAuthLevels() {
        return AuthorizationLevels.registeredAuthenticated;
    }

    @Override
    public boolean isContextRequired() {
        return true;
    }

    @Override
    public boolean isLocationRequired() {
        return false;
    }
}

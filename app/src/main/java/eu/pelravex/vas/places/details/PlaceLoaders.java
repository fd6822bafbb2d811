/*
 * Builds the requesters used by the place detail fragments, on top of the query executor and
 * wrapQuery from SectionQueryProvider. Each call creates a new operation with the fragment's
 * helper as the context provider. The section-based variants wrap an operation with a converter
 * that maps a Section to that operation's input, so the section registry can request by section.
 */
package eu.pelravex.vas.places.details;

import eu.pelravex.operations.Requester;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.operations.Refreshable;
import eu.pelravex.vas.places.details.model.PlaceDescription;
import eu.pelravex.vas.places.details.model.PlaceDescriptionResult;
import eu.pelravex.vas.places.details.model.PlaceDetails;
import eu.pelravex.vas.places.details.model.PlaceDetailsResult;
import eu.pelravex.vas.sections.PlaceDetailsKey;
import eu.pelravex.vas.sections.SectionQueryProvider;
import eu.pelravex.vas.ui.Toggleable;

public class PlaceLoaders extends SectionQueryProvider {

	private FragmentHelper helper;

	protected PlaceLoaders(BaseFragment fragment, Refreshable refreshable, Toggleable progressToggle) {
		super(fragment, refreshable, progressToggle);
		// The fragment's helper becomes the context info provider of every operation built here.
		helper = fragment.getFragmentHelper();
	}

	/**
	 * Takes a PlaceDetailsKey directly; PlaceDescriptionFragment uses it with the key built from
	 * its arguments.
	 */
	public Requester<? extends SingleQueryResult<PlaceDescription>, ? super PlaceDetailsKey> descriptionLoader() {
		return new PlaceDescriptionOperation(getQueryExecutor().getLoader(PlaceDescriptionResult.class), helper);
	}

	public Requester<? extends PlaceDetails, ? super Section> detailsLoader(long placeId) {
		Requester<? extends PlaceDetailsResult, ? super Long> query = new PlaceDetailsOperation(getQueryExecutor().getLoader(
				PlaceDetailsResult.class), helper);
		// Every section maps to the same place id, so the details request does not change with the
		// section.
		return wrapQuery(query, new SectionPlaceIdMapper(this, placeId));
	}

	public Requester<? extends PlaceDescription, ? super Section> descriptionLoader(long placeId) {
		// Reuses the key-based loader; the mapper builds each key from the place id and the
		// section's getId2 value.
		return wrapQuery(descriptionLoader(), new SectionRequestMapper(this, placeId));
	}

}

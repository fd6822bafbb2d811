/*
 * Fragment that shows one description section of a place in a web description view. Its arguments
 * hold the place id and the section id. Once the activity exists, it hides the content and
 * requests the description for that key. On delivery it passes the result to the section and shows
 * the content. onCreateView must run before onViewCreated and accept, because both use the section
 * it creates.
 */
package eu.pelravex.vas.places.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.items.sections.DescriptionWebSection;
import eu.pelravex.vas.places.details.model.PlaceDescription;
import eu.pelravex.vas.sections.PlaceDetailsKey;
import eu.pelravex.vas.windows.VasWindows;

public class PlaceDescriptionFragment extends PresenterFragment implements Consumer {
	private static final String PLACE_ID = "PlaceDescriptionFragment.PLACE_ID";

	private static final String SECTION_ID = "PlaceDescriptionFragment.SECTION_ID";

	private DescriptionWebSection descriptionSection;

	/**
	 * Reads the id stored by newInstance; Bundle.getLong yields 0 when the key is missing.
	 */
	static long readPlaceId(Fragment fragment) {
		return fragment.getArguments().getLong(PLACE_ID);
	}

	public static PlaceDescriptionFragment newInstance(long sectionId, long placeId) {
		PlaceDescriptionFragment instance = new PlaceDescriptionFragment();
		Bundle args = new Bundle(2);
		args.putLong(PLACE_ID, placeId);
		args.putLong(SECTION_ID, sectionId);
		instance.setArguments(args);
		return instance;
	}

	/**
	 * Counterpart of readPlaceId for the section id written by newInstance.
	 */
	static long readSectionId(Fragment fragment) {
		return fragment.getArguments().getLong(SECTION_ID);
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.IdRes.description_section_content;
	}

	/**
	 * Unwraps the query result, hands the description to the web section, and then reveals the
	 * content hidden in onActivityCreated.
	 */
	public void showDescription(SingleQueryResult<PlaceDescription> result) {
		descriptionSection.accept(result.getResult());
		setContentVisible(true);
	}

	@Override
	public void accept(Object arg) {
		// The cast holds because this fragment is the consumer of the description loader it
		// requests in onActivityCreated.
		showDescription((SingleQueryResult<PlaceDescription>) arg);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PLACE_DESCRIPTION.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		long sectionId = readSectionId(this);
		long placeId = readPlaceId(this);
		// Content stays hidden until showDescription runs, so nothing half-filled is shown while
		// loading.
		setContentVisible(false);
		// The view helper serves as both the refreshable and the progress toggle of the loaders.
		PlaceLoaders loaders = new PlaceLoaders(this, getViewHelper(), getViewHelper());
		// The key combines place and section; PlaceDescriptionOperation turns it into the
		// description request.
		loaders.descriptionLoader().request(this, new PlaceDetailsKey(placeId, sectionId));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The description view is built in code and then added to fill the inflated layout; its
		// styling waits for onViewCreated.
		descriptionSection = new DescriptionWebSection(getFragmentHelper().getActionDispatcher());
		View descView = descriptionSection.createView(getContext());
		ViewGroup view = (ViewGroup) inflater.inflate(AppResourceIds.LayoutIds.place_description_fragment, container, false);
		view.addView(descView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Styles the section from the Description child of the fragment's style sheet, which is
		// only possible after the view exists.
		descriptionSection.initialize(getStyleSheet().child("Description"));
	}

}

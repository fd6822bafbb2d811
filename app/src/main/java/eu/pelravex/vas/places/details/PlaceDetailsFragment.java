/*
 * Fragment that shows one place section with its sub-sections. The section and place id come from
 * its arguments. onCreate reads the section; onActivityCreated creates the loaders, registers
 * details and description handlers in a section registry, and hands the registry the section list.
 * The loaders must exist before initSections, which asks them for a requester for each type.
 */
package eu.pelravex.vas.places.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.items.sections.SectionRegistry;
import eu.pelravex.vas.items.sections.SectionType;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailsFragment extends PresenterFragment {

	private static final String SECTION = "PlaceDetailsFragment.SECTION";

	private static final String PLACE_ID = "PlaceDetailsFragment.PLACE_ID";

	private Section section;

	private SectionRegistry sectionRegistry;

	private PlaceLoaders loaders;

	static Section readSection(Fragment fragment) {
		// Returns the Section parcelled by newInstance.
		return (Section) fragment.getArguments().getParcelable(SECTION);
	}

	public static PlaceDetailsFragment newInstance(Section section, long placeId) {
		Bundle args = new Bundle(2);
		args.putParcelable(SECTION, section);
		args.putLong(PLACE_ID, placeId);
		PlaceDetailsFragment instance = new PlaceDetailsFragment();
		instance.setArguments(args);
		return instance;
	}

	static long readPlaceId(Fragment fragment) {
		return fragment.getArguments().getLong(PLACE_ID);
	}

	/**
	 * Registers two section types, each with a view factory, a binder and a loader. The details
	 * adapter and the description binder each fill both view roles, and both write into the view
	 * helper's content container.
	 */
	private void initSections() {
		sectionRegistry = new SectionRegistry(getContext(), getStyleSheet().child("PlaceDetails"));
		ViewGroup target = (ViewGroup) getViewHelper().getHolder().getContentContainer();
		PlaceDetailsAdapter details = new PlaceDetailsAdapter(this, target);
		DescriptionSectionBinder description = new DescriptionSectionBinder(target, getFragmentHelper().getActionDispatcher());
		long placeId = readPlaceId(this);
		// Both loaders capture the same place id, read from the arguments.
		sectionRegistry.registerSection(SectionType.DETAILS, details, details, loaders.detailsLoader(placeId));
		sectionRegistry.registerSection(SectionType.DESCRIPTION, description, description,
				loaders.descriptionLoader(placeId));
	}

	private void showSections() {
		// Content is hidden before the registry receives the sections.
		setContentVisible(false);
		List<Section> sections = new ArrayList<Section>(section.getSubSections());
		// The section itself goes first, ahead of its sub-sections: section A with sub-sections B
		// and C gives [A, B, C].
		sections.add(0, section);
		sectionRegistry.setSections(sections);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PLACE_DETAILS.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must come before initSections, which takes its details and description loaders from this
		// object.
		loaders = new PlaceLoaders(this, getViewHelper(), getViewHelper());
		initSections();
		showSections();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate so the section is ready when onActivityCreated calls showSections.
		section = readSection(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResourceIds.LayoutIds.place_details_fragment, container, false);
	}

}

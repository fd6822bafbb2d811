package eu.pelravex.vas.localitems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.model.objects.LocalItems.ItemAttribute;
import eu.pelravex.vas.sections.SectionDispatcher;
import eu.pelravex.vas.sections.SectionHandler;

import java.util.List;

/**
 * Base fragment which utilizes item saved in the argument bundle. Populate views with item attribute values.
 */
public abstract class LocalItemBaseFragment extends BaseFragment
{
	/**
	 * Stores the whole item, not an id, under "LOCAL_ITEM_ID". onActivityCreated requires this
	 * argument.
	 */
	protected static <T extends Fragment> T withItem(Item item, T fragment)
	{
		Bundle args = new Bundle();
		args.putParcelable("LOCAL_ITEM_ID", item);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Registers handlers which populate ItemAttribute values to appropriate UI views.
	 * 
	 * @param sectionDispatcher
	 *            dispatcher of item attribute type and UI viewer
	 * 
	 */
	protected abstract void populateAttributes(KeyedRegistry<String, SectionHandler<? super ItemAttribute>> sectionDispatcher);

	/**
	 * Handlers are registered in onViewCreated, which runs before onActivityCreated dispatches the
	 * item's attributes to them.
	 */
	private SectionDispatcher<ItemAttribute> attributeValues = new SectionDispatcher<ItemAttribute>();

	private void bindAttributes(Item item)
	{
		List<ItemAttribute> attributes = item.getAttributes();
		attributeValues.dispatch(attributes);
	}

	/**
	 * Displays item details on UI.
	 * 
	 * @param item
	 *            item to be displayed as UI fragment
	 */
	protected void showItem(Item item)
	{
		bindAttributes(item);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		Bundle args = getArguments();
		// A fragment created without withItem fails here at once instead of showing nothing.
		if (args == null || !args.containsKey("LOCAL_ITEM_ID"))
			throw new IllegalArgumentException("Fragment has to have item id argument.");

		showItem((Item)args.getParcelable("LOCAL_ITEM_ID"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Subclass handlers must be in place before showItem dispatches the attributes in
		// onActivityCreated.
		populateAttributes(attributeValues);
	}
}

/*
 * Marks an Intent as a show-category request and attaches the category, which the receiving screen
 * reads back with getCategoryFromIntent.
 */
package eu.pelravex.vas.categories;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

public class CategoryIntentManipulator implements IntentHandler {

	protected static final String PARAM_CATEGORY = "CategoryIntentManipulator.PARAM_CATEGORY";
	private static final String SHOW_CATEGORY = "CategoryIntentManipulator.SHOW_CATEGORY";
	private Category category;

	public CategoryIntentManipulator(Category category) {
		super();
		this.category = category;
	}

	public static Category getCategoryFromIntent(Intent intent) {
		return intent.getParcelableExtra(PARAM_CATEGORY);
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.setAction(SHOW_CATEGORY);
		// With no category the action is still set but the extra is absent, so
		// getCategoryFromIntent returns null.
		if (category != null) {
			intent.putExtra(PARAM_CATEGORY, category);
		}

	}

}

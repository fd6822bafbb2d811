/*
 * Carries a LocalItems.Category between screens as a parcelable intent extra. handleIntent writes
 * the category given at construction, and the static getCategory reads it back from the receiving
 * intent under the same key.
 */
package eu.pelravex.vas.localitems;

import android.content.Intent;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class CategoryIntentManipulator implements IntentHandler {

	private static final String CATEGORY = "LocalItemsIntentManipulator.CATEGORY";

	private LocalItems.Category category;

	public CategoryIntentManipulator(LocalItems.Category category) {
		super();
		this.category = category;
	}

	public static LocalItems.Category getCategory(Intent intent) {
		// Returns null when the intent carries no extra under this key.
		return intent.getParcelableExtra(CATEGORY);
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra(CATEGORY, category);
	}
}

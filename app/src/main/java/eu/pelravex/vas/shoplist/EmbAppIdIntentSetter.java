/*
 * Writes the id given at construction into an outgoing intent under the "EmbAppID" extra.
 * ShopListsFragment uses it when it opens the create window.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

class EmbAppIdIntentSetter implements IntentHandler {
	final ShopListsFragment fragment;
	final String embAppId;

	EmbAppIdIntentSetter(ShopListsFragment fragment, String embAppId) {
		this.fragment = fragment;
		this.embAppId = embAppId;
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra("EmbAppID", embAppId);
	}
}

/*
 * Selection dialog that lists authentication credentials. newInstance stores the offered
 * AuthTypes.Auth list and a title in the arguments, the content maps each entry to a
 * CredentialItem for display, and a click dismisses the dialog and dispatches the chosen entry.
 * Display rows come from looking up each entry's type in the AuthMethodRegistry of the global
 * VasContext, so that registry must be available when the list is shown.
 */
package eu.pelravex.vas.access.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthMethodRegistry;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.model.objects.AuthTypes;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.select.AdapterContent;
import eu.pelravex.vas.ui.dialog.select.SelectableDialogFragment;
import eu.pelravex.vas.ui.dialog.select.SelectableListContent;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CredentialChoiceDialog extends SelectableDialogFragment {

    public static CredentialChoiceDialog newInstance(List<AuthTypes.Auth> managedCredentials) {
        // The title string is resolved here, when the dialog is created, not when it is shown.
        Bundle args = SelectableListContent.createArguments(managedCredentials, ResourceUtils.getString(AppResourceIds.StringIds.credential_choice_title));
        CredentialChoiceDialog dialog = new CredentialChoiceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Subclasses can override this to supply different content.
     */
    protected CredentialLoader createLoader() {
        return new CredentialLoader();
    }

    @Override
    protected SelectableListContent createContent() {
        return createLoader();
    }

    private static class CredentialLoader extends AdapterContent<CredentialSpinnerAdapter.CredentialItem> {

        @Override
        protected StyledArrayAdapter<CredentialSpinnerAdapter.CredentialItem> createArrayAdapter(Context context) {
            return new CredentialSpinnerAdapter(context, getHost().getStyle().child("CredentialChoice"));
        }

        @Override
        protected List<CredentialSpinnerAdapter.CredentialItem> getAdapterItems() {
            // This is a raw list from the stored arguments; the loop below casts it to
            // AuthTypes.Auth entries, so any other element type fails with ClassCastException.
            List availableCredentials = getItems();
            List<CredentialSpinnerAdapter.CredentialItem> customCredentials = new ArrayList<CredentialSpinnerAdapter.CredentialItem>(
                    availableCredentials.size());
            AuthMethodRegistry registry = VasContext.getInstance().getComponentProvider()
                    .getAccess();
            for (AuthTypes.Auth credential : (List<AuthTypes.Auth>) availableCredentials) {
                // Rows keep the order of getItems, so a row's position is also the index of its
                // entry in that list, which onItemClick relies on.
                customCredentials.add(new CredentialSpinnerAdapter.CredentialItem(registry.getMethod(credential.getType())));
            }
            return customCredentials;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
            // The listener gets the offered AuthTypes.Auth at the clicked position, not its row.
            getHost().dismissAndDispatch(new ItemSelectedEvent(getItems().get(position)));
        }
    }
}

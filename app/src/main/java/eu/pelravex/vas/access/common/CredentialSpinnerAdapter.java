/*
 * Spinner adapter for authentication methods: each CredentialItem wraps an AuthenticationMethod
 * whose name comes from its string resource, and each row uses a layout with text and an icon,
 * hiding the icon when the method has none.
 */
package eu.pelravex.vas.access.common;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthenticationMethod;
import eu.pelravex.vas.adapters.BindingArrayAdapter;
import eu.pelravex.vas.adapters.TextItemBinder;
import eu.pelravex.vas.base.KeyedName;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.utils.ResourceUtils;

public class CredentialSpinnerAdapter extends BindingArrayAdapter<CredentialSpinnerAdapter.CredentialItem> {

    public static class CredentialItem extends KeyedName<AuthenticationMethod> {

        protected CredentialItem(AuthenticationMethod value) {
            super(value);
        }

        @Override
        protected String formatName(AuthenticationMethod value) {
            return ResourceUtils.getString(value.getNameResId());
        }
    }

    public CredentialSpinnerAdapter(Context context, StyleChildren styles) {
        // A TextItemBinder binds the text, and bindView fills in the icon view.
        super(context, AppResourceIds.LayoutIds.spinner_dropdown_item_with_icon, new TextItemBinder(), styles);
    }

    @Override
    protected void bindView(int position, CredentialItem itemValue, View view) {
        super.bindView(position, itemValue, view);
        super.bindView(position, itemValue, view);
        AuthenticationMethod value = itemValue.getValue();
        DynamicImageView icon = (DynamicImageView) view.findViewById(AppResourceIds.IdRes.spinner_dropdown_icon);
        // For an icon resource id of -1 the view is hidden; any other id sets the image.
        if (value.getIconResId() == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(value.getIconResId());
        }
    }

}

/*
 * Single-choice dialog that lists product variants, each shown through a two-line adapter. The
 * variants come from the arguments set in create. selectedPosition tracks the row last clicked; it
 * starts at the default variant and survives recreation through the saved state. On OK,
 * VariantSelectionListener returns the chosen variant's id under SELECTED_VARIANT_POSITION, and
 * getSelectedPosition reads it back from the event bundle.
 */
package eu.pelravex.vas.product.options.resolver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.product.options.model.ProductVariants.Variant;
import eu.pelravex.vas.ui.dialog.BaseDialog;
import eu.pelravex.vas.ui.dialog.select.AdapterContent;
import eu.pelravex.vas.ui.dialog.select.SelectableDialogFragment;
import eu.pelravex.vas.ui.dialog.select.SelectableListContent;

import java.util.List;

public class VariantsDialogFragment extends SelectableDialogFragment {
	static final String SELECTED_VARIANT_POSITION = "SELECTED_VARIANT_POSITION";
	List<Variant> variants;
	int selectedPosition;

	public static VariantsDialogFragment create(List<Variant> variants, String title) {
		VariantsDialogFragment ret = new VariantsDialogFragment();
		ret.setArguments(SelectableListContent.createArguments(variants, title));
		return ret;
	}
	
	/**
	 * Returns 0 when the bundle has no such key, as Bundle.getLong does.
	 */
	public static long getSelectedPosition(Bundle bundle) {
		return bundle.getLong(SELECTED_VARIANT_POSITION);
	}

	private DialogInterface.OnClickListener createClickListener() {
		return new VariantSelectionListener(this);
	}
	
	/**
	 * Index of the first variant flagged as default, or 0 if none is flagged. For [A, B default, C
	 * default] it returns 1, and an empty list also gives 0.
	 */
	private int findDefaultPosition() {
		int ret = 0;
		for (int i = 0; i < variants.size(); i++) {
			if (variants.get(i).isDefault()) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		variants = SelectableListContent.getItemsFromArguments(getArguments());
		
		super.onCreate(savedInstanceState);
		
		// A restored instance keeps the user's last pick instead of jumping back to the default
		// variant.
		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt(SELECTED_VARIANT_POSITION);
		} else {
			selectedPosition = findDefaultPosition();
		}
	};
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BaseDialog dialog = getContent().createBuilder()
			.setPositiveButton(R.string.ok, createClickListener())
			.setNegativeButton(R.string.cancel, null)
			.createDialog(null);
		// Marks the saved or default row as selected once the dialog has been built.
		getContent().selectItem(selectedPosition);
		return dialog;
    }
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SELECTED_VARIANT_POSITION, selectedPosition);
	}
	
	@Override
	protected SelectableListContent createContent() {
		return new VariantsAdapterHolder();
	}
	
	private class VariantsAdapterHolder extends AdapterContent<Variant> {
		@Override
		protected StyledArrayAdapter<Variant> createArrayAdapter(Context context) {
			return new DoubleTextAdapter<Variant>(context, getStyle().child("Variants"));
		}

		@Override
		protected List<Variant> getAdapterItems() {
			return getItems();
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Only records the row; the choice takes effect when OK is pressed.
			selectedPosition = position;
		}
	}
}

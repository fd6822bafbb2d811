/*
 * Lets the user pick one product variant from a spinner. onCreate chooses the starting variant
 * from saved state, else from the product's optional id, else the default variant, else the first
 * one. onViewCreated fills the spinner and selects that variant's position. Each spinner selection
 * replaces selectedVariant and calls requestParams, and getVariant exposes the current choice to
 * the base fragment.
 */
package eu.pelravex.vas.product.options.varpars;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.ProductVariants.Variant;
import eu.pelravex.vas.product.options.params.BaseParamsFragment;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.windows.VasWindows;

public class ProductVariantsParamsFragment extends BaseParamsFragment implements AdapterView.OnItemSelectedListener {

	private SimpleLabeledInputSpinner spinner;
	private DoubleTextAdapter<Variant> spinnerVariantAdapter;

	private ProductVariants variants;
	private Variant selectedVariant;

	/**
	 * Matches by id rather than by reference, because a restored variant is a new object; no
	 * selection or no match gives position 0.
	 */
	private int findSelectedPosition() {
		if (selectedVariant != null) {
			for (int i = 0; i < variants.getVariants().size(); i++) {
				if (variants.getVariants().get(i).getId() == selectedVariant.getId())
					return i;
			}
		}
		return 0;
	}

	/**
	 * Choose default variant, or, if not exists, choose first one.
	 */
	private Variant findDefaultVariant() {
		for (Variant v : variants.getVariants()) {
			if (v.isDefault())
				return v;
		}

		// Needs at least one variant: an empty list makes get(0) throw.
		return variants.getVariants().get(0);
	}

	private Variant findVariantById(Long id) {
		if (id != null) {
			// Unboxed only after the null check; a null id finds no variant.
			long selectedId = id;
			for (Variant v : variants.getVariants()) {
				if (v.getId() == selectedId)
					return v;
			}
		}
		return null;
	}

	public static ProductVariantsParamsFragment newInstance(ParcelableProductWithOptionsAndQuantity pqq, ProductVariants variants) {
		final Bundle args = new Bundle(2);
		// onCreate reads the variants back under this same key.
		args.putParcelable("ProductVariantsParamsFragment.VARIANTS_ARG", variants);

		putProductArguments(pqq, args);

		ProductVariantsParamsFragment fragment = new ProductVariantsParamsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Spinner positions index the variant list directly, because populateSpinner fills the adapter
	 * from it in the same order.
	 */
	private Variant getVariantAt(int position) {
		return variants.getVariants().get(position);
	}

	private void populateSpinner() {
		spinnerVariantAdapter.addAll(variants.getVariants());
		spinner.setSelection(findSelectedPosition());
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PRODUCT_VARIANTS_PARAMS.getWindowName();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.product_variants_params_fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must come from newInstance, or the cast gets no variants.
		variants = (ProductVariants) getArguments().getParcelable("ProductVariantsParamsFragment.VARIANTS_ARG");

		if (savedInstanceState != null) {
			// The whole Variant parcelable is restored, despite the key's name; the product's id
			// is not consulted again.
			selectedVariant = savedInstanceState.getParcelable("ProductVariantsParamsFragment.VARIANT_ID");
		} else {
			selectedVariant = findVariantById(getProduct().getOptionalId());

			if (selectedVariant == null) {
				selectedVariant = findDefaultVariant();
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Every selection, including one the spinner reports for the initial position, triggers a
		// fresh parameter request.
		selectedVariant = getVariantAt(position);
		requestParams();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreate.
		outState.putParcelable("ProductVariantsParamsFragment.VARIANT_ID", selectedVariant);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		spinner = (SimpleLabeledInputSpinner) view.findViewById(R.id.spinner);
		spinnerVariantAdapter = new DoubleTextAdapter<Variant>(getContext(), getStyleSheet());

		spinner.setAdapter(spinnerVariantAdapter);
		// The listener is attached before populateSpinner sets the selection, so the initial
		// selection is reported too.
		spinner.setOnItemSelectedListener(this);

		spinner.initialize(getStyleSheet().child("LabeledSpinner"));
		spinner.getSimpleSpinner().setDialogStyleNode(getBaseActivity().getDialogStyle());
		// Must run after the adapter is set, or the selection has nothing to point at.
		populateSpinner();
	}

	@Override
	protected ProductVariants.Variant getVariant() {
		return selectedVariant;
	}

}

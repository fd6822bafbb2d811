/*
 * Shows the order discounts form inside a linear layout and turns form validation results into a
 * DiscountsState for a listener. The constructor builds a FormController with this view as its
 * result listener, and subscribes a DestroyObserver so the form values are saved on destroy.
 * Binding with no item groups hides the layout and reports EMPTY. Otherwise binding attaches the
 * form view if it is not yet in the layout and hands the groups to the controller. Validation
 * outcomes then arrive in onResult, which picks NOT_FILLED, VALID or INVALID.
 */
package eu.pelravex.vas.order.discount;

import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.R;
import eu.pelravex.vas.form.FormController;
import eu.pelravex.vas.form.GroupControllerFactory;
import eu.pelravex.vas.form.ParamsSource;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.order.discount.model.OrderDiscounts;
import eu.pelravex.vas.ui.StyledViewBinder;

import java.util.Map;

/**
 * Widget for order discounts section. Renders the form and notifies listener about
 * its validation outcome.
 */
public class OrderDiscountsView extends StyledViewBinder<OrderDiscounts, LinearLayout>
		implements ResultListener {

	final FormController<ItemsGroup<FormItem<ChoiceOption>>, FormItem<ChoiceOption>, ChoiceOption> formHelper;
	private DiscountsStateListener listener;
	/**
	 * Set on every bind, and read by onResult, which reports EMPTY while it is false whatever the
	 * outcome says.
	 */
	private boolean hasItems;
	/**
	 * Kept from initialize so that a form view attached by a later bind can be styled with it; it
	 * stays null until initialize runs.
	 */
	private StyleNode styleBinder;

	/**
	 * Creates instance of form view
	 * @param rootView parent view
	 * @param listener listener to be notified about widget state
	 */
	@SuppressWarnings("unchecked")
	public OrderDiscountsView(View rootView,
			GroupControllerFactory<FormItem<ChoiceOption>, ChoiceOption, ItemsGroup<FormItem<ChoiceOption>>> validationController,
			ParamsSource source, DiscountsStateListener listener, Source<LifecycleEvent> lifecycleSource) {
		super(rootView, R.id.order_discounts_form);
		this.listener = listener;
		// This view is the controller's ResultListener, so validation outcomes come back through
		// onResult.
		formHelper = new FormController<>(validationController, source, OrderDiscountsView.this);
		// Only DESTROY events pass the filter, and the observer then saves the form's values.
		lifecycleSource.subscribe(
				new LifecycleEventFilter(LifecycleEvent.DESTROY),
				new DestroyObserver(OrderDiscountsView.this));
	}

	private void attachFormView(LinearLayout rootView) {
		// The form view goes in at child index 1, so the layout must already hold at least one
		// child or addView throws an IndexOutOfBoundsException.
		int visibleViewPosition = 1;
		// The container id check keeps repeated binds from adding a second form view, and the
		// controller is initialized with the stored style only when the view is first added.
		if (rootView.findViewById(FormController.FORM_CONTAINER_ID) == null) {
			rootView.addView(formHelper.createView(rootView.getContext()), visibleViewPosition);
			formHelper.initialize(styleBinder);
		}
	}

	private boolean isNotFilled() {
		return formHelper.hasNoValidItem();
	}

	public Map<String, Object> getValues() {
		return formHelper.getValues();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void bindValue(LinearLayout rootView, OrderDiscounts orderDiscounts) {
		// A null discounts object and an empty group list both count as nothing to show; for
		// example, zero groups gives GONE, hasItems false and an EMPTY report.
		boolean isVisible = orderDiscounts != null && !CollectionUtils.isEmpty(orderDiscounts.getItemsGroups());
		rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		hasItems = isVisible;

		if (hasItems) {
			attachFormView(rootView);
			// The groups are handed over on every bind, even when the form view was already
			// attached by an earlier bind.
			formHelper.setItemsGroups(orderDiscounts.getItemsGroups());
		} else {
			// The empty case is reported directly here, not through onResult.
			listener.onStateChanged(DiscountsState.EMPTY);
		}
	}

	@Override
	public void initialize(StyleNode styleBinder) {
		// Stored for attachFormView, which initializes the controller again when it adds the form
		// view on a later bind.
		this.styleBinder = styleBinder;
		super.initialize(styleBinder);

		formHelper.initialize(styleBinder);
		// The header's text colour comes from the "Header" child of the style node.
		styleBinder.child("Header").getStyleable(TextColorStyle.class)
				.apply(getBoundView().findViewById(R.id.order_discounts_header));
	}

	@Override
	public void onResult(ValidationOutcome vo) {
		// EMPTY stays the result whenever the last bind had no groups.
		DiscountsState state = DiscountsState.EMPTY;
		if (hasItems) {
			// If the controller has no valid item, NOT_FILLED wins even over a valid outcome;
			// otherwise the outcome alone picks VALID or INVALID.
			state = isNotFilled() ? DiscountsState.NOT_FILLED :
					(vo.isValid() ? DiscountsState.VALID : DiscountsState.INVALID);
		}
		listener.onStateChanged(state);
	}

	@Override
	protected Styleable createStyleable(StyleNode styleNode) {
		// The root layout's style is its background.
		return styleNode.getStyleable(BackgroundStyle.class);
	}

}

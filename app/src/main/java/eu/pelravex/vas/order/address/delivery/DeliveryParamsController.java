/*
 * Hosts a dynamic form of the chosen delivery method's parameter groups inside the params
 * container, adding the form view once at construction. Form validation results reach onResult,
 * which records validity and informs the visibility listener, and a hidden container always counts
 * as valid. Field values are saved whenever the lifecycle reports a stop.
 */
package eu.pelravex.vas.order.address.delivery;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.form.FormController;
import eu.pelravex.vas.form.ItemControllerFactory;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;

import java.util.List;
import java.util.Map;

/**
 * Responsible for building and validating dynamic params form
 */
public class DeliveryParamsController implements ResultListener {
    private static final int PARAMS_CONTAINER_ID = AppResourceIds.IdRes.delivery_params_container;
    /**
     * Package visible so ParamsLifecycleObserver can save its values on stop.
     */
    FormController<AvailableDeliveryMethods.ParamGroup, FormItem<ChoiceOption>, ChoiceOption> paramsForm;
    private ViewGroup paramsContainer;
    private VisibilityListener visibilityListener;
    /**
     * The last validity the form reported, already forced true if the container was hidden at that
     * moment.
     */
    private boolean paramsVisible;

    public DeliveryParamsController(View containerView, ResultRegistry filterRegistry,
                                    StyleChildren controllerStyle, StyleChildren formStyle,
                                    VisibilityListener visibilityListener, Source<LifecycleEvent> lifecycle) {
        this.visibilityListener = visibilityListener;
        paramsContainer = (ViewGroup) containerView.findViewById(PARAMS_CONTAINER_ID);
        paramsForm = new FormController<>(new ItemControllerFactory<FormItem<ChoiceOption>, ChoiceOption, AvailableDeliveryMethods.ParamGroup>(
                filterRegistry, controllerStyle), null, this);
        View view = paramsForm.createView(containerView.getContext());
        paramsContainer.addView(view);
        // Styled from the DynamicForm child after the view is in the container.
        paramsForm.initialize(formStyle.child("DynamicForm"));
        lifecycle.subscribe(LifecycleEventFilter.START_STOP, new ParamsLifecycleObserver(this));
    }

    private void updateVisibility(boolean visible) {
        // Stores true while the container is hidden, otherwise the given validity.
        paramsVisible = shouldRevalidate(visible);
    }

    private boolean isContainerVisible() {
        return paramsContainer.getVisibility() == View.VISIBLE;
    }

    public void attachHeader(Styleable header) {
        header.apply(paramsContainer.findViewById(AppResourceIds.IdRes.options_header_view));
    }

    @Override
    public void onResult(ValidationOutcome result) {
        boolean isValid = result.isValid();
        updateVisibility(isValid);
        // The listener gets the raw validity, even when the stored value was forced true by a
        // hidden container.
        visibilityListener.onVisibilityChanged(isValid);
    }

    public void showParams(AvailableDeliveryMethods.DeliveryMethod model) {
        List<AvailableDeliveryMethods.ParamGroup> paramsGroup = model.getParamGroups();
        // A null or empty group list hides the container, which makes the step count as valid, and
        // the form keeps its earlier groups.
        boolean noGroups = CollectionUtils.isEmpty(paramsGroup);
        if (!noGroups) {
            paramsContainer.setVisibility(View.VISIBLE);
            paramsForm.setItemsGroups(paramsGroup);
        } else {
            paramsContainer.setVisibility(View.GONE);
        }
    }

    public boolean isValid() {
        // Visibility is checked again now, so hiding the container after an invalid result still
        // reports valid.
        return shouldRevalidate(paramsVisible);
    }

    /**
     * A hidden params container always counts as valid.
     */
    public boolean shouldRevalidate(boolean currentResult) {
        if (!isContainerVisible()) {
            return true;
        }
        return currentResult;
    }

    public boolean validate() {
        boolean isInvisible = !isContainerVisible();
        // Asks the form for its current state rather than the last reported result, and returns
        // true when the container is hidden.
        return isInvisible ? isInvisible : paramsForm.getValidationState().isValid();
    }

    public Map<String, Object> getParamValues() {
        return paramsForm.getValues();
    }
}

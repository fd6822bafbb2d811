/*
 * Builds and manages a dynamic form. For each items group, a factory supplies a group view and
 * per-item fields. The group view is added to the container and styled, and each field's required
 * flag, value validator and upper and lower bound validators are wired into a per-group field
 * validation. All of these sit in one ObjectValidationGroup. Field values come from each item and
 * then from an optional ParamsSource, which is cleared after one read. Group results are forwarded
 * back into that group, whose outcome goes to the external listener. createView must run before
 * initialize, and initialize before setItemsGroups.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.form.StyledFormView;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.FieldValidation;
import eu.pelravex.form.validation.group.ObjectValidationGroup;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.R;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.ui.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormController<G extends ItemsGroup<I>, I extends FormItem<C>, C extends ChoiceOption>
        implements Transformer {
    public static final int FORM_CONTAINER_ID = R.id.form;

    private ViewGroup container;
    /**
     * Package-visible so ValidationForwarder can store group results in it; it is replaced by a
     * new instance each time the form is rebuilt.
     */
    ObjectValidationGroup validationManager;
    private StyleNode styleNode;
    /**
     * Maps every item to its field across all groups; getValues, saveValues, restoreValues and
     * hasNoValidItem all iterate it.
     */
    private Map<I, ValidatedField> itemControllers = new HashMap<>();

    private ParamsSource paramsSource;
    private ResultListener validationListener;
    private GroupControllerFactory<I, C, G> factory;

    public FormController(GroupControllerFactory<I, C, G> factory, ParamsSource source,
                          ResultListener validationListener) {
        this.factory = factory;
        this.paramsSource = source;
        this.validationListener = validationListener;

    }

    private ResultListener createValidationListener(StyledFormView formView) {
        return new ValidationForwarder(this, formView);
    }

    private FieldValidation createGroupController(ItemsGroup<I> group,
                                                  FormGroupItem formGroupItem) {
        FieldValidation groupController = new FieldValidation(createValidationListener(formGroupItem), formGroupItem.getValidator(),
                getContext());
        // The group's field validation is registered for the group view, and is required when the
        // group is.
        validationManager.put(formGroupItem, groupController);
        validationManager.setEntryFlag(formGroupItem, group.isRequired());
        return groupController;
    }

    private void addToContainer(View view) {
        // Each group view is added filling the container's width and height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.addView(view, lp);
    }

    private void bindItem(FieldValidation groupController, I item, ValidatedField controller) {
        // The item's required flag and the field's value validator come first, then the upper and
        // lower range validators.
        groupController.setEntryFlag(controller, item.isRequired());
        groupController.addValidator(controller, controller.getValueValidator());
        groupController.registerValidator(controller, controller.getUpperBoundValidator());
        groupController.registerValidator(controller, controller.getLowerBoundValidator());
    }

    private void bindGroup(GroupControllerFactory.ControllerGroup<I, C> controllerGroup,
                           FormGroupItem formGroupItem) {
        // Styling uses the node stored by initialize, so initialize must run before
        // setItemsGroups.
        addToContainer(formGroupItem.createView(getContext()));
        formGroupItem.initialize(styleNode.child(formGroupItem.getStyleName()));
        itemControllers.putAll(controllerGroup.getItemControllers());
    }

    private <T> boolean isItemValid(ValidatedField<T> controller) {
        // Checks only the value validator, not the bound validators or the required flag.
        return controller.getValueValidator().validate(controller.getValue()).isValid();
    }

    private void resetValidation() {
        this.validationManager = new ObjectValidationGroup();
    }

    private void clearContainer() {
        // Drops the views, the fields and the old validation group, so a second call starts from
        // an empty form.
        container.removeAllViews();
        itemControllers.clear();
        resetValidation();
    }

    private void restoreValues() {
        if (paramsSource != null) {
            Map<String, Object> paramValues = paramsSource.getValues();
            if (paramValues != null) {
                // The source is cleared right after being read, so saved values apply only to the
                // first build after they were stored.
                paramsSource.clearValues();
                for (Map.Entry<I, ValidatedField> entry : itemControllers.entrySet()) {
                    String key = entry.getKey().getCode();
                    // Only keys matching an item code are applied: with values {a:1, z:2} and item
                    // codes a and b, a becomes 1, b keeps its item value, and z is ignored.
                    if (paramValues.containsKey(key)) {
                        Object value = paramValues.get(key);
                        entry.getValue().accept(value);
                    }
                }
            }
        }
    }


    private Context getContext() {
        return container.getContext();
    }

    @Override
    public View createView(Context ctx) {
        // Inflated without a parent; the caller attaches the returned view.
        this.container = (ViewGroup) View.inflate(ctx, R.layout.dynamic_form_container, null);
        return this.container;
    }

    public Map<String, Object> getValues() {
        Map<String, Object> result = new HashMap<>(itemControllers.size());
        for (Map.Entry<I, ValidatedField> entry : itemControllers.entrySet()) {
            // Keys are item codes, so if two items share a code only one value survives, and which
            // one depends on HashMap iteration order.
            result.put(entry.getKey().getCode(), entry.getValue().transform());
        }
        return result;
    }

    @Override
    public void initialize(StyleNode tree) {
        this.styleNode = tree;
        tree.getStyleable(BackgroundStyle.class).apply(container);
    }

    protected void bindItemValue(I item, ValidatedField<Object> controller) {
        // Seeds a field from the item's stored value; subclasses may override this, and
        // restoreValues may overwrite the value later.
        controller.accept(item.getValue());
    }

    @Override
    public void accept(Object result) {
        // Unchecked cast: the result must be a list of groups.
        setItemsGroups((List<G>) result);
    }

    public void setItemsGroups(List<G> groups) {
        clearContainer();
        // Validation stays disabled while fields are wired and filled, and is enabled only at the
        // end, after the listener is attached.
        validationManager.disableValidation();
        for (G group : groups) {
            GroupControllerFactory.ControllerGroup<I, C> controllerGroup = factory.buildControllers(
                    group);
            FormGroupItem formGroupItem = controllerGroup.getController();
            bindGroup(controllerGroup, formGroupItem);

            FieldValidation groupController = createGroupController(group, formGroupItem);

            for (Map.Entry<I, ValidatedField<?>> entry : controllerGroup.getItemControllers().entrySet()) {
                I item = entry.getKey();
                ValidatedField controller = ObjectUtils.uncheckedCast(entry.getValue());

                bindItem(groupController, item, controller);
                bindItemValue(item, controller);
            }
        }

        // Saved parameters are applied after item values, so they take precedence over them.
        restoreValues();
        validationManager.setListener(validationListener);
        validationManager.enableValidation();
    }

    public ValidationOutcome getValidationState() {
        // Computes the outcome on demand from the current validation group.
        return validationManager.validate();
    }

    public void saveValues() {
        for (Map.Entry<I, ValidatedField> entry : itemControllers.entrySet()) {
            // Writes the current field values back into the item models, so a later rebuild from
            // the same items shows them.
            entry.getKey().setValue(entry.getValue().transform());
        }
    }

    @Override
    public Map<String, Object> transform() {
        return getValues();
    }

    public boolean hasNoValidItem() {
        // Returns true when no field passes its value validator, including when there are no
        // fields at all.
        for (ValidatedField controller : itemControllers.values()) {
            if (isItemValid(controller)) {
                return false;
            }
        }
        return true;
    }
}

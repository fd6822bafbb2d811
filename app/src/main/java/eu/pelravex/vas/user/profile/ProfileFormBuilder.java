/*
 * Builds either an editable profile form or a read-only profile view from the subclass's field
 * bindings. createView makes one labeled control per binding definition, and the subclass lays
 * them out through addFields. initialize, fillFromProfile and buildProfile later style, fill and
 * read those same controls. fillFromProfile turns each profile value into a string and hands it to
 * a FormValueBinder with each control's definition name; buildProfile reads every control back
 * into a new UserProfile. createView must run first, because every other method uses the label map
 * it creates.
 */
package eu.pelravex.vas.user.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.StyledValueField;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.binding.FormValueBinder;
import eu.pelravex.vas.binding.MapFieldProvider;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.ui.widget.GroupHeaderView;
import eu.pelravex.vas.user.profile.fields.FieldBinding;
import eu.pelravex.vas.user.profile.fields.FieldDefinitionHolder;
import eu.pelravex.vas.user.profile.model.UserProfile;
import eu.pelravex.vas.utils.DeviceUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProfileFormBuilder<F extends Label & StyledValueField<CharSequence> & StyleInitializer> implements TileBinder {
    /**
     * Top and bottom header padding, 10 dp converted to pixels once for all instances.
     */
    private static final int headerPadding = DeviceUtils.dpToPixels(10);
    /**
     * Null until createView runs; addFields, initialize, fillFromProfile and buildProfile all read
     * it.
     */
    private Map<FieldDefinitionHolder, F> fieldLabels;
    /**
     * Ids count up from 1000 for each builder, so every createView call hands out new ids: three
     * fields get 1000 to 1002, and a second call gives 1003 to 1005.
     */
    private int nextId = 1000;

    @Override
    public View createView(Context context) {
        this.fieldLabels = this.createLabels(context);
        return this.buildView(context, this.fieldLabels);
    }

    protected View buildView(Context context, Map<FieldDefinitionHolder, F> fields) {
        LinearLayout result = new LinearLayout(context);
        result.setOrientation(LinearLayout.VERTICAL);
        this.layoutFields(result, context, fields);
        return result;
    }

    protected GroupHeaderView addHeader(Context context, ViewGroup contents, int titleRes) {
        GroupHeaderView view = new GroupHeaderView(context);
        view.setText(titleRes);
        contents.addView(view);
        // Setting the padding after adding the view keeps its own left and right padding and
        // replaces only top and bottom.
        view.setPadding(view.getPaddingLeft(), headerPadding, view.getPaddingRight(), headerPadding);
        return view;
    }

    protected String styleFor(FieldDefinitionHolder definitionHolder, F control) {
        return this.isEditMode() ? "LabeledInputText" : "LabeledText";
    }

    protected abstract void layoutFields(ViewGroup group, Context context, Map<FieldDefinitionHolder, F> fields);

    private Map<FieldDefinitionHolder, F> createLabels(Context context) {
        Collection<FieldBinding> fields = this.getFieldBindings();
        // Labels are keyed by definition, so a repeated definition keeps only its last label.
        // HashMap order is unspecified, so the order on screen comes only from layoutFields.
        Map<FieldDefinitionHolder, F> result = new HashMap<>(fields.size());
        for (FieldBinding field : fields) {
            F label = this.createLabel(context, field.getDefinition());
            label.setLabel(field.getId());
            label.setId(this.nextGeneratedId());
            result.put(field.getDefinition(), label);
        }

        return result;
    }

    protected void addFields(ViewGroup target, FieldDefinitionHolder... definitions) {
        for (FieldDefinitionHolder definition : definitions) {
            // Each definition must be one of those from getFieldBindings, because the map holds no
            // control for any other.
            target.addView(this.fieldLabels.get(definition));
        }

    }

    @Override
    public void initialize(StyleNode styleNode) {
        for (Map.Entry<FieldDefinitionHolder, F> entry : this.fieldLabels.entrySet()) {
            // Each control is styled from the child node named by styleFor, so edit and view modes
            // take different style entries.
            entry.getValue().initialize(styleNode.child(this.styleFor(entry.getKey(), entry.getValue())));
        }

    }

    public void fillFromProfile(UserProfile profile) {
        // LinkedHashMap keeps the profile's own field order while every value becomes a string.
        Map<String, String> stringFields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : profile.getProfile().getFields().entrySet()) {
            stringFields.put(entry.getKey(), XmlUtils.fromValue(entry.getValue(), String.class));
        }

        FormValueBinder binder = new FormValueBinder<>(new MapFieldProvider<>(stringFields));
        // Keyed by control, with the name of its definition as value: the shape that the binder's
        // bind call takes here.
        Map<Label, Object> name2LabelMap = new HashMap<>(this.fieldLabels.size());
        for (Map.Entry<FieldDefinitionHolder, F> entry : this.fieldLabels.entrySet()) {
            name2LabelMap.put(entry.getValue(), entry.getKey().getDefinition().getName());
        }

        binder.bind(name2LabelMap);
    }

    @Override
    public void accept(Object value) {
        this.fillFromProfile((UserProfile) value);
    }

    protected abstract boolean isEditMode();

    protected abstract F createLabel(Context context, FieldDefinitionHolder definition);

    protected abstract Collection<FieldBinding> getFieldBindings();

    public UserProfile buildProfile() {
        UserProfile.Profile profileData = new UserProfile.Profile();
        UserProfile result = new UserProfile(profileData);
        for (Map.Entry<FieldDefinitionHolder, F> entry : this.fieldLabels.entrySet()) {
            // Each control's current value goes under its definition, so profile fields without a
            // control are absent from the result.
            result.setField(entry.getKey(), entry.getValue().getValue());
        }

        return result;
    }

    @Override
    public Object transform() {
        return this.buildProfile();
    }

    protected int nextGeneratedId() {
        return this.nextId++;
    }

    @Override
    public String getStyleName() {
        return this.isEditMode() ? "UserEdit" : "UserProfile";
    }
}

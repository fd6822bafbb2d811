/*
 * Profile form shared by the editable and read-only variants. It lays out first name, last name
 * and email through field bindings, then a discounts header and two discount labels built by the
 * subclass. The discount values are not covered by the bindings, so fillFromProfile and
 * buildProfile carry them by hand, adding and then removing a unit suffix.
 */
package eu.pelravex.rebel.user.profile;

import android.content.Context;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.StyledValueField;
import eu.pelravex.form.ValueGetter;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.user.profile.ProfileFormBuilder;
import eu.pelravex.vas.user.profile.fields.FieldBinding;
import eu.pelravex.vas.user.profile.fields.FieldBindingBuilder;
import eu.pelravex.vas.user.profile.model.UserProfile;

import java.util.Collection;
import java.util.Map;

public abstract class ProfileFormBase<F extends Label & StyledValueField<CharSequence>> extends ProfileFormBuilder {

	/**
	 * The discount fields are only assigned in layoutFields, so initialize, fillFromProfile and
	 * buildProfile depend on layoutFields having run first; before that these fields are null.
	 */
	private F deliveryDiscountField;
	private F shoppingDiscountField;

	@Override
	protected void layoutFields(ViewGroup parent, Context context, Map fieldsMap) {
		// The three bound fields are added first, so they appear above the discounts header and
		// labels in the parent.
		addFields(parent, RebelProfileFields.FIRST_NAME, RebelProfileFields.LAST_NAME, RebelProfileFields.EMAIL);
		addHeader(context, parent, AppResourceIds.StringIds.discounts);
		// The subclass decides the view type (input or plain text); the result is cast to F, which
		// must be both a Label and a StyledValueField.
		deliveryDiscountField = (F) createLabel(context, RebelProfileFields.DELIVERY_DISCOUNT);
		deliveryDiscountField.setLabel(AppResourceIds.StringIds.discount_delivery);
		// Each label gets a freshly generated view id, which keeps the two labels distinct within
		// the parent.
		deliveryDiscountField.setId(nextGeneratedId());
		parent.addView(deliveryDiscountField);

		shoppingDiscountField = (F) createLabel(context, RebelProfileFields.SHOPPING_DISCOUNT);
		shoppingDiscountField.setLabel(AppResourceIds.StringIds.discount_shopping);
		shoppingDiscountField.setId(nextGeneratedId());
		parent.addView(shoppingDiscountField);
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		// The discount fields are styled from the "Delivery" and "Shopping" children of the style node.
		deliveryDiscountField.initialize(node.child("Delivery"));
		shoppingDiscountField.initialize(node.child("Shopping"));
	}

	@Override
	public void fillFromProfile(UserProfile userProfile) {
		// After the bound fields are filled, each discount value is shown with its unit appended,
		// for example a delivery value of "10" shows as "10 zł" and a shopping value of "5" shows
		// as "5 %".
		super.fillFromProfile(userProfile);
		((ValueHolder) deliveryDiscountField).setValue(userProfile.getField(
				RebelProfileFields.DELIVERY_DISCOUNT.getDefinition().getName(), String.class) + " zł");
		((ValueHolder) shoppingDiscountField).setValue(userProfile.getField(
				RebelProfileFields.SHOPPING_DISCOUNT.getDefinition().getName(), String.class) + " %");
	}

	@Override
	protected Collection<FieldBinding> getFieldBindings() {
		return new FieldBindingBuilder().add(AppResourceIds.StringIds.user_profile_first_name, RebelProfileFields.FIRST_NAME)
				.add(AppResourceIds.StringIds.user_profile_last_name, RebelProfileFields.LAST_NAME)
				.add(AppResourceIds.StringIds.email, RebelProfileFields.EMAIL).getBindings();
	}

	@Override
	public UserProfile buildProfile() {
		// The unit appended in fillFromProfile is removed again, so "10 zł" is stored as "10" and
		// "5 %" as "5". Text lacking the exact suffix with its leading space is stored unchanged.
		UserProfile userProfile = super.buildProfile();
		userProfile.setField(RebelProfileFields.DELIVERY_DISCOUNT,
				StringUtils.toStringOrEmpty(((ValueGetter) deliveryDiscountField).getValue()).replace(" zł", ""));
		userProfile.setField(RebelProfileFields.SHOPPING_DISCOUNT,
				StringUtils.toStringOrEmpty(((ValueGetter) shoppingDiscountField).getValue()).replace(" %", ""));
		return userProfile;
	}

	@Override
	public Object transform() {
		// The form's transformed value is the profile rebuilt from the current field contents.
		return buildProfile();
	}

}

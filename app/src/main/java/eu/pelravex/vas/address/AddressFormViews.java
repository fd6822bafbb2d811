/*
 * Holds the ten input fields of an address form, looked up by id in an inflated layout. Each field
 * is styled from a child of a style node whose name a pluggable resolver chooses for it. Callers
 * set the resolver and call bindViews before initialize, since styling reads both the resolver and
 * the bound fields.
 */
package eu.pelravex.vas.address;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.ObjectUtils;

public class AddressFormViews<Field extends View & StyleInitializer> implements StyleInitializer {

    /**
     * Maps a field to a string; here that string names the style child used for the field.
     */
    public interface ViewTextResolver<F> {
        String textOf(F view);
    }

    private Field names;
    private Field apartmentNo;
    private Field buildingNo;
    private Field lastName;
    private Field company;
    private Field taxNo;
    private Field city;
    private Field phoneNumber;
    private Field country;
    private Field street;
    private ViewTextResolver<Field> textResolver;

    private String textOf(Field view) {
        return textResolver.textOf(view);
    }

    public Field getNames() {
        return names;
    }

    protected Field findField(ViewGroup rootView, int id) {
        // An id missing from the layout gives a null field, which initialize would then
        // dereference.
        return ObjectUtils.uncheckedCast(rootView.findViewById(id));
    }

    protected void styleField(Field field,  StyleChildren style) {
        // Each field gets its own subtree, e.g. style.child("LabeledInputText") when the resolver
        // returns that name.
        field.initialize(style.child(textOf(field)));
    }

    /**
     * Must run on a root that contains every id below. Calling it again on a new root replaces all
     * ten references.
     */
    public void bindViews(ViewGroup rootView) {
        names = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.names);
        lastName = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.last_name);
        company = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.company);
        street = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.street);
        buildingNo = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.buildingNo);
        apartmentNo = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.apartmentNo);
        country = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.country);
        city = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.city);
        taxNo = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.taxNo);
        phoneNumber = findField(rootView, eu.pelravex.vas.AppResourceIds.IdRes.phoneNumber);
    }

    @Override
    public void initialize(StyleNode style) {
        styleField(names, style);
        styleField(lastName, style);
        styleField(company, style);
        styleField(street, style);
        styleField(buildingNo, style);
        styleField(apartmentNo, style);
        styleField(country, style);
        styleField(taxNo, style);
        styleField(city, style);
        styleField(phoneNumber, style);
    }

    public void setTextResolver(ViewTextResolver<Field> textResolver) {
        this.textResolver = textResolver;
    }

    public Field getApartmentNo() {
        return apartmentNo;
    }

    public Field getBuildingNo() {
        return buildingNo;
    }

    public Field getCity() {
        return city;
    }

    public Field getCompany() {
        return company;
    }

    public Field getCountry() {
        return country;
    }

    public Field getLastName() {
        return lastName;
    }

    public Field getPhoneNumber() {
        return phoneNumber;
    }

    public Field getStreet() {
        return street;
    }

    public Field getTaxNo() {
        return taxNo;
    }
}

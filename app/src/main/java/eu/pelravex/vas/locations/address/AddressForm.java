/*
 * Builds the address entry view: autocomplete inputs for town and street, and a plain input for
 * the building number. It also turns their contents back into an AddressLocation. createView
 * inflates the layout and stores the three inputs. It then wires each autocomplete to its
 * OperationRunner through a SuggestionCompleter and a StreetSuggestionListener, which reads this
 * form's current value. createView must run before initialize, setLocation, readLocation or
 * setOnValueChangedListener, because those use the input fields it assigns.
 */
package eu.pelravex.vas.locations.address;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ListAdapter;

import eu.pelravex.android.Converter;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.LocationAdapterFactory;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.ui.labeled.LabeledInputAutoCompleteText;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter;

import java.util.Collection;

public class AddressForm implements LocationField<AddressLocation, StreetRule> {
	/**
	 * Stateless converters shared by all instances; findSelected uses them to get each adapter
	 * item's display text.
	 */
	private static final Converter<Town, CharSequence> townConverter = new TownNameConverter();
	private static final Converter<StreetInfo, CharSequence> streetConverter = new StreetNameConverter();
	private LabeledInputAutoCompleteText townInput;
	private LabeledInputAutoCompleteText streetInput;
	private LabeledInputText buildingInput;
    /**
     * Used only to create the validator; createView uses the context it is handed instead.
     */
    private Context context;
    private OperationRunner<Pair<Collection<Town>, String>, AddressLocation> townSource;
    private OperationRunner<Pair<Collection<StreetInfo>, String>, AddressLocation> streetSource;

    public AddressForm(Context context, OperationRunner<Pair<Collection<Town>,String>,AddressLocation> townSource, 
    		OperationRunner<Pair<Collection<StreetInfo>,String>,AddressLocation> streetSource) {
        this.context = context;
        this.townSource = townSource;
        this.streetSource = streetSource;
    }

    // Returns the adapter item whose text equals the typed text, ignoring case.
    private <T> T findSelected(LabeledInputAutoCompleteText input, Converter<T,CharSequence> converter){
    	ListAdapter adapter = input.getAutoCompleteText().getAdapter(); 
    	// With no adapter there is nothing to match, and the result is null.
    	if ( adapter != null ){
    		int c = adapter.getCount();
    		String stringValue = input.getText();
    		for( int i=0; i < c; ++i){
    			T it = (T) adapter.getItem(i);
    			String itemText = converter.convert(it).toString();
    			// Example: typed "main st" matches an item shown as "Main St", and that item is
    			// returned; the first match in adapter order wins.
    			if ( itemText.equalsIgnoreCase(stringValue))
    				return it;
    		}
    	}
    	return null;
    }
    
    @Override
    public View createView(Context context) {
        View view = View.inflate(context, AppResourceIds.LayoutIds.locaiton_street, null);
        townInput = (LabeledInputAutoCompleteText) view.findViewById(AppResourceIds.IdRes.townName);
        streetInput = (LabeledInputAutoCompleteText) view.findViewById(AppResourceIds.IdRes.streetName);
        buildingInput = (LabeledInputText) view.findViewById(AppResourceIds.IdRes.buildingNo);
        bindAutoComplete(context, townInput, townSource);
        bindAutoComplete(context, streetInput, streetSource);
        return view;
    }

    protected<T> void bindAutoComplete(Context context, LabeledInputAutoCompleteText labeledInputAutoCompleteText, OperationRunner<Pair<Collection<T>, String>, AddressLocation> source) {
		SuggestionCompleter<T> autoCompleteSetter = new SuggestionCompleter<T>(labeledInputAutoCompleteText.getAutoCompleteText(), new LocationAdapterFactory<T>(context));
        // The completer listens to every text change in the field and asks its provider whether to
        // suggest and for what.
        labeledInputAutoCompleteText.getAutoCompleteText().addTextChangedListener(autoCompleteSetter);
        // The provider gets this form as its value getter, so each lookup runs with the whole
        // current form location rather than the single field.
        autoCompleteSetter.setProvider(new StreetSuggestionListener<T>( source, this));
	}

    @Override
    public void initialize(StyleNode styles) {
        // Style children are looked up by these fixed names; each input gets only its text color
        // style.
        styles.child("TownName").getStyleable(TextColorStyle.class).apply(townInput);
        styles.child("StreetName").getStyleable(TextColorStyle.class).apply(streetInput);
        styles.child("BuildingNumber").getStyleable(TextColorStyle.class).apply(buildingInput);
    }

    public void setLocation(AddressLocation location) {
        if (location != null) {
            // The town comes from getTownName and the street from getName. A null location leaves all
            // inputs as they are.
            townInput.getAutoCompleteText().setValue(location.getTownName());
            streetInput.getAutoCompleteText().setValue(location.getName());
            buildingInput.setValue(location.getBuilding());
        }
    }

    public void setRule(StreetRule t) {
    }

    @Override
    public void accept(AddressLocation value) {
        setLocation(value);
    }

    public AddressLocation readLocation() {
    	// Town and street come from the matched adapter items, not from the raw text; text that
    	// matches no suggestion yields null. Example: typed "oslo" against an item "Oslo" gives
    	// town "Oslo", while typed "Osl" gives null.
    	Town selectedTown = findSelected(townInput, townConverter);
    	StreetInfo selectedStreet = findSelected(streetInput, streetConverter);
        // A new AddressValue is built on every call; the note comes from the matched street and
        // the building is the raw text.
        return new AddressValue(
            selectedTown != null ? selectedTown.getTownName() : null, 
            selectedStreet != null ? selectedStreet.getName() : null, 
            selectedStreet != null ? selectedStreet.getNote() : null, 
            buildingInput.getText());
    }
    
    @Override
    public Validator<AddressLocation> getValidator() {
        return new AddressValidator(context);
    }

    @Override
    public AddressLocation transform() {
        // transform, getLocation and getValue all end here, so each call reads the inputs again.
        return readLocation();
    }

    public AddressLocation getLocation() {
        return readLocation();
    }

    @Override
    public void setValidationResult(StreetRule location) {
        setRule(location);
    }

    @Override
    public void setOnValueChangedListener(ValueChangeListener listener) {
        // One relay serves all three inputs and reports the form itself rather than the changed
        // text, so the listener reads the new address through getValue.
        ValueChangeRelay relay = new ValueChangeRelay(this, listener);
    	streetInput.setOnValueChangedListener(relay);
        townInput.setOnValueChangedListener(relay);
        buildingInput.setOnValueChangedListener(relay);
    }

    @Override
    public AddressLocation getValue() {
        return getLocation();
    }
}

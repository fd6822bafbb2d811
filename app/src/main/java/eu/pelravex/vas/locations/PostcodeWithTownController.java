/*
 * Controls a location made of a postcode and a town chosen from a list loaded for that postcode.
 * It stacks the inner postcode field above the town selection view from SelectionBinding, and the
 * town part starts hidden. Incoming values pass through applyLocation, which gives the postcode to
 * the inner field. Outgoing values come from toControlled, which joins the current postcode text
 * with the selected town name. Validation and change listeners wrap those of the postcode field,
 * and State is saved and restored through the state registry.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.InvalidResult;
import eu.pelravex.form.validation.ValidResult;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.SelectionBinding;
import eu.pelravex.vas.list.SelectionModel;
import eu.pelravex.vas.locations.postcode.Postcode;
import eu.pelravex.vas.locations.postcode.PostcodeRule;
import eu.pelravex.vas.locations.postcode.Validity;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.postcode.PostcodeWithTownValue;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Collection;

/**
 * Kontroler lokalizacji w postaci kodu pocztowego z miejscowoscia. Po podaniu kodu pocztowego pozwala uzytkownikowi wybrac miejscowosc z listy.
 *
 **/
public class PostcodeWithTownController extends SelectionBinding implements Restorable, LocationField {
	SelectionModel<Town> townList;
	View view;
	/**
	 * A fresh State has every flag false until restore replaces it.
	 */
	State state = new State();
	private LinearLayout container;
	private LocationField<Postcode, ? super Validity> postcodeController;

	public PostcodeWithTownController(Receiver<Collection<Town>> townReceiver, SelectionModel<Town> townList,
		OperationRunner<? extends Collection<Town>, ? super PostcodeWithTown> townOperationRunner,
		LocationField<Postcode, ? super Validity> postcodeLocationField, StateRegistry stateRegistry) {
		super(townReceiver, townList, townOperationRunner);
		this.townList = townList;
		postcodeController = postcodeLocationField;
		//noinspection ThisEscapedInObjectConstruction
		stateRegistry.register(getClass().getName(), this);
	}

	void attachTo(ValueChangeListener<? super PostcodeWithTown> listener) {
		listener.onValueChanged(this);
	}

	void setViewVisible(boolean value) {
		view.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	@Override
	public View createView(Context context) {
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		// The postcode view is added first, so it sits above the town view in the vertical
		// container.
		container.addView(postcodeController.createView(context));
		view = super.createView(context);
		container.addView(view);
		// The town part stays hidden until setViewVisible(true) is called.
		setViewVisible(false);
		return container;
	}

	protected PostcodeWithTown createLocationFrom(Town value) {
		// The postcode text always comes from the inner field's current value; a null town gives a
		// null town name, for example ("00-001", null).
		return new PostcodeWithTownValue(postcodeController.getValue().getText(), value != null ? value.getTownName() : null);
	}

	@Override
	public void initialize(StyleNode node) {
		node.getStyleable(BackgroundStyle.class).apply(container);
		// The container takes the node's own background, while the "Town" and "Postcode" child
		// nodes style the two sub-fields.
		super.initialize(node.child("Town"));
		postcodeController.initialize(node.child("Postcode"));
	}

	public void setState(State state) {
		this.state = state;
	}

	public void applyLocation(PostcodeWithTown value) {
		postcodeController.accept(value);
		// The town part is updated only when the value names a town, a town was chosen earlier, or
		// the town view was visible when state was last saved; otherwise only the postcode
		// changes. visible is reset before passing the value on.
		if (value.getTownName() != null || state.townSelected || state.visible) {
			state.visible = false;
			super.accept(value);
		}
	}

	public void onResult(PostcodeRule postcodeRule) {
		// A valid rule goes to the postcode field. An invalid but required one resubmits the
		// current location, which marks a town as selected. An invalid, optional rule does
		// nothing.
		if (postcodeRule.isValid()) {
			postcodeController.setValidationResult(postcodeRule);
		} else if (postcodeRule.isRequired()) {
			setLocation(getLocation());
		}
	}

	@Override
	public void accept(Object value) {
		applyLocation((PostcodeWithTown) value);
	}

	protected Town toTownChoice(PostcodeWithTown value) {
		// The value is returned as is, so every PostcodeWithTown is also used as the Town
		// selection.
		return value;
	}

	@Override
	protected Object toSelection(Object value) {
		return toTownChoice((PostcodeWithTown) value);
	}

	@Override
	public Validator<PostcodeWithTown> getValidator() {
		return new PostcodeValidator(postcodeController.getValidator());
	}

	@Override
	protected Object toControlled(Object value) {
		return createLocationFrom((Town) value);
	}

	protected void setLocation(PostcodeWithTown value) {
		// townSelected is set before submitting, so it is already true while the superclass
		// handles the value.
		state.townSelected = true;
		super.submit(value);
	}

	protected SelectionBinding<PostcodeWithTown, Town, Collection<Town>>.SelectionCallback createTownAdapter(PostcodeWithTown value) {
		return new CollectionLoadCallback(this, value);
	}

	@Override
	protected void submit(Object value) {
		setLocation((PostcodeWithTown) value);
	}

	@Override
	protected SelectionBinding.SelectionCallback createCallback(Object o) {
		return createTownAdapter((PostcodeWithTown) o);
	}

	public PostcodeWithTown getLocation() {
		return (PostcodeWithTown) transform();
	}

	public State getState() {
		// Visibility is sampled from the view only here, so it needs createView to have run first;
		// view is null until then.
		state.visible = view.getVisibility() == View.VISIBLE;
		return state;
	}

	@Override
	public void setValidationResult(Object value) {
		onResult((PostcodeRule) value);
	}

	@Override
	public void restore(Object st) {
		setState((State) st);
	}

	@Override
	public Object save() {
		return getState();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener) {
		postcodeController.setOnValueChangedListener(new PostcodeValidationListener(this, listener));
		townList.setOnValueChangedListener(new VisibilityListener(this, listener));
	}

	@Override
	public Object getValue() {
		return getLocation();
	}

	private class PostcodeValidator implements Validator<PostcodeWithTown> {
		private Validator<Postcode> delegate;

		public PostcodeValidator(Validator<Postcode> delegate) {
			this.delegate = delegate;
		}

		@Override
		public ValidationOutcome validate(PostcodeWithTown data) {
			ValidationOutcome outcome = delegate.validate(data);
			// The town choice is checked only when the postcode passed and the town view is
			// visible. A selection then gives a plain valid result, and no selection gives the
			// "choose value" error.
			if (outcome.isValid() && view.getVisibility() == View.VISIBLE) {
				if (townList.getSelection() != null) {
					outcome = new ValidResult();
				} else {
					outcome = new InvalidResult(ResourceUtils.getString(AppResourceIds.StringIds.validation_choose_value));
				}
			}
			return outcome;
		}
	}

	protected static class State implements Parcelable {
		public static final Parcelable.Creator<State> CREATOR = new GenericParcelableCreator<State>(State.class);
		boolean townSelected;
		/**
		 * loading is not written to the parcel, so it comes back false after a restore.
		 */
		boolean loading;
		private boolean visible;

		public State() {
		}

		/**
		 * The read order townSelected, then visible, must match writeToParcel.
		 */
		public State(Parcel in) {
			townSelected = ParcelUtils.readBoolean(in);
			visible = ParcelUtils.readBoolean(in);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeBoolean(townSelected, dest);
			ParcelUtils.writeBoolean(visible, dest);
		}
	}
}

/*
 * Fills an autocomplete input with loaded area suggestions and moves focus on once the user is
 * done. The constructor attaches an AreaItemClickHandler to the dropdown, accept receives each
 * AreasList, and onEditorAction handles the keyboard's Next action. Both the dropdown click and
 * Next hand focus to the FocusRequester when one is set.
 */
package eu.pelravex.vas.user.profile.address;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.pelravex.form.validation.FocusRequester;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.address.model.AreasList;
import eu.pelravex.vas.ui.labeled.LabeledInputAutoCompleteText;

import java.util.List;

public class AreaInputController implements TextView.OnEditorActionListener, Consumer {

	private LabeledInputAutoCompleteText areaInput;
	FocusRequester validator;

	public AreaInputController(LabeledInputAutoCompleteText areaInput,
			FocusRequester validator) {
		this.areaInput = areaInput;
		this.validator = validator;
		areaInput.getAutoCompleteText().setOnItemClickListener(
				new AreaItemClickHandler(this));
	}

	public void onAreasLoaded(AreasList source) {
		List<AreasList.Area> areas = source.getAreas();

		// Suggestions are applied only while the text field has focus. A list that arrives after
		// the user has left the field is dropped.
		if (isInputFocused()) {
			areaInput.setItems(areas, source.getPrefix());
		}
	}

	protected boolean isInputFocused() {
		return areaInput.getEditText().hasFocus();
	}

	@Override
	public void accept(Object object) {
		onAreasLoaded((AreasList) object);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true consumes Next so the default focus move does not also run. With no
		// requester, or with any other action, false leaves the event to the system.
		if (actionId == EditorInfo.IME_ACTION_NEXT && validator != null) {
			validator.focus();
			return true;
		}
		return false;
	}
}

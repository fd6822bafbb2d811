/*
 * Drives user authentication from start to finish. It obtains hello data, picks login or
 * registration, narrows the server's auth types to those that both the flow and the method
 * registry support, then runs that method's deliverable with itself as the callback. enqueue
 * starts the flow. When the auth state is not active or has no hello result, it queues a hello
 * operation whose listener later continues through chooseAction. With several candidate types the
 * user picks one in a choice dialog; with none, it clears the saved credential and retries, and
 * shows an error dialog on the third failure. All progress lives in AuthenticateActionState, which
 * the lifecycle saves and restores.
 */
package eu.pelravex.vas.access;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.common.CredentialChoiceDialog;
import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CallbackAction;
import eu.pelravex.vas.model.objects.AuthTypes;
import eu.pelravex.vas.model.objects.AuthTypes.Auth;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Object responsible for authenticating user. Tries to load static
 * information that will allow to authenticate user on VAS, and accordingly
 * to the configuration it authenticates to the VAS.
 */
@SuppressWarnings("rawtypes")
public class AuthenticateAction extends CallbackAction<Object, Void, Void> implements Restorable, Callback {

    /**
     * Dialog ids for the dialog host; the choice id is also the key under which the constructor
     * attaches the credential listener.
     */
    private static final String AUTH_CHOICE_DIALOG_ID = "AuthenticateAction:CHOICE_CREDENTIAL_DIALOG";
    private static final String UNEXPECTED_ERROR_DIALOG = "AuthenticateAction.UNEXPECTED_ERROR_DIALOG";

    private AuthContext context;
    private AuthMethodRegistry methodRegistry;
    private ActionOperationFactory<?, ? extends HelloResult, ?> actionFactory;
    private Queue<?> operation;

    /**
     * Package-visible so that AuthenticateDialogListener can reset the attempt counter.
     */
    AuthenticateActionState state = new AuthenticateActionState();

    private final DialogListener credentialDialogListener = new AuthCredentialDialogListener();
    private InstallationCodeStore installationCodeStore = new InstallationCodeStore();
    private DialogListener dialogListener = new AuthenticateDialogListener(this, true);

    private Callback<HelloResult, Object> helloListener = new HelloResultListener(this);

    public AuthenticateAction(Callback<? super Void, ? super Void> callback, AuthContext context, AuthMethodRegistry methodRegistry, ActionOperationFactory<?, ? extends HelloResult, ?> actionFactory) {
	super(callback);
	this.context = context;
	this.methodRegistry = methodRegistry;
	this.actionFactory = actionFactory;
	// Registering under the class name hands save and restore to the lifecycle, so the state can
	// outlive this instance.
	context.getLifecycle().register(getClass().getName(), this);
	context.getDialogHost().attachListener(AUTH_CHOICE_DIALOG_ID, credentialDialogListener);
    }

    private class AuthCredentialDialogListener extends DialogEventAdapter {

	@Override
	public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
	    // A missing event or item means nothing was chosen, which cancels the flow just as an
	    // unknown event does.
	    if (event == null || event.getItem() == null) {
		onCancel();
	    } else {
		AuthTypes.Auth auth = (AuthTypes.Auth) event.getItem();
		onAuthSelected(auth);
	    }
	}

	@Override
	public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
	    onCancel();
	}
    }

    private void processAction(InnerAuthAction action) {
	state.action = action;
	List<Auth> supported = filterSupportedAuthTypes(action);
	// A null list means the auth types are not loaded yet, so hello data is fetched first. A
	// single type is used without asking, an empty list is an error, and several open the choice
	// dialog.
	if (supported == null) {
	    submitAuthentication();
	} else if (supported.size() == 1) {
	    onAuthSelected(supported.get(0));
	} else if (supported.isEmpty()) {
	    onUnexpectedError();
	} else {
	    showCredentialChoice(supported);
	}
    }

    private void onAuthSelected(Auth auth) {
	// The name must be stored before createAuthAction, which looks up the factory by it. It is
	// also saved, so the name comes back after a restore.
	state.authMethodName = auth.getType();
	createAuthAction().run();
    }

    private void showCredentialChoice(List<Auth> auths) {
	CredentialChoiceDialog dialog = CredentialChoiceDialog.newInstance(auths);
	context.getDialogHost().showDialogAsync(AUTH_CHOICE_DIALOG_ID, dialog, credentialDialogListener);
    }

    /**
     * Returns list of supported Auths for specific action.
     * 
     * @param action
     *            action to check
     * @return list of supported auth types, null if the info about auth hasn't
     *         been loaded yet.
     */
    private List<Auth> filterSupportedAuthTypes(InnerAuthAction action) {
	AuthMethodRegistry methods = getMethodRegistry();
	AuthState state = context.getAuthState();
	AuthTypes types = state.getAuthTypes();
	List<Auth> supported = null;
	if (types != null) {
	    List<Auth> allTypes = types.getTypes();
	    supported = new ArrayList<AuthTypes.Auth>();
	    for (Auth auth : allTypes) {
		// A type is kept only when the current flow accepts it and the registry has a method of
		// that name, so getMethodFactory later receives only registered names.
		if (action.isSupported(auth) && methods.hasMethod(auth.getType())) {
		    supported.add(auth);
		}
	    }
	}
	return supported;
    }

    /**
     * Requests the hello data; the answer continues in the hello listener.
     */
    private void submitAuthentication() {
	// pending marks an outstanding hello request so that setState can rebuild the operation after
	// a restore; chooseAction clears it.
	state.pending = true;
	// Created on first use and reused for later hello requests.
	if (operation == null) {
	    createOperation();
	}
	operation.enqueue(null);
    }

    private void createOperation() {
	operation = actionFactory.createOperation(helloListener, 100);
    }

    final void chooseAction() {
	state.pending = false;
	boolean loggedIn = isLoggedIn();
	// An authenticated auth state selects LOGIN; anything else selects REGISTER.
	processAction(loggedIn ? InnerAuthAction.LOGIN : InnerAuthAction.REGISTER);
    }

    private AuthMethodRegistry getMethodRegistry() {
	return methodRegistry;
    }

    private Deliverable createAuthAction() {
	AuthActionFactory authFactory = methodRegistry.getMethodFactory(state.authMethodName);
	return state.action.createAction(authFactory, context, this, state.result);
    }

    private boolean isLoggedIn() {
	return context.getAuthState().isAuthenticated();
    }

    final void onCancel() {
	state.pending = false;
	// Clearing authorization also resets attempts to 0, so a later run starts with the full retry
	// budget.
	state.setAuthorized(false);
	super.onFailure(null);
    }

    /**
     * Called when no supported auth type is available: retries, and after more
     * than two attempts shows an error dialog.
     */
    private void onUnexpectedError() {
	clearInstallationCode();
	// The counter is incremented before the comparison: the first two failures (0 to 1, 1 to 2)
	// retry through enqueue, and the third (2 to 3) shows the error dialog. enqueue only sets
	// authorized to true, which leaves attempts untouched, so the count carries across retries.
	if (++state.attempts > 2) {
	    context.getDialogHost().showDialogAsync(
		    UNEXPECTED_ERROR_DIALOG,
		    new BundleDialogBuilder().setMessage(AppResourceIds.StringIds.authentication_unexpected_error).setTitle(AppResourceIds.StringIds.error)
			    .setPositiveButton(AppResourceIds.StringIds.try_again).setNegativeButton(AppResourceIds.StringIds.cancel).build(), dialogListener);
	} else {
	    enqueue(null);
	}
    }

    private void clearInstallationCode() {
	installationCodeStore.clear();
    }

    public AuthenticateActionState getState() {
	return state;
    }

    public void setState(AuthenticateActionState state) {
	this.state = state;
	if (state.authMethodName != null) {
	    createAuthAction();
	}
	if (state.pending) {
	    createOperation();
	}
    }

    @Override
    public void enqueue(Object result) {
	// With an active auth state and a cached hello result it chooses the action at once; otherwise
	// it requests hello data first.
	state.setAuthorized(true);
	HelloResult hello = context.getAuthState().getHelloResult();
	if (context.getAuthState().isActive() && hello != null) {
	    state.result = hello;
	    chooseAction();
	} else {
	    submitAuthentication();
	}
    }

    public void onFailure(Void error) {
	onCancel();
    }

    @Override
    public void accept(Object result) {
	// Completion of the method's deliverable: clears authorized and attempts, then reports success
	// to the outer callback.
	state.setAuthorized(false);
	onSuccess(null);
    }

    @Override
    public boolean isCancelled() {
	return state.authorized;
    }

    @Override
    public void onError(Object error) {
	// An error from the deliverable cancels the whole flow.
	onFailure((Void) error);
    }

    @Override
    public void restore(Object savedState) {
	setState((AuthenticateActionState) savedState);
    }

    @Override
    public Object save() {
	return getState();
    }

    /**
     * Parcelable snapshot of progress: the flow, the chosen method name, the retry count, the
     * pending hello request and the hello result.
     */
    protected static class AuthenticateActionState implements Parcelable {
	private boolean authorized = false;
	private String authMethodName;
	private InnerAuthAction action;
	int attempts = 0;

	private boolean pending;
	HelloResult result;

	public static final Parcelable.Creator<AuthenticateActionState> CREATOR = new GenericParcelableCreator<AuthenticateActionState>(AuthenticateActionState.class);

	public AuthenticateActionState() {

	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them, so a change to either side
	 * needs the same change to the other.
	 */
	private AuthenticateActionState(Parcel source) {
	    authorized = ParcelUtils.readBoolean(source);
	    authMethodName = source.readString();
	    action = ParcelUtils.readEnum(InnerAuthAction.class, source);
	    attempts = source.readInt();
	    pending = ParcelUtils.readBoolean(source);
	    result = source.readParcelable(HelloResult.class.getClassLoader());
	}

	public void setAuthorized(boolean authorized) {
	    this.authorized = authorized;
	    if (!authorized) {
		attempts = 0;
	    }
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    ParcelUtils.writeBoolean(authorized, dest);
	    dest.writeString(authMethodName);
	    ParcelUtils.writeEnum(action, dest);
	    dest.writeInt(attempts);
	    ParcelUtils.writeBoolean(pending, dest);
	    dest.writeParcelable(result, 0);
	}

    }

}

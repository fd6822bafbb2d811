/*
 * Shows the current location as a label and a value, and opens the location selector when clicked.
 * On wide action bars the view is the action bar's custom view; otherwise it is a row inserted at
 * the top of the content frame. attach inflates the view, binds it only when location is enabled
 * and the bar is visible, and creates the selector; setVisible can bind it later. Labels refresh
 * on events that pass the static location filter and after a confirmed selection.
 */
package eu.pelravex.vas.locations;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * View for current location, which can be clicked in order to change location.
 */
public class LocationStatusBar
implements View.OnClickListener,
Consumer,
StyleInitializer {
    /**
     * Shared by all instances; built for ActionType.SHOW_LOCATIONS and used as the subscription
     * filter in the constructor.
     */
    private static final ResultEventHandler<ActionType> locationFilter = new LocationActionFilter(ActionType.SHOW_LOCATIONS);
    private final AppContext appContext;
    private boolean useActionBar;
    private View statusView;
    private TextView labelView;
    private TextView valueView;
    private LocationSelector presenter;
    private ActionBarCallback callback;
    private View extraView;
    private View containerView;
    private LocationInfoStore locationStore;
    private final WindowStarter windowHost;
    /**
     * Defaults to true, so attach binds the view unless setVisible(false) came first.
     */
    private boolean visible = true;

    public LocationStatusBar(WindowStarter wm, LocationCallback presenter, LocationInfoStore locationStore, AppContext appContext, Source<OperationMessage<ActionType>> source) {
        this(wm, presenter, locationStore, appContext, source, null);
    }

    public LocationStatusBar(WindowStarter wm, LocationCallback presenter, LocationInfoStore locationStore, AppContext appContext, Source<OperationMessage<ActionType>> source, View extraView) {
        this.windowHost = wm;
        this.extraView = extraView;
        this.appContext = appContext;
        this.locationStore = locationStore;
        // The layout choice is fixed at construction.
        this.useActionBar = DeviceUtils.isWideActionBar();
        // Subscribes before attach; refreshIfShown ignores events until the status view is bound.
        source.subscribe(locationFilter, this);
        // Wraps the caller's callback so the labels refresh before that callback is notified.
        this.callback = new ActionBarCallback(presenter);
    }

    /**
     * Reads the stored location for this context and needs labelView and valueView bound. Example:
     * with nothing stored, both label and value are null, so the label shows the location phrase
     * followed by " : " and the value shows the choose string inside angle brackets.
     */
    private void updateLabels() {
        LocationInfo locationInfo = this.locationStore.findLocation(this.appContext.getContextId());
        String label = locationInfo.getLabel();
        String value = locationInfo.getValue();
        if (label == null) {
            label = ResourceUtils.getPhrase(AppResourceIds.StringIds.location, this.appContext);
        }
        if (value == null) {
            value = "<" + ResourceUtils.getString(AppResourceIds.StringIds.choose) + ">";
        }
        this.labelView.setText(label + " : ");
        this.valueView.setText(value);
    }

    /**
     * With an extra view, both views sit side by side in a horizontal LinearLayout, each
     * wrap-width and full-height.
     */
    private void attachStatusView(View statusView, ActionBar actionbar) {
        View showedView = statusView;
        if (this.extraView != null) {
            LinearLayout extendedView = new LinearLayout(statusView.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            extendedView.addView(statusView, params);
            extendedView.addView(this.extraView, params);
            showedView = extendedView;
        }
        this.setCustomView(showedView, actionbar);
    }

    private View inflateStatusView(ViewGroup sherlockContent, ActionBar actionbar) {
        View view;
        // Wide action bar: the status view itself goes into the action bar. Otherwise the extra
        // view, if any, takes the action bar, and the status row is inserted as the first child of
        // the content frame at full width.
        if (this.useActionBar) {
            view = View.inflate(actionbar.getThemedContext(), AppResourceIds.LayoutIds.location_status_view_ab, null);
            this.attachStatusView(view, actionbar);
        } else {
            this.setCustomView(this.extraView, actionbar);
            view = View.inflate(actionbar.getThemedContext(), AppResourceIds.LayoutIds.location_status_view, null);
            sherlockContent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private void setCustomView(View view, ActionBar actionbar) {
        if (view != null) {
            // Wrap width, full height, right gravity. A null view leaves the action
            // bar untouched.
            actionbar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
            actionbar.setDisplayShowCustomEnabled(true);
        }
    }

    private boolean isLocationEnabled() {
        return this.appContext.getSettings().hasLocation();
    }

    /**
     * statusView is set only by bindStatusView, so before binding, or while location stays
     * disabled, refreshes are skipped.
     */
    private void refreshIfShown() {
        if (this.statusView != null) {
            this.updateLabels();
        }
    }

    /**
     * The container is always inflated and attached. The label views are set only when location is
     * enabled and the bar is visible; otherwise the container is hidden.
     */
    public void attach(ViewGroup contentFrame, ActionBar actionbar) {
        // The container is kept even when hidden, so setVisible can bind and show it later.
        this.containerView = this.inflateStatusView(contentFrame, actionbar);
        if (this.isLocationEnabled() && this.visible) {
            this.bindStatusView();
        } else {
            this.containerView.setVisibility(View.GONE);
        }
        // Each attach call creates a new selector that reuses the same callback.
        this.presenter = new LocationSelector(this.windowHost, this.callback, "LocationPresenter");
    }

    private void bindStatusView() {
        // statusView also marks the view as bound.
        this.statusView = this.containerView;
        this.labelView = (TextView)this.statusView.findViewById(AppResourceIds.IdRes.location_label);
        this.valueView = (TextView)this.statusView.findViewById(AppResourceIds.IdRes.location_name);
        // On a wide action bar the whole container is clickable; otherwise only the value text is.
        if (this.useActionBar) {
            this.containerView.setOnClickListener(this);
        } else {
            this.valueView.setOnClickListener(this);
        }
        this.updateLabels();
    }

    @Override
    public void initialize(StyleNode styles) {
        // Does nothing while location is disabled; wide action bar layouts read their styles from
        // the ActionBar child node.
        if (this.isLocationEnabled()) {
            if (this.useActionBar) {
                styles = styles.child("ActionBar");
            }
            styles.getStyleable(BackgroundStyle.class).apply(this.statusView);
            styles.child("Label").getStyleable(TextColorStyle.class).apply(this.labelView);
            styles.child("Name").getStyleable(TextColorStyle.class).apply(this.valueView);
        }
    }

    public void onLocationEvent(OperationMessage<ActionType> event) {
        this.refreshIfShown();
    }

    @Override
    public void accept(Object event) {
        // Raw Consumer entry point: each event is treated as an OperationMessage and only triggers
        // a label refresh.
        this.onLocationEvent((OperationMessage)event);
    }

    /**
     * Before attach, the flag is only stored. After attach, it toggles the container.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Showing binds lazily if location is now enabled, and the container stays hidden if it
        // could not be bound. Example: attach with location disabled hides it; once location is
        // enabled, setVisible(true) binds and shows it.
        if (this.containerView != null) {
            if (visible && this.statusView == null && this.isLocationEnabled()) {
                this.bindStatusView();
            }
            this.containerView.setVisibility(visible && this.statusView != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Starts the selector created in attach.
        this.presenter.run();
    }

    private class ActionBarCallback
    extends ForwardingCallback {
        private ActionBarCallback(LocationCallback presenter) {
            super(presenter);
        }

        @Override
        public void onConfirmed() {
            // Labels refresh first, so the bar shows the new location before the wrapped callback
            // runs.
            LocationStatusBar.this.refreshIfShown();
            super.onConfirmed();
        }
    }

}

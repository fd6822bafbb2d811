/*
 * Bundles what is known about one embedded app: settings, user settings, styles, type, title, ids,
 * window set, amount resources and phrases, and carries them across a Parcel. The constructors
 * take the app info, derive the id, type and title from it, and let the type wrap the base
 * windows; without info the context keeps a null id and type NONE. It also contributes the EACtx
 * and LocCtx request parameters, the location being looked up by context id in the location store
 * of the VasContext instance.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.app.AppResources;
import eu.pelravex.vas.app.AppType;
import eu.pelravex.vas.locations.LocationInfoStore;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.parameters.Parameters;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.phrases.Phrases;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowsHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AppContext implements Parcelable, ParamsContributor, HasPhrases {

	public static final Parcelable.Creator<AppContext> CREATOR = new GenericParcelableCreator<AppContext>(AppContext.class);

	private AppUserSettings userSettings;

	private AppSettings settings;

	private StyleDeclaration style;

	private StyleDeclaration cartStyle;

	/**
	 * A null id marks the default context, which AppContextManager keeps in its separate single
	 * slot.
	 */
	private String contextId = null;

	private AppType type = AppType.NONE;

	private String title;

	private List<String> ids;

	private VasWindows windows;

	private AppResources resources;

	private Phrases phrases;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * breaks restore.
	 */
	public AppContext(Parcel in) {
		userSettings = in.readParcelable(AppUserSettings.class.getClassLoader());
		settings = in.readParcelable(AppSettings.class.getClassLoader());
		style = in.readParcelable(StyleDeclaration.class.getClassLoader());
		cartStyle = in.readParcelable(StyleDeclaration.class.getClassLoader());
		contextId = in.readString();
		type = ParcelUtils.readObject(in);
		title = in.readString();
		ids = new ArrayList<String>();
		in.readStringList(ids);

		windows = in.readParcelable(VasWindows.class.getClassLoader());
		resources = in.readParcelable(AppResources.class.getClassLoader());
		phrases = in.readParcelable(Phrases.class.getClassLoader());
	}


	protected AppContext(VasWindows windows) {
		this(null, windows);
	}

	public static AppContext fromWindows(WindowsHolder windowsHolder) {
		return new AppContext(windowsHolder.getVasWindows());
	}

	/**
	 * Takes the NONE type's resources whatever the app type; callers that need type-specific
	 * resources use the three-argument constructor.
	 */
	protected AppContext(EmbAppInfoWrapper value, VasWindows windows) {
		this(value, windows, AppType.NONE.createResources());
	}

	protected AppContext(EmbAppInfoWrapper value, VasWindows windows, AppResources resources) {
		this.resources = resources;
		userSettings = new AppUserSettings();
		settings = new AppSettings(value);
		// initFrom has to run before createWindows because it sets the type that picks the
		// wrapper, e.g. type code 3 gives StoreWindows, while a null value leaves NONE and the
		// source windows.
		initFrom(value);
		this.windows = type.createWindows(windows);
		ids = new ArrayList<String>();
	}

	private void initFrom(EmbAppInfoWrapper value) {
		if (value != null) {
			contextId = value.getInfo().getId();
			type = AppType.getType(value.getInfo().getType());
			title = value.getInfo().getName();
		}
	}

	private LocationInfoStore getLocationService() {
		return VasContext.getInstance().getLocationStorage();
	}

	private Map<String, Object> getLocation() {
		return getLocationService().findLocation(contextId).getLocation();
	}

	public AppSettings getSettings() {
		return settings;
	}

	public WindowDescriptor wrapWindow(WindowDescriptor window) {
		return windows.getWindow(window);
	}

	public WindowDescriptor wrapWindows(String windowName, Collection<WindowDescriptor> windowsList) {
		// Finds the named window in the list, then lets this context's window set wrap it.
		return windows.getWindow(VasWindows.findWindowByName(windowName, windowsList));
	}

	/**
	 * Unlike addParameters, this adds LocCtx without checking the requirements or the id.
	 */
	public void addLocationParameter(Parameters params) {
		params.addParameter("LocCtx", getLocation());
	}

	@Override
	public void addParameters(Parameters params, CallRequirements requirements) {
		if (requirements.isContextRequired()) {
			// An EACtx already in params is left as it is, so an id added first by ContextIdParams
			// takes precedence; a null id adds nothing.
			if (params.getParameter("EACtx") == null && contextId != null) {
				params.addParameter("EACtx", contextId);
			}
		}
		if (requirements.isLocationRequired()) {
			// Only contexts with an id get a location.
			if (contextId != null) {
				params.addParameter("LocCtx", getLocation());
			}
		}
	}

	public void setPhrases(Phrases phrases) {
		this.phrases = phrases;
	}

	public void setCartStyle(StyleDeclaration style) {
		cartStyle = style;
	}

	public void addId(String id) {
		// Keeps the list free of duplicates, e.g. adding "a" twice leaves one entry.
		if (ids != null && !ids.contains(id)) {
			ids.add(id);
		}
	}

	public AppUserSettings getUserSettings() {
		return userSettings;
	}

	public void setStyle(StyleDeclaration style) {
		this.style = style;
	}

	public boolean isLocationMatching(Parameters params) {
		// Compares the LocCtx parameter with the stored location through a null-safe equality
		// check.
		return ObjectUtils.equalsNullSafe(params.getParameter("LocCtx"), getLocation());
	}

	public StyleDeclaration getStyle() {
		return style;
	}

	public List<String> getIds() {
		return ids;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public StyleDeclaration getCartStyle() {
		return cartStyle;
	}

	public String getContextId() {
		return contextId;
	}

	public AppType getType() {
		return type;
	}

	@Override
	public Phrases getPhrases() {
		return phrases;
	}

	public AppResources getResources() {
		return resources;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(userSettings, flags);
		dest.writeParcelable(settings, flags);
		dest.writeParcelable(style, flags);
		dest.writeParcelable(cartStyle, flags);
		dest.writeString(contextId);
		// Written with writeObject and read back with readObject; keep the pair in step.
		ParcelUtils.writeObject((Object) type, dest);
		dest.writeString(title);
		dest.writeStringList(ids);

		dest.writeParcelable(windows, flags);
		dest.writeParcelable(resources, flags);
		dest.writeParcelable(phrases, flags);
	}

}

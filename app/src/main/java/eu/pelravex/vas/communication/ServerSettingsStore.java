/*
 * Persists the server selection and the user's server groups in SettingsStore, with built-in
 * defaults. The getters return the stored group name and addresses. They fall back to "EXP" and
 * the resource-based default URLs when nothing is stored or the server_settings_enabled flag is
 * off. loadSettings merges the bundled server_settings XML resource with the saved groups, which
 * are kept as three parallel serialized lists. The constructor registers the store for preference
 * changes, and changes to the address keys are passed to the comm or sc UrlChangeListener. It also
 * acts as Retrofit's log, writing only in debug builds.
 */
package eu.pelravex.vas.communication;

import eu.pelravex.vas.R;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.communication.xml.ServerSettings;
import eu.pelravex.vas.communication.xml.ServerSettings.Server;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.system.SettingsStore;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ResourceUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

public class ServerSettingsStore implements SharedPreferences.OnSharedPreferenceChangeListener, RestAdapter.Log {

    /**
     * Both defaults are built once at class load from string resources, with https for
     * communication and http for static content.
     */
    private static final String HTTPS_DEFAULT_URL = "https://" + ResourceUtils.getString(StringIds.server_address);
    private static final String SC_DEFAULT_URL = "http://" + ResourceUtils.getString(StringIds.sc_server_address);
    private UrlChangeListener commListener;
    private UrlChangeListener scListener;
    private SettingsStore sharedPrefs;

    public ServerSettingsStore() {
        this.sharedPrefs = SettingsStore.getInstance();
        this.sharedPrefs.registerListener(this);
    }

    /**
     * When this resource flag is false, every address and group getter ignores stored values and
     * returns its default.
     */
    public static boolean isServerSettingsEnabled() {
        return VasContext.getInstance().getResources().getBoolean(R.bool.server_settings_enabled);
    }

    /**
     * Debug mode is the inverse of the release_mode resource flag, and request logging only
     * happens in debug mode.
     */
    public static boolean isDebugMode() {
        return !VasContext.getInstance().getResources().getBoolean(R.bool.release_mode);
    }

    public static void logRequest(String message) {
        if (isDebugMode()) {
            Log.d("request", message);
        }
    }

    public void setCommListener(UrlChangeListener listener) {
        this.commListener = listener;
    }

    public void setScListener(UrlChangeListener listener) {
        this.scListener = listener;
    }

    private boolean areAllFilled(String groupNames, String commAddress, String scAddress) {
        return StringUtils.isNotEmpty(groupNames) && StringUtils.isNotEmpty(commAddress) && StringUtils.isNotEmpty(scAddress);
    }

    /**
     * Stores names, comm URLs and sc URLs as three parallel lists serialized with XmlUtils; index
     * i of each list describes the same server, and loadSettings relies on that. Every server in
     * settings is written, including the bundled ones.
     */
    private void saveAllServers(ServerSettings settings) {
        int size = settings.getServers().size();
        List<String> names = new ArrayList<String>(size);
        List<String> commNames = new ArrayList<String>(size);
        List<String> scNames = new ArrayList<String>(size);
        for (Server server : settings.getServers()) {
            names.add(server.getName());
            commNames.add(server.getUrl());
            scNames.add(server.getScUrl());
        }
        sharedPrefs.putString("SharedServerSettings.ADDRESS_SET", XmlUtils.serialize(names));
        sharedPrefs.putString("SharedServerSettings.ADDRESSES_COMM_NAMES", XmlUtils.serialize(commNames));
        sharedPrefs.putString("SharedServerSettings.ADDRESSES_SC_NAMES", XmlUtils.serialize(scNames));
    }

    public void saveSettings(ServerSettings settings) {
        saveAllServers(settings);
    }

    /**
     * Saves the chosen server data
     */
    public void setGroupName(String groupName) {
        sharedPrefs.putString("SharedServerSettings.SET_GROUP_NAME_KEY", groupName);
    }

    public void setCommServerAddress(String address) {
        sharedPrefs.putString("SharedServerSettings.SET_COMM_SERVER_ADDRESS_KEY", address);
    }

    public void setScServerAddress(String address) {
        sharedPrefs.putString("SharedServerSettings.SET_SC_SERVER_ADDRESS_KEY", address);
    }

    public String getGroupName() {
        String groupName = sharedPrefs.getString("SharedServerSettings.SET_GROUP_NAME_KEY");
        // A null value or disabled server settings yield "EXP"; any other stored value is returned
        // unchanged.
        return groupName == null || !isServerSettingsEnabled() ? "EXP" : groupName;
    }

    public String getCommServerAddress() {
        String address = sharedPrefs.getString("SharedServerSettings.SET_COMM_SERVER_ADDRESS_KEY");
        return address == null || !isServerSettingsEnabled() ? HTTPS_DEFAULT_URL : address;
    }

    public String getScServerAddress() {
        String address = sharedPrefs.getString("SharedServerSettings.SET_SC_SERVER_ADDRESS_KEY");
        return address == null || !isServerSettingsEnabled() ? SC_DEFAULT_URL : address;
    }

    /**
     * Loads the server settings from the raw resource and adds the saved servers
     */
    public ServerSettings loadSettings() {
        Resources resources = VasContext.getInstance().getResources();
        // The bundled XML is always read. If it can't be parsed, an empty ServerSettings is
        // returned and the saved groups are not merged.
        InputStream inputStream = resources.openRawResource(R.raw.server_settings);
        ServerSettings settings = null;
        try {
            settings = XmlUtils.getSerializer().read(ServerSettings.class, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (settings == null) {
            settings = ServerSettings.createEmpty();
        } else {
            String namesSet = sharedPrefs.getString("SharedServerSettings.ADDRESS_SET");
            String commNamesSet = sharedPrefs.getString("SharedServerSettings.ADDRESSES_COMM_NAMES");
            String scNamesSet = sharedPrefs.getString("SharedServerSettings.ADDRESSES_SC_NAMES");
            // Saved groups are merged only when all three lists are non-empty. The lists are read
            // by index, so they must have equal length or get throws.
            if (areAllFilled(namesSet, commNamesSet, scNamesSet)) {
                List<String> addresses = new ArrayList<String>(XmlUtils.deserialize(namesSet, List.class));
                List<String> commAddresses = new ArrayList<String>(XmlUtils.deserialize(commNamesSet, List.class));
                List<String> scAddresses = new ArrayList<String>(XmlUtils.deserialize(scNamesSet, List.class));

                for (int i = 0; i < addresses.size(); i++) {
                    // The saved lists hold every server present at save time, bundled ones
                    // included, so each bundled name reaches addServer a second time here.
                    settings.addServer(addresses.get(i), commAddresses.get(i), scAddresses.get(i));
                }

            }
        }
        return settings;
    }

    public void clearSettings() {
        sharedPrefs.clear();
    }

    @Override
    public void log(String message) {
        logRequest(message);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the two address keys are passed on, each to its own listener. The value sent is the
        // getter's result, so with server settings disabled the listener still receives the
        // default URL.
        if (commListener != null && "SharedServerSettings.SET_COMM_SERVER_ADDRESS_KEY".equals(key)) {
            String url = getCommServerAddress();
            commListener.onUrlChanged(url);
        } else if (scListener != null && "SharedServerSettings.SET_SC_SERVER_ADDRESS_KEY".equals(key)) {
            String url = getScServerAddress();
            scListener.onUrlChanged(url);
        }
    }

    public interface UrlChangeListener {

        void onUrlChanged(String newUrl);
    }
}

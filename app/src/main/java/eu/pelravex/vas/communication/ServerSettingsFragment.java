/*
 * Screen for choosing the communication and static content server addresses the app uses, and for
 * adding named server groups when the settings allow it. onCreateView inflates the views and loads
 * the bundled and saved servers from ServerSettingsStore. It sorts them by name into the spinner
 * and preselects the stored group; picking a spinner item copies its name and addresses into the
 * fields. The New button saves the field contents as a new group. The Select button writes the
 * choice to preferences and shows RestartDialogFragment. A text watcher empties the group name
 * whenever an address field is edited.
 */
package eu.pelravex.vas.communication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.input.TextWatcherAdapter;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.adapters.SingleSelectAdapter;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;
import eu.pelravex.vas.communication.xml.ServerSettings;
import eu.pelravex.vas.communication.xml.ServerSettings.Server;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user choose or add the server the application connects to.<br />
 * Selecting a server requires restarting the application.
 *
 */
public class ServerSettingsFragment extends BaseFragment implements View.OnClickListener {

    private EditText commAddressField;
    private EditText scAddressField;
    EditText groupNameField;
    private Button selectButton;
    private Button newButton;
    private LabeledHintSpinner<Server> serverSpinner;
    private SingleSelectAdapter<Server> serverAdapter;
    private TextView commAddressLabel;
    private TextView scAddressLabel;
    private TextView groupNameLabel;
    /**
     * Set in onLocationSelected during onCreateView; the save, add and select methods all read it,
     * so they only work once the view exists.
     */
    private ServerSettings serverSettings;
    private ServerSettingsStore settingsProvider;

    private View inflateViews(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(LayoutIds.server_settings, container, false);

        // Each created view gets its own store, which registers itself as a preference listener.
        // No URL listeners are set on this one; it only reads and writes settings.
        settingsProvider = new ServerSettingsStore();

        serverSpinner = (LabeledHintSpinner) v.findViewById(IdRes.server_settings_spinner);
        serverSpinner.initialize(getStyleSheet().child("LabeledSpinner"));
        serverSpinner.getHintSpinner().setDialogStyleNode(getSecondaryStyleSheet());
        serverSpinner.setLabel("Wybór serwera");
        commAddressField = (EditText) v.findViewById(IdRes.comm_server_settings_address);
        scAddressField = (EditText) v.findViewById(IdRes.sc_server_settings_address);
        groupNameField = (EditText) v.findViewById(IdRes.server_group_name);
        selectButton = (Button) v.findViewById(IdRes.server_settings_select);
        selectButton.setOnClickListener(this);
        newButton = (Button) v.findViewById(IdRes.server_settings_new);
        newButton.setOnClickListener(this);
        groupNameLabel = (TextView) v.findViewById(IdRes.server_group_name_label);
        commAddressLabel = (TextView) v.findViewById(IdRes.comm_server_settings_address_label);
        scAddressLabel = (TextView) v.findViewById(IdRes.sc_server_settings_address_label);

        return v;
    }

    private void fillFields(Server server) {
        // The watchers are removed while the fields are filled in code. Otherwise setting the
        // addresses would fire beforeTextChanged and wipe the group name just written.
        setTextWatchersEnabled(false);
        groupNameField.setText(server.getName());
        commAddressField.setText(server.getUrl());
        scAddressField.setText(server.getScUrl());
        setTextWatchersEnabled(true);
    }

    private void saveServer(String groupName, String commAddress, String scAddress) {
        // A new group needs a non-empty name that is not already present. Reusing an existing
        // group's name, or leaving the name empty, shows the same "name already exists" toast.
        if (serverSettings.getServers().get(groupName) == null && StringUtils.isNotEmpty(groupName)) {
            addServer(groupName, commAddress, scAddress);
        } else {
            Toast.makeText(getContext(), "Podana nazwa już istnieje. Podaj nową nazwę.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When the settings are not modifiable, hides the New button and all entry fields and labels;
     * the spinner and the Select button stay visible.
     */
    private void setFieldsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        newButton.setVisibility(visibility);
        groupNameField.setVisibility(visibility);
        commAddressField.setVisibility(visibility);
        scAddressField.setVisibility(visibility);
        groupNameLabel.setVisibility(visibility);
        commAddressLabel.setVisibility(visibility);
        scAddressLabel.setVisibility(visibility);
    }

    private boolean areFieldsFilled(String commAddress, String scAddress) {
        return StringUtils.isNotEmpty(commAddress) && StringUtils.isNotEmpty(scAddress);
    }

    private void selectServer(String groupName, String commAddress, String scAddress) {
        // Only the two addresses are checked here, so the group name may be empty.
        if (areFieldsFilled(commAddress, scAddress)) {
            // clearSettings clears the shared settings store, so the server list held in
            // serverSettings is saved again before the chosen group and addresses are written.
            settingsProvider.clearSettings();
            settingsProvider.saveSettings(serverSettings);
            settingsProvider.setGroupName(groupName);
            settingsProvider.setCommServerAddress(commAddress);
            settingsProvider.setScServerAddress(scAddress);
            new RestartDialogFragment().show(getBaseActivity().getSupportFragmentManager(), "ServerSelectInfo");
        } else {
            // On empty addresses, the toast names the group the stored settings still point to.
            Toast.makeText(getContext(), "Pusta pole adresu serwera.\n\n Użyty serwer: " + settingsProvider.getGroupName(), Toast.LENGTH_LONG).show();
            refresh();
        }
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.SERVER_SETTINGS.getWindowName();
    }

    /**
     * Fires before any change to either address field and empties the group name, so an edited
     * address pair is not kept under the selected group's name.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            groupNameField.setText("");
        }
    };

    private void setTextWatchersEnabled(boolean isEnabled) {
        // Adds and removes must stay paired, because adding twice would register the same watcher
        // twice on a field.
        if (isEnabled) {
            commAddressField.addTextChangedListener(textWatcher);
            scAddressField.addTextChangedListener(textWatcher);
        } else {
            commAddressField.removeTextChangedListener(textWatcher);
            scAddressField.removeTextChangedListener(textWatcher);
        }
    }

    private void addServer(String groupName, String commAddress, String scAddress) {
        serverSettings.addServer(groupName, commAddress, scAddress);
        // The adapter receives the group only if ServerSettings.addServer stored it under that
        // name.
        if (serverSettings.getServers().get(groupName) != null) {
            serverAdapter.add(serverSettings.getServers().get(groupName));
        }
        serverSpinner.setValue(serverAdapter.getItem(serverAdapter.getPosition(serverSettings.getServers().get(groupName))));
        // The whole list, including the new group, is persisted in one call after the new group is
        // set as the spinner's value.
        settingsProvider.saveSettings(serverSettings);
        Toast.makeText(getContext(), "Serwer zapisano", Toast.LENGTH_LONG).show();
        serverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        String groupName = groupNameField.getText().toString();
        String commAddress = commAddressField.getText().toString();
        String scAddress = scAddressField.getText().toString();

        // Only the Select and New buttons use this listener, so any click that is not Select is
        // treated as New.
        if (v.getId() == selectButton.getId()) {
            selectServer(groupName, commAddress, scAddress);
        } else {
            saveServer(groupName, commAddress, scAddress);
        }
    }

    /**
     * Loads the settings into serverSettings and returns a copy of its servers sorted by name. For
     * example, groups "B" and "A" come back as "A", "B".
     */
    private List<Server> onLocationSelected() {
        serverSettings = settingsProvider.loadSettings();
        List<Server> servers = new ArrayList<Server>(serverSettings.getServers().size());
        for (Server server : serverSettings.getServers()) {
            servers.add(server);
        }
        // String.compareTo orders names by UTF-16 code units, so uppercase names sort before
        // lowercase ones; a server with a null name would throw here.
        Collections.sort(servers, new Comparator() {
            public int compare(Object object1, Object object2) {
                return compareServers((Server) object1, (Server) object2);
            }

            public int compareServers(Server server1, Server server2) {
                return server1.getName().compareTo(server2.getName());
            }
        });


        return servers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateViews(inflater, container);
        List<Server> groups = onLocationSelected();
        // This must come after onLocationSelected, which sets serverSettings.
        setFieldsVisible(serverSettings.isModifiable());

        serverAdapter = new SingleSpinnerAdapter<Server>(getContext(), getStyleSheet());
        serverAdapter.addAll(groups);
        serverAdapter.setViewStyle(getStyleSheet().child("LabeledSpinner"));
        serverSpinner.setAdapter(serverAdapter);
        // The stored group name may match no server, for example the "EXP" fallback when no group
        // of that name is listed. The spinner is preselected only when the adapter finds it.
        final Server defaultServerSettings = serverSettings.getServers().get(settingsProvider.getGroupName());
        if (serverAdapter.getPosition(defaultServerSettings) != -1) {
            serverSpinner.setValue(defaultServerSettings);
        }
        serverSpinner.setOnItemSelectedListener(new SingleChoiceHintSpinner.OnItemSelectedListener<Server>() {

            @Override
            public void onItemSelected(Server chosenValue, int position) {
                fillFields(chosenValue);
            }
        });
        // The fields show the stored selection rather than a spinner item, so addresses appear
        // even when the stored group is not in the list. When server settings are disabled, these
        // are the defaults.
        fillFields(new Server(settingsProvider.getGroupName(), settingsProvider.getCommServerAddress(), settingsProvider.getScServerAddress()));
        return view;
    }
}

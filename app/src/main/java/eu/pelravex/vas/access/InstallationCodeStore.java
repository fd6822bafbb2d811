/*
 * Reads and writes the installation code and the saved credential code in settings, each under its
 * own key, passing true to the optionally-encrypted setter. getInstance returns a shared instance.
 */
package eu.pelravex.vas.access;

import eu.pelravex.vas.system.SettingsStore;
import eu.pelravex.vas.system.VasContext;

/**
 * Store of the installation code and of the saved credential code.
 */
public class InstallationCodeStore {

	private static final InstallationCodeStore instance = new InstallationCodeStore();

	private final SettingsStore settings = SettingsStore.getInstance();

	public static InstallationCodeStore getInstance() {
		return instance;
	}

	public void setInstallationCode(String installationCode) {
		settings.putStringOptionallyEncrypted("InstallationCode", installationCode, true);
	}

	public String getInstallationCode() {
		return settings.getString("InstallationCode");
	}

	public void setCredentialCode(String credentialCode) {
		settings.putStringOptionallyEncrypted("1", credentialCode, true);
	}

	public String getCredentialCode() {
		return settings.getString("1");
	}

	/**
	 * Only the credential code is erased and the installation code is kept; the access manager is
	 * then marked as not authenticated.
	 */
	public void clear() {
		setCredentialCode(null);
		VasContext.getInstance().getAccessManager().setAuthenticated(false);
	}
}

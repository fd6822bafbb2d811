/*
 * Configures the Retrofit-based spice service. The REST adapter uses an XML converter, the
 * VasContext instance as its HTTP client, and an endpoint that follows the stored communication
 * server address. createAdapterBuilder registers that endpoint as the store's comm listener, so a
 * later change to the address preference updates the URL without rebuilding the adapter. Results
 * are persisted through the shared ParcelablePersister.
 */
package eu.pelravex.vas.communication;

import com.octo.android.robospice.persistence.Persister;

import eu.pelravex.operations.robospice.RetrofitSpiceService;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.communication.model.RetrofitXmlConverter;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.system.VasContext;

import retrofit.Endpoint;
import retrofit.RestAdapter;

public class OperationsService extends RetrofitSpiceService {

    private ServerSettingsStore settingsProvider;

    public static RestAdapter.Builder createAdapterBuilder(ServerSettingsStore settingsProvider) {
        String commAddress = settingsProvider.getCommServerAddress();
        UrlEndpoint se = new UrlEndpoint(commAddress);
        settingsProvider.setCommListener(se);
        return new RestAdapter.Builder()
                .setConverter(new RetrofitXmlConverter(XmlUtils.getSerializer()))
                .setClient(VasContext.getInstance())
                .setEndpoint(se);
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        settingsProvider = new ServerSettingsStore();
        return createAdapterBuilder(settingsProvider);
    }

    @Override
    protected Persister createConfig() {
        return ParcelablePersister.getInstance();
    }

    /**
     * getUrl returns whatever the last onUrlChanged call set, starting from the address read when
     * the adapter was built.
     */
    private static class UrlEndpoint implements ServerSettingsStore.UrlChangeListener, Endpoint {

        private String url;

        private UrlEndpoint(String url) {
            this.url = url;
        }

        @Override
        public void onUrlChanged(String newUrl) {
            this.url = newUrl;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getUrl() {
            return this.url;
        }
    }
}

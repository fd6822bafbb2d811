package eu.pelravex.vas.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import eu.pelravex.vas.access.hello.HelloRequest;
import eu.pelravex.vas.access.hello.HelloService;
import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.model.VasDataSourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RestAdapter;
import stubs.server.StandInServers;

/** A data source the shop server doesn't answer comes back with the failed status the app reads. */
@RunWith(RobolectricTestRunner.class)
public class UnknownDataSourceTest {
	private StandInServers servers;

	@Before
	public void startServers() throws Exception {
		servers = StandInServers.start();
		ServerSettingsStore settings = new ServerSettingsStore();
		settings.setCommServerAddress(servers.shopUrl());
		settings.setScServerAddress(servers.contentUrl());
	}

	@After
	public void stopServers() {
		servers.stop();
	}

	@Test
	public void unknownDataSourceFails() {
		RestAdapter adapter = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build();
		adapter.create(HelloService.class).sendHello(HelloRequest.create());

		SingleQueryResponse response = adapter.create(CartApi.class)
				.sendRequest(new Request(new GetDsQueryObject(VasDataSourceType.ProductComments)));

		assertFalse(response.isSuccess());
		assertEquals(2, response.getFirstStatusValue());
	}
}

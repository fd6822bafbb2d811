/*
 * A JUnit ExternalResource that starts StandInServers and logs in before each test, then stops the
 * servers after it. logIn stores the servers' shop URL as the comm server address and builds the
 * app's RestAdapter from those settings. It then sends HELLO followed by a REBEL registration with
 * demo credentials, and returns the adapter. api creates service proxies from that adapter for the
 * test.
 */
package eu.pelravex.vas.user;

import eu.pelravex.vas.access.AuthParams;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.AuthTypeParam;
import eu.pelravex.vas.access.hello.HelloQuery;
import eu.pelravex.vas.access.hello.HelloService;
import eu.pelravex.vas.access.register.model.RegisterApi;
import eu.pelravex.vas.access.register.model.RegisterQuery;
import eu.pelravex.vas.access.register.model.RegisterRequest;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;

import org.junit.rules.ExternalResource;

import retrofit.RestAdapter;
import stubs.server.StandInServers;

/**
 * Test wiring for the user jobs: the app's own REST adapter pointed at the stand-in shop server,
 * with a session opened by HELLO and the REBEL login of the server's demo user. As a rule, it
 * starts the servers and logs in before each test and stops them after.
 */
public final class DemoSession extends ExternalResource {
	/**
	 * Set in before and stopped in after, so after assumes before got as far as starting them.
	 */
	private StandInServers servers;
	private RestAdapter adapter;

	@Override
	protected void before() throws Exception {
		servers = StandInServers.start();
		adapter = logIn(servers);
	}

	@Override
	protected void after() {
		servers.stop();
	}

	/**
	 * Usable only between before and after, since adapter is null until logIn has run.
	 */
	public <T> T api(Class<T> service) {
		return adapter.create(service);
	}

	public static RestAdapter logIn(StandInServers servers) {
		// The address is stored before the builder is made, since createAdapterBuilder is given
		// these settings.
		ServerSettingsStore settings = new ServerSettingsStore();
		settings.setCommServerAddress(servers.shopUrl());
		RestAdapter adapter = OperationsService.createAdapterBuilder(settings).build();
		// HELLO is sent first, then the registration on the same adapter; both results are
		// discarded.
		new HelloQuery().execute(adapter.create(HelloService.class));
		new RegisterQuery(new RegisterRequest(new AuthRequest(new AuthTypeParam("REBEL"),
				new AuthParams().putParameter("Login", "demo").putParameter("Password", "demo")), false))
				.execute(adapter.create(RegisterApi.class));
		return adapter;
	}
}

package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.RemoveShopListsQuery;
import eu.pelravex.vas.shoplist.model.RemoveShopListsRequest;
import eu.pelravex.vas.shoplist.model.RenameShopListParams;
import eu.pelravex.vas.shoplist.model.RenameShopListQuery;
import eu.pelravex.vas.shoplist.model.RenameShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.user.DemoSession;
import stubs.server.StandInServers;

/** The shop-list job's requests against the (stand-in) shop server: create, list, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class ShopListQueriesTest {
	private StandInServers servers;
	private ShopListApi api;

	@Before
	public void pointTheAppAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		api = DemoSession.logIn(servers).create(ShopListApi.class);
	}

	@After
	public void stop() {
		servers.stop();
	}

	private List<EmbAppShopList> lists() {
		return new ShopListsQuery().execute(api).getResult().getShopLists();
	}

	@Test
	public void createdListIsListedRenamedAndDeleted() {
		new CreateShopListQuery(new CreateShopListRequest(Collections.<Long>emptyList(), "Weekend")).execute(api);
		EmbAppShopList created = lists().get(0);
		assertEquals("Weekend", created.getName());

		new RenameShopListQuery(new RenameShopListRequest(new RenameShopListParams(created.getId(), "Party"))).execute(api);
		assertEquals("Party", lists().get(0).getName());

		new RemoveShopListsQuery(new RemoveShopListsRequest(Collections.singletonList(created.getId()))).execute(api);
		assertTrue(lists().isEmpty());
	}
}

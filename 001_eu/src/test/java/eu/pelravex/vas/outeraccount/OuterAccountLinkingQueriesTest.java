package eu.pelravex.vas.outeraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.outeraccount.model.LinkOuterAccountQuery;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormQuery;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingParams;
import eu.pelravex.vas.outeraccount.model.OuterAccountService;
import eu.pelravex.vas.user.DemoSession;
import stubs.server.StandInServers;

/** Outer account linking against the (stand-in) shop server: the step's form and terms, then the link. */
@RunWith(RobolectricTestRunner.class)
public class OuterAccountLinkingQueriesTest {
	private StandInServers servers;
	private OuterAccountService api;

	@Before
	public void logInAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		api = DemoSession.logIn(servers).create(OuterAccountService.class);
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void stepFormComesWithTermsAndFilledFormLinksTheAccount() {
		OuterAccountLinkingFormResult form = new OuterAccountLinkingFormQuery("STEP1").execute(api);
		Map<String, Object> empty = new LinkedHashMap<String, Object>();
		empty.put("CardNumber", "");
		Map<String, Object> filled = new LinkedHashMap<String, Object>();
		filled.put("CardNumber", "123456");
		filled.put("Pin", "1111");

		assertEquals("Link your club card", form.getDynamicForm().getTitle());
		assertNotNull(form.getTerms());
		assertEquals(1, new LinkOuterAccountQuery(new OuterAccountLinkingParams("STEP1", empty)).execute(api).getFirstStatusValue());
		assertEquals(0, new LinkOuterAccountQuery(new OuterAccountLinkingParams("STEP1", filled)).execute(api).getFirstStatusValue());
	}
}

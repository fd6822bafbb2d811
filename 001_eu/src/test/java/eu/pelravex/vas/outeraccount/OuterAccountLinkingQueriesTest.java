package eu.pelravex.vas.outeraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.outeraccount.model.LinkOuterAccountQuery;
import eu.pelravex.vas.outeraccount.model.LinkOuterAccountResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormQuery;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingParams;
import eu.pelravex.vas.outeraccount.model.OuterAccountService;
import eu.pelravex.vas.user.DemoSession;

/** Outer account linking against the (stand-in) shop server: the step's form and terms, then the next step. */
@RunWith(RobolectricTestRunner.class)
public class OuterAccountLinkingQueriesTest {
	@Rule
	public final DemoSession session = new DemoSession();

	@Test
	public void stepFormComesWithTermsAndAFilledStepLeadsToTheNext() {
		OuterAccountService api = session.api(OuterAccountService.class);
		OuterAccountLinkingFormResult form = new OuterAccountLinkingFormQuery("STEP1").execute(api);
		Map<String, Object> empty = new LinkedHashMap<String, Object>();
		empty.put("CardNumber", "");
		Map<String, Object> filled = new LinkedHashMap<String, Object>();
		filled.put("CardNumber", "123456");
		LinkOuterAccountResult next = new LinkOuterAccountQuery(new OuterAccountLinkingParams("STEP1", filled)).execute(api);

		assertEquals("Link your club card", form.getDynamicForm().getTitle());
		assertNotNull(form.getTerms());
		assertEquals(1, new LinkOuterAccountQuery(new OuterAccountLinkingParams("STEP1", empty)).execute(api).getFirstStatusValue());
		assertEquals(2, next.getFirstStatusValue());
		assertEquals("PIN", next.getResult());
	}
}

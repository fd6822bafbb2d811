/*
 * Builds the operations AuthorizationChecker over the access one, which reads an AuthStateImpl
 * whose session always reports active. validate returns null for a query it lets through and an
 * error with a code otherwise. Before any authorization level is set, only HelloQuery passes.
 * After ANONYMOUS is set, the dictionary query passes as well.
 */
package eu.pelravex.vas.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.pelravex.vas.access.AuthLevelMap;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryParams;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryQuery;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryRequest;
import eu.pelravex.vas.access.hello.HelloQuery;
import eu.pelravex.vas.access.state.AuthSession;
import eu.pelravex.vas.access.state.AuthStateImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Before HELLO only HELLO goes out; any other query gets 403, which starts HELLO. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {

	private final AuthStateImpl authState = authState();
	/**
	 * Both checker classes are named AuthorizationChecker, so the access one is written with its
	 * full package.
	 */
	private final AuthorizationChecker checker = new AuthorizationChecker(new eu.pelravex.vas.access.AuthorizationChecker(authState, new AuthLevelMap()));
	private final AuthTypeDictionaryQuery groups = new AuthTypeDictionaryQuery(new AuthTypeDictionaryRequest(new AuthTypeDictionaryParams("REBEL", "NEWSLETTER_GROUPS")));

	/** The app's authorization state over a session that is always active (no HTTP client behind it). */
	public static AuthStateImpl authState() {
		return new AuthStateImpl(new AuthSession() {
			@Override
			public boolean isActive() {
				return true;
			}

			@Override
			public void reset() {
			}
		});
	}

	@Test
	public void withoutSessionOnlyHelloGoes() {
		assertNull(checker.validate(new HelloQuery()));
		assertEquals(403, checker.validate(groups).getCode());
	}

	@Test
	public void afterHelloTheServerDecides() {
		// Setting a level, as happens after HELLO, is what lets the groups query through.
		authState.onAuthorizationLevel(AuthorizationLevel.ANONYMOUS);
		assertNull(checker.validate(groups));
	}
}

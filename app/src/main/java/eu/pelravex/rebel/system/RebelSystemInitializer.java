/*
 * Component provider that plugs the app's own parts into the shared framework: a payment provider
 * factory, an authentication entry, and a window registry. The registry adds the app's activity
 * descriptors to the collected windows and builds a RebelWindows from the result.
 */
package eu.pelravex.rebel.system;

import eu.pelravex.rebel.payment.RebelPaymentProvider;
import eu.pelravex.rebel.access.authentication.RebelAuthenticationEntry;
import eu.pelravex.rebel.system.windows.RebelWindows;
import eu.pelravex.vas.access.AuthMethodRegistry;
import eu.pelravex.vas.system.AbstractComponentProvider;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.WindowRegistry;
import eu.pelravex.vas.windows.WindowsHolder;

import java.util.Arrays;
import java.util.Collection;

public class RebelSystemInitializer extends AbstractComponentProvider {

	public RebelSystemInitializer() {
		// The payment factory is registered in the constructor, so it is in place once the
		// provider has been built.
		getOrderPayment().register(new RebelPaymentProvider.Factory());
	}

	@Override
	protected AuthMethodRegistry createAccess() {
		return new RebelAuthenticationEntry();
	}

	@Override
	protected WindowsHolder createWindows() {
		return new RebelWindowsProvider();
	}

	// ============================ inner class
	// ========================================================

	private static class RebelWindowsProvider extends WindowRegistry {

		/**
		 * Each RebelWindows.Activities constant is offered as an extra window, so
		 * NEW_USER_REGISTER and USER_PROFILE take part in collectWindows().
		 */
		@Override
		protected Collection<? extends WindowDescriptor> getExtraWindows() {
			return Arrays.asList(RebelWindows.Activities.values());
		}

		@Override
		protected VasWindows createVasWindows() {
			// collectWindows() holds the extra windows above, which RebelWindows then hands to its
			// superclass.
			return new RebelWindows(collectWindows());
		}

	}

}

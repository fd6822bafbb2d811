package eu.pelravex.vas.about;

import static org.junit.Assert.assertTrue;

import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/** The merchant details window shows the merchant's name from the MerchantDetails query. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void showsTheMerchantsName() {
		View root = Robolectric.buildActivity(MerchantDetailsActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Rebel Corner Shop"));
		assertTrue(ProductsListWindowTest.texts(root, new ArrayList<String>()).toString(),
				ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Rebel Corner Shop"));
	}
}

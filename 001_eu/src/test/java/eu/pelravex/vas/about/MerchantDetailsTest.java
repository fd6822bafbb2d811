package eu.pelravex.vas.about;

import static org.junit.Assert.assertTrue;

import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant details window shows the merchant's name from the MerchantDetails query. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void showsTheMerchantsName() {
		View root = Robolectric.buildActivity(MerchantDetailsActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Rebel Corner Shop"));
		assertTrue(ProductsListWindowTest.texts(root, new ArrayList<String>()).toString(),
				ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Rebel Corner Shop"));
	}
}

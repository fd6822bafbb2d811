package eu.pelravex.vas.product.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIntentManipulator;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.product.list.activities.ProductsListWithCartActivity;
import eu.pelravex.vas.system.VasContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/**
 * Two products picked in the product list's selection mode open PRODUCT_COMPARE, which shows both
 * names, their prices with units and each property side by side; more than ten are refused with the
 * app's message (a tall screen lays out enough of the grid).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductComparisonTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
		VasContext.getInstance().getAppContext().get(null).getSettings().put("comparison_enabled", "1");
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void twoSelectedProductsAreComparedSideBySide() {
		Intent apples = new Intent();
		new CategoryIntentManipulator(new Category(2L, "Apples", null)).handleIntent(apples);
		ProductsListWithCartActivity list = Robolectric.buildActivity(ProductsListWithCartActivity.class, apples).setup().get();
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Red apple"));
		ListView rows = (ListView) root.findViewById(android.R.id.list);
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("1 item"));
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertTrue(ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("2 items"));
		StandIn.click(root, "Compare");
		StandIn.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent compare = shadowOf(list).getNextStartedActivity();
		assertEquals(ProductComparisonActivity.class.getName(), compare.getComponent().getClassName());

		View shown = Robolectric.buildActivity(ProductComparisonActivity.class, compare).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(shown, new ArrayList<String>()).contains("Origin"));
		List<String> texts = ProductsListWindowTest.texts(shown, new ArrayList<String>());
		assertTrue(texts.toString(), texts.containsAll(List.of("Green apple", "Red apple", "2.10 / kg", "2.40 / kg", "Origin", "Italy", "Poland")));
		assertFalse(texts.toString(), texts.contains("_Name"));
	}

	@Test
	@Config(qualifiers = "h4000dp")
	public void moreThanTenSelectedProductsAreNotCompared() {
		Intent drinks = new Intent();
		new CategoryIntentManipulator(new Category(5L, "Drinks", null)).handleIntent(drinks);
		ProductsListWithCartActivity list = Robolectric.buildActivity(ProductsListWithCartActivity.class, drinks).setup().get();
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Apple juice"));
		AbsListView grid = (AbsListView) root.findViewById(R.id.grid);
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("1 item"));
		for (int i = 2; i <= 11; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
		}
		assertTrue(ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("11 items"));
		StandIn.click(root, "Compare");

		assertEquals("Choose from 2 to 10", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
	}
}

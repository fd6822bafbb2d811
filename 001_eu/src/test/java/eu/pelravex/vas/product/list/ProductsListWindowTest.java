package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIntentManipulator;
import eu.pelravex.vas.product.list.activities.DefaultProductsListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PRODUCTS_LIST window shows the catalogue's categories; SHOW_CATEGORY's intent shows that category's products. */
@RunWith(RobolectricTestRunner.class)
public class ProductsListWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	public static List<String> texts(View root, List<String> texts) {
		for (TextView view : StandIn.find(root, TextView.class, new ArrayList<TextView>())) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	private static View open(Intent intent) {
		View root = Robolectric.buildActivity(DefaultProductsListActivity.class, intent).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ((ListView) root.findViewById(android.R.id.list)).getChildCount() > 0);
		return root;
	}

	@Test
	public void listShowsTheCataloguesCategoriesThenACategorysProducts() {
		List<String> top = texts(open(new Intent()), new ArrayList<String>());
		assertTrue(top.toString(), top.containsAll(Arrays.asList("Fruit", "Products 3", "Bakery", "Products 2", "Apples (2)")));

		Intent bakery = new Intent();
		new CategoryIntentManipulator(new Category(3L, "Bakery", null)).handleIntent(bakery);
		List<String> shown = texts(open(bakery), new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Rye bread", "Croissant")));
		assertFalse(shown.toString(), shown.contains("Red apple"));
	}
}

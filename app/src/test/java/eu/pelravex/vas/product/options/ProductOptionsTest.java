/*
 * Reaches a product's details through the store, taps Buy and drives whichever chooser appears: a
 * variant dialog, the params window or the variants params window. Choices are made with pick,
 * which clicks a row in the list of the most recent dialog, and prices are read from the chooser's
 * texts as they update. When a window returns, its result is handed to the details window by hand.
 * The cart summary on the details is then checked for the chosen price.
 */
package eu.pelravex.vas.product.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.AddToCartTest;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.product.options.params.ProductParamsActivity;
import eu.pelravex.vas.product.options.varpars.ProductVariantsParamsActivity;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buy on a varianted product in the store app asks for the variant in a dialog; on a parametrized one it opens the
 * params window (PRODUCT_PARAMS), on one that is both the variants params window
 * (PRODUCT_VARIANTS_PARAMS); their price follows the chosen variant and option. The choice goes to
 * the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProductOptionsTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/** Picks a row of the list the latest dialog shows. */
	private static View pick(int position) {
		// Waiting for a showing dialog keeps pick from using a dialog that has not opened yet or
		// one that already closed.
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = StandIn.find(dialog.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		// getChildAt only reaches rows that are laid out, so position must fall within the visible
		// rows; the same number is passed as the row id.
		list.performItemClick(list.getChildAt(position), position, position);
		// The dialog's root is returned so a caller can read or click in the dialog after the
		// pick.
		return dialog.getWindow().getDecorView();
	}

	@Test
	public void variantChosenInTheDialogGoesToTheCart() {
		View root = AddToCartTest.details(ProductsListWindowTest.store(), "Red apple", "Fruit", "Apples").getWindow().getDecorView();
		StandIn.click(root, "Buy");
		// Row 1 is the second variant; the dialog then shows Bagged 2 kg at 4.40.
		View dialog = pick(1);
		assertTrue(StandIn.texts(dialog).containsAll(List.of("Loose", "Bagged 2 kg", "4.40")));
		StandIn.click(dialog, "OK");

		assertEquals("4.40 EUR", AddToCartTest.summary(root, "4.40 EUR"));
	}

	@Test
	public void paramsWindowPricesTheChosenOptionAndSendsItToTheCart() {
		Activity details = AddToCartTest.details(ProductsListWindowTest.store(), "Rye bread", "Bakery");
		View root = details.getWindow().getDecorView();
		StandIn.click(root, "Buy");
		Activity params = StandIn.next(details);
		assertTrue(params instanceof ProductParamsActivity);
		View form = params.getWindow().getDecorView();
		// 3.50 EUR is the price before any option is set; choosing option 0 ("Yes" for Sliced)
		// raises it to 3.80 EUR, an added 0.30.
		StandIn.await(() -> StandIn.texts(form).contains("3.50 EUR"));
		StandIn.click(form, "Choose");
		pick(0);
		StandIn.await(() -> StandIn.texts(form).containsAll(List.of("Yes", "3.80 EUR")));
		assertTrue(StandIn.texts(form).containsAll(List.of("Sliced *", "Yes", "3.80 EUR")));
		StandIn.click(form, "Add to cart");
		// Add to cart finishes the params window instead of adding from it, so the choice reaches
		// the cart only through its result.
		assertTrue(params.isFinishing());

		// Robolectric does not deliver the finished window's result, so it is handed to the
		// details window here.
		shadowOf(details).receiveResult(params.getIntent(), shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
		assertEquals("3.80 EUR", AddToCartTest.summary(root, "3.80 EUR"));
	}

	@Test
	public void variantsParamsWindowTakesVariantAndOptionToTheCart() {
		Activity details = AddToCartTest.details(ProductsListWindowTest.store(), "Layer cake", "Bakery");
		View root = details.getWindow().getDecorView();
		StandIn.click(root, "Buy");
		Activity params = StandIn.next(details);
		assertTrue(params instanceof ProductVariantsParamsActivity);
		View form = params.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(form).contains("Choose"));
		((SimpleLabeledInputSpinner) form.findViewById(R.id.spinner)).getSimpleSpinner().performClick();
		pick(1);
		TextView price = (TextView) form.findViewById(R.id.price);
		// Row 1, Large, prices at 20.00 EUR; the wait after the option's pick then shows 21.50
		// EUR, so With cream adds 1.50 on top of the variant's price.
		StandIn.await(() -> "20.00 EUR".contentEquals(price.getText()));
		assertTrue(StandIn.texts(form).toString(),
				StandIn.texts(form).containsAll(List.of("Large", "Cream *", "20.00")));
		StandIn.click(form, "Choose");
		pick(0);
		StandIn.await(() -> StandIn.texts(form).containsAll(List.of("With cream", "21.50 EUR")));
		assertTrue(StandIn.texts(form).toString(),
				StandIn.texts(form).containsAll(List.of("Large", "With cream", "21.50 EUR")));
		StandIn.click(form, "Add to cart");
		assertTrue(params.isFinishing());
		shadowOf(details).receiveResult(params.getIntent(), shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
		assertEquals("21.50 EUR", AddToCartTest.summary(root, "21.50 EUR"));
	}
}

package eu.pelravex.vas.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.app.context.DefaultContextLauncher;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The articles list shows categories, the group's entries and option tiles; an entry opens its
 * article dialog, whose buttons run their actions, and an option runs its action.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesListTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void entryOpensItsDialog() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesListActivity.class)
				.putExtra("ArticlesListFragment.GROUP_CODE", "NEWS");
		ArticlesListActivity articles = Robolectric.buildActivity(ArticlesListActivity.class, intent).setup().get();
		ListView list = (ListView) articles.findViewById(android.R.id.list);
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
		// Categories first, then the entries, then the option tiles.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(String.join("|", ProductsListWindowTest.texts(list.getAdapter().getView(i, null, list), new ArrayList<String>())));
		}
		assertEquals(rows.toString(), 4, rows.size());
		assertTrue(rows.toString(), rows.get(0).contains("Archive") && rows.get(1).contains("Summer opening hours") && rows.get(3).contains("Our shops"));

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		FragmentManager dialogs = articles.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof ArticlesListFragment).findFirst().get().getChildFragmentManager();
		StandIn.await(() -> dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG") instanceof ArticleDialog);
		ArticleDialog dialog = (ArticleDialog) dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG");
		// Its sc:// page is fetched from the static content and shown.
		WebView page = StandIn.find(dialog.getDialog().getWindow().getDecorView(), WebView.class, new ArrayList<WebView>()).get(0);
		StandIn.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("news-summer.html"));

		// The entry's button runs its action: SHOW_PHONE opens the dialer.
		StandIn.click(dialog.getDialog().getWindow().getDecorView(), "Call the shop");
		StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:600100200", dial.getDataString());

		// The option runs its action (show PLACES_LIST); with no app context of its own the window
		// opens the default context first, the action riding along as its result action.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
		StandIn.await(() -> shadowOf(articles).peekNextStartedActivity() != null);
		Intent next = shadowOf(articles).getNextStartedActivity();
		assertEquals(DefaultContextLauncher.class.getName(), next.getComponent().getClassName());
		assertTrue(next.hasExtra("EmbAppSplash.RESULT_ACTION"));
	}
}

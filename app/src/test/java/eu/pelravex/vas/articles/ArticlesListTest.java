package eu.pelravex.vas.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The articles list (the start window's "News" tile) shows categories, the entries and option
 * tiles; an entry opens its article dialog with its page (its buttons: ContactActionsTest), an
 * option runs its action, and a category lists its articles.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesListTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void entryOpensItsDialog() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "News");
		ArticlesListActivity articles = (ArticlesListActivity) StandIn.next(menu);
		ListView list = (ListView) articles.findViewById(android.R.id.list);
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
		// Categories first, then the entries, then the option tiles.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(String.join("|", StandIn.texts(list.getAdapter().getView(i, null, list))));
		}
		assertEquals(rows.toString(), 4, rows.size());
		assertTrue(rows.toString(), rows.get(0).contains("Archive") && rows.get(1).contains("Summer opening hours") && rows.get(3).contains("Our shops"));

		StandIn.tap(list, "New bakery");
		FragmentManager dialogs = articles.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof ArticlesListFragment).findFirst().get().getChildFragmentManager();
		StandIn.await(() -> dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG") instanceof ArticleDialog);
		ArticleDialog dialog = (ArticleDialog) dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG");
		// Its sc:// page is fetched from the static content and shown.
		WebView page = StandIn.find(dialog.getDialog().getWindow().getDecorView(), WebView.class, new ArrayList<WebView>()).get(0);
		StandIn.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("news-bakery.html"));

		// The option runs its action (show PLACES_LIST).
		StandIn.tap(list, "Our shops");
		assertTrue(StandIn.next(articles) instanceof PlacesListActivity);

		// A category lists its own articles in place of the top level's.
		StandIn.tap(list, "Archive");
		StandIn.await(() -> StandIn.texts(list).contains("Winter sale"));
		assertFalse(StandIn.texts(list).toString(), StandIn.texts(list).contains("Archive") || StandIn.texts(list).contains("New bakery"));
	}

	@Test
	public void failedLoadShowsTheErrorMessage() throws Exception {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.start().stop(); // the app now asks a server that is gone
		StandIn.tap(menu.getWindow().getDecorView(), "News");
		ArticlesListActivity articles = (ArticlesListActivity) StandIn.next(menu);
		StandIn.await(() -> articles.findViewById(IdRes.fragment_error_message) != null && articles.findViewById(IdRes.fragment_error_message).isShown());
	}
}

package eu.pelravex.vas.articles;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServers;

/** The articles list shows the group's entries; tapping one opens its article dialog. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesListTest {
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
	public void entryOpensItsDialog() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesListActivity.class)
				.putExtra("ArticlesListFragment.GROUP_CODE", "NEWS");
		ArticlesListActivity articles = Robolectric.buildActivity(ArticlesListActivity.class, intent).setup().get();
		ListView list = (ListView) articles.findViewById(android.R.id.list);
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		assertTrue(ProductsListWindowTest.texts(list.getAdapter().getView(0, null, list), new ArrayList<String>()).contains("Summer opening hours"));

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		FragmentManager dialogs = articles.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof ArticlesListFragment).findFirst().get().getChildFragmentManager();
		StandIn.await(() -> dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG") instanceof ArticleDialog);
		assertTrue(dialogs.findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG") instanceof ArticleDialog);
	}
}

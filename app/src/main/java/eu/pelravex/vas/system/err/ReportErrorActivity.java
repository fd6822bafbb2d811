/*
 * Hosts the error report fragment, hides the home icon in the action bar and consumes the back key
 * release so that back does not close the screen.
 */
package eu.pelravex.vas.system.err;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseActivity;

public class ReportErrorActivity extends BaseActivity
{
  @Override
  protected void configureTransaction(FragmentTransaction tx)
  {
    // The tag "ReportError" identifies the report fragment in the fragment manager.
    tx.add(getFragmentContainerId(), new ReportErrorFragment(), "ReportError");
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Returning true marks the release as handled, so the default back handling in super is
      // skipped.
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  protected AppContext createFallbackAppContext()
  {
    // The fallback app context is built from the windows that the component provider knows.
    return AppContext.fromWindows(getVasContext().getComponentProvider().getWindows());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
  }
}

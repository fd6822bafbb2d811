/*
 * Uncaught-exception handler that logs the throwable and then, on its own single background
 * thread, starts ReportErrorActivity with the throwable and the current time as intent extras
 * before killing the process with exit status 10. The report screen reads these extras under the
 * keys "EXCEPTION" and "DATE", so those keys must stay in step with ReportErrorFragment.
 */
package eu.pelravex.vas.system.err;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler
{
  private Context context;
  /**
   * A single thread, so report tasks run one at a time in the order they were submitted.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();

  public ExceptionHandler(Context context)
  {
    this.context = context;
  }

  final void killProcess()
  {
    Process.killProcess(Process.myPid());
    System.exit(10);
  }

  final void startErrorActivity(Throwable ex)
  {
    Intent errorActivity = new Intent(context, ReportErrorActivity.class);
    // NEW_TASK is needed because the activity is started from an application context rather than
    // from an activity.
    errorActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    errorActivity.putExtra("EXCEPTION", ex);
    errorActivity.putExtra("DATE", Calendar.getInstance());
    context.getApplicationContext().startActivity(errorActivity);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex)
  {
    try
    {
      Log.e("ExceptionHandler", ex.getMessage(), ex);
      executor.execute(new ErrorReportTask(this, ex));
    } catch (Exception e)
    {
      // An exception thrown while logging or submitting the task is logged here, so it does not
      // propagate out of the handler.
      Log.e("ExceptionHandler", "", e);
    }
  }
}

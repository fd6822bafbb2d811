/*
 * Runnable run on the exception handler's background thread: it opens the error report screen for
 * the caught throwable and then ends the process.
 */
package eu.pelravex.vas.system.err;

class ErrorReportTask implements Runnable
{
  final ExceptionHandler handler;
  final Throwable error;

  ErrorReportTask(ExceptionHandler handler, Throwable error)
  {
    this.handler = handler;
    this.error = error;
  }

  @Override
  public void run()
  {
    handler.startErrorActivity(error);
    // The kill runs after the start request, so the report intent has already been handed to the
    // system before this process ends.
    handler.killProcess();
  }
}

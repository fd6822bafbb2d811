package eu.pelravex.vas.system.err;

public abstract class SafeRunnable implements Runnable
{

  /**
   * Przekazanie wyrzuconego wyjątku do domyślnego UncaughtExceptionHandlera.
   *
   * @param e wyjątek
   */
  private void reportException(Exception e)
  {
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    handler.uncaughtException(Thread.currentThread(), e);
  }

  @Override
  public final void run()
  {
    try
    {
      runTask();
    } catch (Exception e)
    {
      reportException(e);
    }
  }

  /**
   * Właściwa treść runnable'a.
   */
  protected abstract void runTask();

}

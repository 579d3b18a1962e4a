package auth;

import android.content.Context;

/**
 * Runs each task on a thread of its own, so requests never run on the main thread.
 */
public class TaskRunner {
  /**
   * Every call starts a new, unpooled thread, so n tasks mean n threads; nothing here catches what
   * execute throws.
   */
  public static void execute(final SdkTask task) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        task.execute();
      }
    }).start();
  }

  public abstract static class SdkTask {
    protected final Context context;

    protected final RequestTask args;

    public SdkTask(Context context, RequestTask args) {
      this.context = context;
      this.args = args;
    }

    public abstract void execute();
  }
}

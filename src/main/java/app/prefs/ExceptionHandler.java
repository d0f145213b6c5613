/*
 * Uncaught-exception handler that logs the throwable at error level with the thread name given at
 * construction; it is synchronized, so concurrent failures log one at a time.
 */
package app.prefs;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final AppConfigRef app;
    public final String threadName;

    public ExceptionHandler(AppConfigRef adRendererCallback, String str) {
        this.app = adRendererCallback;
        this.threadName = str;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.app.getLogger().error.log(th, this.threadName);
    }
}

/*
 * Handles uncaught exceptions by building a text report of the throwable, its stack trace, and its
 * direct cause with that cause's stack trace. It writes the report to a file under the app's
 * external files directory and to logFile, then passes the exception on to defaultHandler. The
 * app, logFile and defaultHandler fields must be assigned first, because uncaughtException
 * dereferences each of them.
 */
package app.tunnel2;

import app.util.MessageFormatter;

import com.evnelio.vpn.EvnelioApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public EvnelioApp app;
    public File logFile;

    /**
     * Writes the string's bytes in the platform default charset. Errors from creating or writing
     * the file are ignored.
     */
    public static void writeFile(File file1, String str) {
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
            }
        }
        // FileOutputStream truncates any existing content, so each report replaces the previous
        // one.
        try (FileOutputStream stream = new FileOutputStream(file1)) {
            stream.write(str.getBytes());
        } catch (IOException e) {
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        String trace = MessageFormatter.concat(th.toString() + "\n\n", "--------- Stack trace ---------\n\n");
        // The counter i is used only by the cause loop below.
        int i = 0;
        for (int i2 = 0; i2 < stackTrace.length; i2++) {
            trace = trace + "    " + stackTrace[i2].toString() + "\n";
        }
        String withCause = MessageFormatter.concat(MessageFormatter.concat(trace, "-------------------------------\n\n"), "--------- Cause ---------\n\n");
        Throwable cause = th.getCause();
        if (cause != null) {
            withCause = withCause + cause.toString() + "\n\n";
            StackTraceElement[] stackTrace2 = cause.getStackTrace();
            // Only the immediate cause is reported; deeper causes in the chain are not walked.
            while (i < stackTrace2.length) {
                withCause = withCause + "    " + stackTrace2[i].toString() + "\n";
                i++;
            }
        }
        String report = MessageFormatter.concat(withCause, "-------------------------------\n\n");
        writeFile(new File(app.getExternalFilesDir("erros"), "NorvaleLogError.txt"), report);
        writeFile(logFile, report);
        // Delegating last means the previous handler still runs after both files are written.
        defaultHandler.uncaughtException(thread, th);
    }
}

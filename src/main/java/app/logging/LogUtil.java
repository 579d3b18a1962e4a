/*
 * Sends messages to Android logcat under one fixed tag. Errors go to logcat only. Info messages,
 * while enabled is true, also go to a per-day file under logDir. Both formatted variants pass
 * through formatMessage. File writes are serialized by a synchronized method, which also guards
 * the shared date formatters.
 */
package app.logging;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    private static String logDir;
    public static boolean enabled = true;

    /**
     * SimpleDateFormat is not thread-safe; both formatters are used only inside the synchronized
     * writeLogFile.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static void logError(String msg, Object... formatArgs) {
        // Error logging ignores the enabled flag and never writes to the file.
        if (msg != null) {
            String formattedMessage = formatMessage(msg, formatArgs);

            Log.e("FLEETAPP", formattedMessage);
        }
    }

    public static void logInfo(String msg) {
        if (msg != null && enabled) {
            Log.i("FLEETAPP", msg);
            writeLogFile("FLEETAPP", msg);
        }
    }

    public static void logInfoFormatted(String msg, Object... formatArgs) {
        if (msg != null && enabled) {
            String formattedMessage = formatMessage(msg, formatArgs);
            Log.i("FLEETAPP", formattedMessage);
            writeLogFile("FLEETAPP", formattedMessage);
        }
    }

    private static synchronized void writeLogFile(String type, String msg) {
        // With no log directory set, messages reach logcat only.
        if (logDir == null)
            return;
        // The day is part of the name (logDir + "/log_" + yyyy-MM-dd + ".log"), so each new day
        // starts a fresh file.
        String fileName = logDir + "/log_" + dateFormat.format(new Date()) + ".log";
        String line = dateTimeFormat.format(new Date());
        line = line + " " + type + " " + msg + "\n";

        BufferedWriter writer = null;
        File dir = new File(logDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked; if creation fails, opening the stream throws
            // FileNotFoundException, which is caught and printed.
            dir.mkdirs();
        }
        try {
            // The true flag opens the file in append mode, so earlier lines from the same day are
            // kept.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, true)));
            writer.write(line);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally flushes the buffer; without the close the buffered line would
            // never reach the file.
            try{
                if(writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String formatMessage(String message, Object... args) {
        // With no arguments the message is returned unchanged, so a literal "%" such as "100%" is
        // not parsed as a format pattern.
        if (args.length == 0) {
            return message;
        } else {
            return String.format(message, args);
        }
    }

}

/*
 * Routes ads log output to Android's Log under the tag "Ads", filtering each call by level:
 * warnings and errors always pass, while debug and info pass only when the platform allows them
 * for that tag. Message-only calls over 4000 characters are cut by the shared splitter and written
 * as several lines, while calls with a throwable send the message whole. Also holds helpers that
 * tag a message with a caller's line number, load the ads dynamite module and compare two Bundles
 * deeply.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.er;

import java.lang.reflect.Array;
import java.util.Iterator;

import app.common.Preconditions;

/**
 * Utility class for Ads SDK logging.
 */
public abstract class AdsLog {
  // Splits messages longer than 4000 characters into chunks for logging.
  public static final aj splitter = new aj(new er(4), 24);

  /**
   * Tags the text through withCallerLine, then uses the throwable overload only when ex is
   * non-null, so a null exception logs like a plain warning.
   */
  public static void warnWithLocation(final String s, final Exception ex) {
    if (isLoggable(5)) {
      if (ex != null) {
        warn(withCallerLine(s), ex);
      } else {
        warn(withCallerLine(s));
      }
    }
  }

  /**
   * Levels follow android.util.Log, so 3 is DEBUG; a null or short message goes out as one line.
   */
  public static void debug(final String msg) {
    if (isLoggable(3)) {
      if (!((msg == null) || (msg.length() <= 4000))) {
        // Each chunk after the first is logged under "Ads-cont", so a split message reads as one
        // "Ads" line followed by its continuations.
        final Iterator chunks = ((Ds) splitter.OooOOOO).OooO0OO(splitter, msg);
        boolean first = true;
        while (chunks.hasNext()) {
          final String chunk = (String) chunks.next();
          if (first) {
            Log.d("Ads", chunk);
            first = false;
          } else {
            Log.d("Ads-cont", chunk);
          }
        }
      } else {
        Log.d("Ads", msg);
      }
    }
  }

  public static void error(final String msg) {
    if (isLoggable(6)) {
      // A message of exactly 4000 characters still counts as short and is never split.
      if (!((msg == null) || (msg.length() <= 4000))) {
        final Iterator chunks = ((Ds) splitter.OooOOOO).OooO0OO(splitter, msg);
        boolean first = true;
        while (chunks.hasNext()) {
          final String chunk = (String) chunks.next();
          if (first) {
            Log.e("Ads", chunk);
            first = false;
          } else {
            Log.e("Ads-cont", chunk);
          }
        }
      } else {
        Log.e("Ads", msg);
      }
    }
  }

  /**
   * The throwable overloads skip the length check and pass the message and stack trace to Log in a
   * single call.
   */
  public static void debug(final String msg, final Throwable err) {
    if (isLoggable(3)) {
      Log.d("Ads", msg, err);
    }
  }

  public static void error(final String msg, final Throwable err) {
    if (isLoggable(6)) {
      Log.e("Ads", msg, err);
    }
  }

  public static void info(final String msg) {
    if (isLoggable(4)) {
      if (!((msg == null) || (msg.length() <= 4000))) {
        final Iterator chunks = ((Ds) splitter.OooOOOO).OooO0OO(splitter, msg);
        boolean first = true;
        while (chunks.hasNext()) {
          final String chunk = (String) chunks.next();
          if (first) {
            Log.i("Ads", chunk);
            first = false;
          } else {
            Log.i("Ads-cont", chunk);
          }
        }
      } else {
        Log.i("Ads", msg);
      }
    }
  }

  /**
   * Prefers the remote module version; any exception from loading, checked or not, is rethrown
   * wrapped in AdsException.
   */
  public static DynamiteModule loadAdsModule(final Context c) throws AdsException {
    try {
      return DynamiteModule.load(c, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    } catch (final Exception ex) {
      throw new AdsException(ex);
    }
  }

  /**
   * Returns true for WARN (5) and above without asking the platform, so only DEBUG, INFO and lower
   * depend on Log.isLoggable for the "Ads" tag.
   */
  public static boolean isLoggable(final int level) {
    return level >= 5 || Log.isLoggable("Ads", level);
  }

  /**
   * Level 5 always passes isLoggable, so warnings are written whatever level the tag is configured
   * to.
   */
  public static void warn(final String arg) {
    if (isLoggable(5)) {
      if (!((arg == null) || (arg.length() <= 4000))) {
        final Iterator chunks = ((Ds) splitter.OooOOOO).OooO0OO(splitter, arg);
        boolean first = true;
        while (chunks.hasNext()) {
          final String chunk = (String) chunks.next();
          if (first) {
            Log.w("Ads", chunk);
            first = false;
          } else {
            Log.w("Ads-cont", chunk);
          }
        }
      } else {
        Log.w("Ads", arg);
      }
    }
  }

  public static String withCallerLine(final String s) {
    final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
    return (trace.length >= 4) ? s + " @" + trace[3].getLineNumber() : s;
  }

  public static void warn(final String msg, final Throwable err) {
    if (isLoggable(5)) {
      Log.w("Ads", msg, err);
    }
  }

  /**
   * Both null compare equal and one null does not; otherwise the sizes must match and every key of
   * bundle1 must exist in bundle2 with a matching value.
   */
  public static boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
    if (bundle1 != null && bundle2 != null) {
      if (bundle1.size() != bundle2.size()) {
        return false;
      }

      for (String k1 : bundle1.keySet()) {
        if (!bundle2.containsKey(k1)) {
          return false;
        }

        Object o1 = bundle1.get(k1);
        Object o2 = bundle2.get(k1);
        // A key mapped to null matches only a key that is also mapped to null in the other bundle.
        if (o1 == null || o2 == null) {
          if (o1 == null && o2 == null) {
            continue;
          }
          return false;
        }

        if (o1 instanceof Bundle) {
          if (o2 instanceof Bundle && bundlesEqual((Bundle) o1, (Bundle) o2)) {
            continue;
          }
          return false;
        }

        // Arrays are compared element by element, since array equals is identity: two separate
        // int[]{1,2} values count as equal here. Array.get boxes primitive elements before they
        // reach Preconditions.areEqual.
        if (o1.getClass().isArray()) {
          int l1 = Array.getLength(o1);
          if (!o2.getClass().isArray() || l1 != Array.getLength(o2)) {
            return false;
          }

          for (int i1 = 0; i1 < l1; ++i1) {
            if (!Preconditions.areEqual(Array.get(o1, i1), Array.get(o2, i1))) {
              return false;
            }
          }
          continue;
        }

        // Any other value uses its own equals, so types that do not override it compare by
        // identity.
        if (!o1.equals(o2)) {
          return false;
        }
      }

      return true;
    }
    return bundle1 == null && bundle2 == null;
  }
}

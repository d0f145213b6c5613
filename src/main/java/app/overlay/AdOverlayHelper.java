/*
 * Groups unrelated ad, text-editing, preference, scheduling and card-styling helpers in one class,
 * and the instance methods pick their behaviour by the kind value passed to the constructor. The
 * static launch path starts in openAdOverlay. It either notifies the parcel's listeners and hands
 * its intent data to handleOpenGmsg, or wraps the whole parcel into an intent for the ad activity.
 * handleOpenGmsg turns the data's URL, type, package, component and flags into a view intent and
 * passes it to launchIntent, which either starts it directly or resolves a result code, then
 * reports to the host and callback. getSummary, create, getTimestamp and get all switch on kind,
 * so two instances of this class can answer the same call differently.
 */
package app.overlay;

import feature.AdActionHandler;
import feature.Feature;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.EmojiSpan;
import androidx.fragment.app.uffa5uffb6uffc2uff84uffc3uffc2uffa2uffc3uffae;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.V5;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.vh;
import com.evnelio.http.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import ads.core.AdsLog;
import ads.core.StringFilter;
import ads.core.WorkerThread;

import app.ads.internal.AdServices;

import app.ads.client.AdClickListener;
import app.ads.client.CustomTabsConfig;

import app.concurrent.FailureSignal;
import app.concurrent.ResultSupplier;

import cardview.RoundRectDrawable;
import cardview.RoundRectHelper;

import executor.SerialExecutor;

import launcher.OverlayAdHost;
import launcher.OverlayCallback;
import launcher.OverlayIntentData;

import listener.OverlayAdListener;

import priority.TaskPriority;

import runner.DefaultTaskRunner;

import scheduling.PriorityScheduler;
import scheduling.RetryPolicy;
import scheduling.ThrottlePriority;

import sequence.OverlaySequence;

import tasks.TaskFactory;

import app.ads2.AdsLogger;
import app.ads2.IntentLauncher;

public class AdOverlayHelper implements AdActionHandler,
    ResultSupplier,
    ViewModelProvider.Factory,
    StringFilter,
    TaskFactory {
  public static AdOverlayHelper primaryInstance;

  public static AdOverlayHelper secondaryInstance;

  // Selects which behaviour the shared methods of this class use.
  public final int kind;

  public AdOverlayHelper(int kind) {
    this.kind = kind;
  }

  /**
   * The owner argument is not stored; only kind is kept, exactly as in the one-argument
   * constructor.
   */
  public AdOverlayHelper(Object owner, int kind) {
    this.kind = kind;
  }

  /**
   * Deletes the text around a collapsed selection, widening the range so that
   * emoji spans touching it are removed completely.
   */
  public static boolean deleteTextAroundSelection(
      InputConnection listener,
      Editable editable,
      int beforeLength,
      int afterLength,
      boolean inCodePoints) {
    boolean deleted = false;
    // A null editable or a negative length returns false with the text untouched.
    if (editable != null && beforeLength >= 0 && afterLength >= 0) {
      int start = Selection.getSelectionStart(editable);
      int end = Selection.getSelectionEnd(editable);
      // Only a collapsed caret is handled; a real selection, or a missing one marked by -1, also
      // returns false.
      if (start != -1 && end != -1 && start == end) {
        int rangeEnd;
        if (inCodePoints) {
          // Walk back over beforeLength code points; -1 marks a broken surrogate pair.
          int remainingBefore = Math.max(beforeLength, 0);
          int textLength = editable.length();
          findStart: {
            if (start >= 0 && textLength >= start && remainingBefore >= 0) {
              // Walks left one char at a time, and a surrogate pair counts as one code point.
              // Example: an emoji pair at 0-1 with the caret at 2 and beforeLength 1 sees the low
              // half at 1, then the high half at 0, so start ends at 0.
              invalidStart: while (true) {
                boolean expectHighSurrogate = false;
                while (true) {
                  if (remainingBefore == 0) {
                    break findStart;
                  }
                  if (--start < 0) {
                    if (expectHighSurrogate) {
                      break invalidStart;
                    }
                    // Running out of text before the count is used up is not an error; the range
                    // simply starts at 0.
                    start = 0;
                    break findStart;
                  }
                  char current = editable.charAt(start);
                  if (expectHighSurrogate) {
                    if (!Character.isHighSurrogate(current)) {
                      break invalidStart;
                    }
                    remainingBefore--;
                    // Breaking out of the inner loop re-enters the outer loop, which clears
                    // expectHighSurrogate before the next code point.
                    break;
                  }
                  if (!Character.isSurrogate(current)) {
                    remainingBefore--;
                    continue;
                  }
                  // Walking backwards, a high surrogate met first has no low half after it, so the
                  // pair is broken.
                  if (Character.isHighSurrogate(current)) {
                    break invalidStart;
                  }
                  expectHighSurrogate = true;
                }
              }
            }
            start = -1;
          }

          // Walk forward over afterLength code points; -1 marks a broken surrogate pair.
          int remainingAfter = Math.max(afterLength, 0);
          // rangeEnd holds the text length during the walk. It becomes end only when the count is
          // satisfied, so running off the end leaves it at the length.
          rangeEnd = editable.length();
          findEnd: {
            if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
              invalidEnd: while (true) {
                boolean expectLowSurrogate = false;
                while (true) {
                  if (remainingAfter == 0) {
                    rangeEnd = end;
                    break findEnd;
                  }
                  if (end >= rangeEnd) {
                    if (expectLowSurrogate) {
                      break invalidEnd;
                    }
                    break findEnd;
                  }
                  char current = editable.charAt(end);
                  if (expectLowSurrogate) {
                    if (!Character.isLowSurrogate(current)) {
                      break invalidEnd;
                    }
                    remainingAfter--;
                    end++;
                    break;
                  }
                  if (!Character.isSurrogate(current)) {
                    remainingAfter--;
                    end++;
                    continue;
                  }
                  // Walking forwards, a low surrogate met first has no high half before it, so the
                  // pair is broken.
                  if (Character.isLowSurrogate(current)) {
                    break invalidEnd;
                  }
                  end++;
                  expectLowSurrogate = true;
                }
              }
            }
            rangeEnd = -1;
          }

          // Any broken pair on either side aborts the whole call, and nothing is deleted.
          if (start == -1 || rangeEnd == -1) {
            return deleted;
          }
        } else {
          // In plain char units the range is just clamped. With the caret at 2, beforeLength 5 and
          // afterLength 1 on a 3-char text, the range becomes 0 to 3.
          start = Math.max(start - beforeLength, 0);
          rangeEnd = Math.min(end + afterLength, editable.length());
        }

        // Deletion happens only when some EmojiSpan overlaps the range; otherwise the method
        // returns false and leaves the text as it was.
        EmojiSpan[] spans = editable.getSpans(start, rangeEnd, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
          for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Widens the range to cover each overlapping span whole. A range of 3 to 4 touching a
            // span at 2 to 6 becomes 2 to 6, so no emoji is cut in half.
            start = Math.min(spanStart, start);
            rangeEnd = Math.max(spanEnd, rangeEnd);
          }
          int deleteStart = Math.max(start, 0);
          int deleteEnd = Math.min(rangeEnd, editable.length());
          // The batch edit makes the input connection see the deletion as a single edit.
          listener.beginBatchEdit();
          editable.delete(deleteStart, deleteEnd);
          listener.endBatchEdit();
          deleted = true;
        }
      }
    }
    return deleted;
  }

  public static CookieManager getCookieManager() {
    IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
    int uid = android.os.Process.myUid();
    // The root and system uids get no cookie manager.
    boolean isSystemUid;
    if (uid != 0 && uid != 1000) {
      isSystemUid = false;
    } else {
      isSystemUid = true;
    }

    if (isSystemUid) {
      return null;
    }

    // Any throwable from getInstance is logged to both loggers and turned into null, so every
    // caller of this method has to handle a null result.
    try {
      return CookieManager.getInstance();
    } catch (Throwable e) {
      AdsLog.error("Failed to obtain CookieManager.", e);
      AdServices.INSTANCE.eventLogger.info("ApiLevelUtil.getCookieManager", e);
      return null;
    }
  }

  public static final void openAdOverlay(
      Context context, AdOverlayInfoParcel parcel, boolean shouldCallOnOverlayOpened) {
    // Only when OooOo is 4 and OooOOOo is null does the parcel's own intent data get launched
    // here. Every other parcel is sent to the ad activity instead.
    if (parcel.OooOo == 4 && parcel.OooOOOo == null) {
      AdClickListener clickListener = parcel.OooOOOO;
      if (clickListener != null) {
        clickListener.onAdClicked();
      }

      vh overlayListener = parcel.Oooo00o;
      if (overlayListener != null) {
        overlayListener.OooOoO0();
      }

      Activity activity = parcel.OooOOo0.OooO0oo();
      OverlayIntentData intentData = parcel.OooOOO;
      Context launchContext;
      // An activity is used only when a result is wanted and one is available. For example, a
      // launchForResult of false always uses the passed context.
      if (intentData != null && intentData.launchForResult && activity != null) {
        launchContext = activity;
      } else {
        launchContext = context;
      }

      AdOverlayHelper helper = AdServices.INSTANCE.primaryQueue;
      OverlayCallback callback;
      if (intentData != null) {
        callback = intentData.callback;
      } else {
        callback = null;
      }

      // A null intentData still reaches handleOpenGmsg, which logs it and returns false.
      handleOpenGmsg(launchContext, intentData, parcel.OooOo0O, callback);
    } else {
      Intent intent = new Intent();
      intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
      intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.OooOoO.primaryFlag);
      intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
      Bundle bundle = new Bundle(1);
      // The parcel travels inside a one-entry bundle, and that bundle is stored under the same key
      // as the parcelable inside it.
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
      intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
      // A context that is not an Activity gets an extra launch flag before starting the activity.
      if (!(context instanceof Activity)) {
        intent.addFlags(268435456);
      }

      IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
      launcher.startActivity(context, intent);
    }
  }

  public static final boolean launchIntent(
      Context context,
      Intent intent,
      OverlayAdHost host,
      OverlayCallback callback,
      boolean launchForResult) {
    // The result path does not start the intent directly. It resolves a result code from the
    // intent's data Uri alone.
    if (launchForResult) {
      Uri data = intent.getData();
      int resultCode;
      try {
        IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
        resultCode = IntentLauncher.resolveResult(context, data);
        if (host != null) {
          host.onLaunched();
        }
      } catch (ActivityNotFoundException e) {
        AdsLog.warn(e.getMessage());
        // A missing activity is reported as code 6, and host.onLaunched is skipped.
        resultCode = 6;
      }

      if (callback != null) {
        callback.onResultCode(resultCode);
      }

      // Only code 5 counts as success, whatever code the callback was given.
      return resultCode == 5;
    }

    // The direct path reports success through onLaunchResult rather than through a result code.
    try {
      AdsLogger.verboseLong("Launching an intent: " + intent.toURI());
      IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
      launcher.startActivity(context, intent);
      if (host != null) {
        host.onLaunched();
      }

      if (callback != null) {
        callback.onLaunchResult(true);
      }

      return true;
    } catch (ActivityNotFoundException e) {
      AdsLog.warn(e.getMessage());
      if (callback != null) {
        callback.onLaunchResult(false);
      }

      return false;
    }
  }

  public static final boolean handleOpenGmsg(
      Context context,
      OverlayIntentData intentData,
      OverlayAdHost host,
      OverlayCallback callback) {
    if (intentData == null) {
      AdsLog.warn("No intent data for launcher overlay.");
      return false;
    } else {
      g6.OooO00o(context);
      boolean launchForResult = intentData.launchForResult;
      Intent presetIntent = intentData.intent;
      // A preset intent takes priority, and none of the URL, type, package, component or flag
      // fields below are read.
      if (presetIntent != null) {
        return launchIntent(context, presetIntent, host, callback, launchForResult);
      }

      Intent viewIntent = new Intent();
      String url = intentData.url;
      // Without an intent preset or a URL there is nothing to open, so the launch fails before any
      // intent is started.
      if (TextUtils.isEmpty(url)) {
        AdsLog.warn("Open GMSG did not contain a URL.");
        return false;
      }

      String mimeType = intentData.mimeType;
      // The MIME type is set together with the data, because setting the data alone would leave no
      // type.
      if (!TextUtils.isEmpty(mimeType)) {
        viewIntent.setDataAndType(Uri.parse(url), mimeType);
      } else {
        viewIntent.setData(Uri.parse(url));
      }

      viewIntent.setAction("android.intent.action.VIEW");
      String packageName = intentData.packageName;
      if (!TextUtils.isEmpty(packageName)) {
        viewIntent.setPackage(packageName);
      }

      String componentName = intentData.componentName;
      if (!TextUtils.isEmpty(componentName)) {
        // The component must have the form package/class and is split only at the first slash. For
        // example, "a.b/a.b.Main" gives "a.b" and "a.b.Main", while a value with no slash makes
        // the launch fail.
        String[] componentParts = componentName.split("/", 2);
        if (componentParts.length < 2) {
          StringBuilder message = new StringBuilder("Could not parse component name from open GMSG: ");
          message.append(componentName);
          AdsLog.warn(message.toString());
          return false;
        }

        viewIntent.setClassName(componentParts[0], componentParts[1]);
      }

      String intentFlags = intentData.intentFlags;
      if (!TextUtils.isEmpty(intentFlags)) {
        // The flags are parsed as a decimal int. Text that cannot be parsed leaves 0, so addFlags
        // then changes nothing.
        int parsedFlags = 0;
        try {
          parsedFlags = Integer.parseInt(intentFlags);
        } catch (NumberFormatException e) {
          AdsLog.warn("Could not parse intent flags.");
        }

        viewIntent.addFlags(parsedFlags);
      }

      d6 optOutFlag = g6.o00OoO00;
      CustomTabsConfig config = CustomTabsConfig.instance;
      // When the opt-out flag is on, the custom-tab branch is never reached. The intent gets a
      // launch flag and the user_opt_out extra instead.
      if ((Boolean) config.flags.getValue(optOutFlag)) {
        viewIntent.addFlags(268435456);
        viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
      } else {
        d6 customTabFlag = g6.o00Oo;
        // openCustomTab is handed the intent before launchIntent runs, and the launch below still
        // happens whichever branch ran.
        if ((Boolean) config.flags.getValue(customTabFlag)) {
          IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
          launcher.openCustomTab(context, viewIntent);
        }
      }

      return launchIntent(context, viewIntent, host, callback, launchForResult);
    }
  }

  public CharSequence getSummary(final Preference preference) {
    // Kind 17 treats the preference as an EditTextPreference. Every other kind casts it to
    // ListPreference, so passing the wrong type throws ClassCastException. Empty text or an empty
    // entry shows the not_set string.
    switch (this.kind) {
      case 17:
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return (CharSequence) (TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText());
      default:
        ListPreference listPreference = (ListPreference) preference;
        return (CharSequence) (TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> modelClass) {
    switch (this.kind) {
      // Only kind 9 gives a DefaultTaskRunner.
      case 9:
        return (T) new DefaultTaskRunner();
      default:
        return (T) new uffa5uffb6uffc2uff84uffc3uffc2uffa2uffc3uffae(true);
    }
  }

  @Override
  public void onStateChanged(Feature feature, boolean closing) {
  }

  public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
    // An uninstalled package throws NameNotFoundException to the caller; nothing is caught here.
    return packageManager.getPackageInfo(packageName, 64).signatures;
  }

  public long getTimestamp() {
    // Kind 22 uses time since boot, which wall-clock changes do not move. All other kinds use
    // wall-clock milliseconds since the epoch.
    switch (this.kind) {
      case 22:
        return SystemClock.elapsedRealtime();
      default:
        return System.currentTimeMillis();
    }
  }

  public boolean isCustomSequence(CharSequence sequence) {
    // Only OverlaySequence instances, including subclasses, count as custom.
    return sequence instanceof OverlaySequence;
  }

  @Override
  public boolean isFeatureEnabled(Feature feature) {
    return false;
  }

  public void applyCardRadius(OverlayAdListener delegate, float radius) {
    RoundRectDrawable background = (RoundRectDrawable) delegate.background;
    CardView cardView = (CardView) delegate.cardView;
    boolean useCompatPadding = cardView.getUseCompatPadding();
    boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
    // The drawable is updated and invalidated only when the radius or either CardView setting
    // differs from what it already holds, which avoids needless redraws.
    if (radius != background.radius || background.compatPadding != useCompatPadding || background.cornerOverlap != preventCornerOverlap) {
      background.radius = radius;
      background.compatPadding = useCompatPadding;
      background.cornerOverlap = preventCornerOverlap;
      background.updatePaint(null);
      background.invalidateSelf();
    }

    // Without compat padding the card takes no padding. With it, padding is derived from the
    // drawable's current radius and shadow size.
    if (!cardView.getUseCompatPadding()) {
      delegate.setPadding(0, 0, 0, 0);
    } else {
      RoundRectDrawable drawable = (RoundRectDrawable) delegate.background;
      float drawableRadius = drawable.radius;
      float shadowSize = drawable.shadowSize;
      // Rounding up turns a fractional padding such as 3.2 into 4, so the integer padding is never
      // smaller than the computed one.
      int horizontalPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(drawableRadius, shadowSize, cardView.getPreventCornerOverlap()));
      int verticalPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(drawableRadius, shadowSize, cardView.getPreventCornerOverlap()));
      delegate.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
  }

  @Override
  public boolean matches(String value) {
    (new WorkerThread(0, value)).start();
    return true;
  }

  @Override
  public Object sneakyThrow(FailureSignal signal) {
    // Throwing the signal and catching it as Throwable lets rethrowUnchecked pass it on without
    // the method declaring it. The outer throw only satisfies Java's flow rules, because the
    // helper always throws first.
    try {
      throw signal;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public Intent createNotificationSettingsIntent(Activity activity) {
    // Builds the intent without starting it. It carries the activity's package name and uid as
    // extras.
    Intent intent = new Intent();
    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
    intent.putExtra("app_package", activity.getPackageName());
    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
    return intent;
  }

  /**
   * handleConfigChange, getAdNetworkState, isDisabled, getRingerMode and the two ready hooks are
   * fixed answers or no-ops that never use their arguments.
   */
  public boolean handleConfigChange(Activity activity, Configuration configuration) {
    return false;
  }

  public V5 getAdNetworkState(Context context, TelephonyManager telephonyManager) {
    return V5.ENUM_UNKNOWN;
  }

  public int getNetworkType2(Context context) {
    // Reads the network type from the phone service on every call; nothing is cached.
    return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
  }

  public boolean isDisabled(Context context) {
    return false;
  }

  public void onContextReady(Context context) {
  }

  public int getRingerMode(AudioManager audioManager) {
    return 0;
  }

  public void onActivityReady(Activity activity) {
  }

  @Override
  public Object get() {
    // Kind 21 builds a PriorityScheduler; every other kind gets a new SerialExecutor on its own
    // fresh single-thread executor for each call.
    switch (this.kind) {
      case 21:
        // Kind 23 falls to the default branch of getTimestamp, so this clock reports wall-clock
        // milliseconds.
        AdOverlayHelper clock = new AdOverlayHelper(23);
        HashMap policies = new HashMap<>();
        TaskPriority defaultPriority = TaskPriority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
          throw new NullPointerException("Null flags");
        }
        // Each priority maps to a RetryPolicy made from two longs and a set of ThrottlePriority
        // flags. DEFAULT and HIGHEST get empty sets.
        policies.put(defaultPriority, new RetryPolicy(30000L, 86400000L, defaultFlags));

        TaskPriority highestPriority = TaskPriority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
          throw new NullPointerException("Null flags");
        }
        policies.put(highestPriority, new RetryPolicy(1000L, 86400000L, highestFlags));

        TaskPriority veryLowPriority = TaskPriority.VERY_LOW;
        if (Collections.emptySet() == null) {
          throw new NullPointerException("Null flags");
        }
        // VERY_LOW is the only priority given a flag, DEVICE_IDLE, wrapped in an unmodifiable set.
        ThrottlePriority[] veryLowFlagValues = {ThrottlePriority.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(veryLowFlagValues)));
        if (veryLowFlags == null) {
          throw new NullPointerException("Null flags");
        }
        policies.put(veryLowPriority, new RetryPolicy(86400000L, 86400000L, veryLowFlags));

        // Three priorities are configured, so if TaskPriority has more values, every kind-21 call
        // throws IllegalStateException instead of returning a scheduler.
        if (policies.keySet().size() < TaskPriority.values().length) {
          throw new IllegalStateException("Not all priorities have been configured");
        }

        new HashMap<>();
        return new PriorityScheduler(clock, policies);
      default:
        return new SerialExecutor(Executors.newSingleThreadExecutor(), 1);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so no check happens. The call site infers T as
    // RuntimeException, which is why the checked throwable goes undeclared.
    throw (T) thrown;
  }
}

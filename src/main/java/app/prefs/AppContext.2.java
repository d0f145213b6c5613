package app.prefs;

import android.text.TextUtils;
import app.state.FirebaseStateHolder;
import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.v;
import com.google.android.gms.internal.measurement.x0;
import java.util.TreeSet;

public final class AppContext implements AppServices {

    public final LoggerHolder settingsStore;
    public ConfigStore database;
    public AnalyticsLogger helper;

    public boolean initialized;

    // Resolves the AD_USER_DATA consent for an app from the stored state, the remote config
    // and the AD_STORAGE defaults, and records how it was decided.
    public final ConsentResult resolveConsent(String appId, ConsentResult stored,
                                         ConsentDefaults fallbacks,
                                         FirebaseStateHolder consent) {
        LoggerHolder holder = settingsStore;
        requireInitialized(holder);
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a config =
                holder.getConfig(appId);
        // Stays 90 unless an explicit stored GRANTED or DENIED copies stored.value over it.
        int priority = 90;
        if (config == null) {
            // No remote config for this app: only an explicit denial keeps its priority.
            if (stored.getStatus() == ConsentStatus.DENIED) {
                priority = stored.value;
                consent.putPriority(ConsentType.AD_USER_DATA, priority);
            } else {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.FAILSAFE);
            }
            // Without a config, no keys are reported and the third flag is always TRUE.
            return new ConsentResult(priority, Boolean.FALSE, Boolean.TRUE, "-");
        }

        ConsentStatus status = stored.getStatus();
        if (status == ConsentStatus.GRANTED || status == ConsentStatus.DENIED) {
            // Explicit consent always wins.
            priority = stored.value;
            consent.putPriority(ConsentType.AD_USER_DATA, priority);
        } else if (status == ConsentStatus.POLICY
                && (status = holder.getStatus(appId, ConsentType.AD_USER_DATA)) != ConsentStatus.UNINITIALIZED) {
            // The condition has already replaced status with the holder's per-app value; the key
            // check at the end compares against that value.
            consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else {
            // Every getConfig after the first is preceded by clearAll and then ensureConfigLoaded;
            // keep the pair together and in this order.
            holder.clearAll();
            holder.ensureConfigLoaded(appId);

            // Find the consent type that AD_USER_DATA is delegated to in the app's config.
            com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a seededConfig =
                    holder.getConfig(appId);
            ConsentType delegatedAdUserData = null;
            if (seededConfig != null) {
                for (com.google.android.gms.internal.measurement.uffc3uff82uffa2uffa5uffc2uff80uffa5uffa2uffb0 entry
                        : seededConfig.OooOOo0()) {
                    // Only the first entry mapping from AD_USER_DATA counts, because of the break.
                    if (ConsentType.AD_USER_DATA == LoggerHolder.getType(entry.OooOOOO())) {
                        delegatedAdUserData = LoggerHolder.getType(entry.OooOOO());
                        break;
                    }
                }
            }
            // Follow the AD_STORAGE default when AD_USER_DATA is delegated to it and it is decided.
            ConsentStatus storageStatus = ConsentStatus.UNINITIALIZED;
            ConsentStatus defaultStorageStatus = (ConsentStatus) fallbacks.cache.get(ConsentType.AD_STORAGE);
            // A missing AD_STORAGE default leaves UNINITIALIZED, so delegation is not followed.
            if (defaultStorageStatus != null) {
                storageStatus = defaultStorageStatus;
            }
            if (delegatedAdUserData == ConsentType.AD_STORAGE
                    && (storageStatus == ConsentStatus.GRANTED
                    || storageStatus == ConsentStatus.DENIED)) {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_DELEGATION);
                status = storageStatus;
            } else {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_DEFAULT);
                // This branch always ends GRANTED or DENIED, never UNINITIALIZED.
                status = holder.hasValue(appId, ConsentType.AD_USER_DATA)
                        ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
            }
        }

        holder.clearAll();
        holder.ensureConfigLoaded(appId);
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a enforcedConfig =
                holder.getConfig(appId);
        // TRUE when there is no config, when OooOo00 is false, or when OooOOoo is true.
        boolean storageDataEnabled = enforcedConfig == null
                || !enforcedConfig.OooOo00()
                || enforcedConfig.OooOOoo();

        requireInitialized(holder);
        holder.clearAll();
        holder.ensureConfigLoaded(appId);
        // The TreeSet sorts and removes duplicates, so keys "b", "a", "b" are joined as "ab", with
        // no separator.
        TreeSet<String> keys = new TreeSet<>();
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a config2 =
                holder.getConfig(appId);
        if (config2 != null) {
            for (com.google.android.gms.internal.measurement.uffc3uff88uff80uffa3uffc3uffaeuffc2uffc2uff9auffb6 key
                    : config2.OooOOOO()) {
                keys.add(key.OooOOO());
            }
        }
        // Keys are only reported when AD_USER_DATA is not denied and some exist.
        if (status != ConsentStatus.DENIED && !keys.isEmpty()) {
            // When storageDataEnabled is false, the keys are still counted as present, but the
            // string is empty instead of "-".
            return new ConsentResult(priority, Boolean.TRUE, storageDataEnabled,
                    storageDataEnabled ? TextUtils.join("", keys) : "");
        }
        return new ConsentResult(priority, Boolean.FALSE, storageDataEnabled, "-");
    }

    public final void recordEngagement(u event,
            long engagementTimeMsec,
            boolean session_engagement) {
        // The suffix picks between the session-scoped and lifetime properties; the log scope below
        // uses the same flag.
        String firstOpenPostfix = session_engagement ? "_se" : "_lte";

        requireInitialized(database);
        // The engagement time is accumulated into a stored user property of the same name.
        UserPropertyValue lastUserProperty =
                database.getUserProperty(event.OoooOOO(), firstOpenPostfix);
        UserPropertyValue userProperty;
        // A stored property with a null value counts as absent. A stored value must be a Long, or
        // the cast fails.
        if (lastUserProperty != null
                && lastUserProperty.value != null) {
            // The stored total grows by the new time, e.g. 5000 stored plus 1200 gives 6200.
            userProperty = new UserPropertyValue(
                    event.OoooOOO(),
                    "auto",
                    firstOpenPostfix,
                    System.currentTimeMillis(),
                    (Long) lastUserProperty.value + engagementTimeMsec);
        } else {
            userProperty =
                    new UserPropertyValue(
                            event.OoooOOO(),
                            "auto",
                            firstOpenPostfix,
                            System.currentTimeMillis(),
                            engagementTimeMsec
                    );
        }
        x0 builder = E.OooOoO();
        // Each builder setter below is preceded by OooO0o0; keep that pairing when adding fields.
        builder.OooO0o0();
        E.OooOOo0((E) builder.OooOOOO, firstOpenPostfix);
        // This timestamp is read separately from the one in userProperty, so the two can differ.
        long now = System.currentTimeMillis();
        builder.OooO0o0();
        E.OooOo0((E) builder.OooOOOO, now);
        long longValue = (Long) userProperty.value;
        builder.OooO0o0();
        E.OooOOOo((E) builder.OooOOOO, longValue);
        E userProperty1 = (E) builder.OooO0OO();

        // Replace the property on the event if it is already there, else append it.
        int engagementPropertyIndex = EventStore.findUserPropertyIndex(event,
                firstOpenPostfix);
        if (engagementPropertyIndex >= 0) {
            event.OooO0o0();
            v.OooOOoo((v) event.OooOOOO, engagementPropertyIndex, userProperty1);
        } else {
            event.OooO0o0();
            v.OooOoO0((v) event.OooOOOO, userProperty1);
        }
        // Only persist and log when engagement time was added.
        if (engagementTimeMsec > 0L) {
            requireInitialized(database);
            database.storeUserProperty(userProperty);
            getExecutor().logger.log(
                    session_engagement ? "session-scoped" : "lifetime",
                    userProperty.value,
                    "Updated engagement user property. scope, value");
        }
    }
}

package app.prefs;

import android.text.TextUtils;
import app.common.Preconditions;
import app.consent.GlobalPolicy;
import app.util.NativeAdWrapper;
import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3;
import com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a;
import com.google.android.gms.internal.measurement.v;
import com.google.android.gms.internal.measurement.x0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementService implements AppServices {
    public ConfigStore database;
    public boolean initialized;
    public ArrayList pendingEvents;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final NativeAdWrapper scheduler = new NativeAdWrapper(this,
            17);
    public final ConsentStore settingsStore;

    public final void applyConsentSettings(AppConfigRequest request,
            u wrapper) {
        uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        String str3 = ((v) wrapper.OooOOOO).Oooo00o();
        GlobalPolicy maskState$app = null;
        EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
        // The string must be at least as long as the number of consent types and start with '1'.
        // Otherwise a GlobalPolicy(20) default is used and no character is parsed.
        if (str3.length() < ConsentType.values().length || str3.charAt(0) != '1') {
            maskState$app = new GlobalPolicy(20);
        } else {
            int i = 1;
            // Characters after the leading '1' are read one per ConsentType, in declaration order.
            // Reordering or adding enum constants changes which character each type reads.
            for (ConsentType type : ConsentType.values()) {
                int i2 = i + 1;
                char stateChar = str3.charAt(i);
                ConsentSource[] valuesExtractStatus = ConsentSource.values();
                int length = valuesExtractStatus.length;
                int i3 = 0;
                ConsentSource source;
                // A character matching no ConsentSource code yields UNSET for that type.
                while (true) {
                    if (i3 >= length) {
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = valuesExtractStatus[i3];
                    if (source.code == stateChar) {
                        break;
                    }
                    i3++;
                }
                enumMap2.put(type, source);
                i = i2;
            }
            maskState$app = new GlobalPolicy(enumMap2);
        }

        String uuid = request.getAppId();
        getLogger().reset();
        checkInitialized();
        ConsentCache policy = loadValue(uuid);
        int[] iArr = PolicyMapper.stateOrdinals;
        EnumMap settings = policy.settings;
        ConsentState stateForType = (ConsentState) settings.get(ConsentType.AD_STORAGE);
        if (stateForType == null) {
            stateForType = ConsentState.UNINITIALIZED;
        }

        // stateOrdinals maps each state's ordinal to a branch. 1 gives REMOTE_ENFORCED_DEFAULT, 2
        // or 3 give the policy's default level, and any other value gives FAILSAFE. A missing
        // entry is treated as UNINITIALIZED.
        int i4 = iArr[stateForType.ordinal()];
        if (i4 == 1) {
            maskState$app.putLevel(ConsentType.AD_STORAGE,
                    ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else if (i4 == 2 || i4 == 3) {
            maskState$app.putPriority(ConsentType.AD_STORAGE, policy.defaultLevel);
        } else {
            maskState$app.putLevel(ConsentType.AD_STORAGE, ConsentSource.FAILSAFE);
        }

        ConsentState analyticsState = (ConsentState) settings.get(ConsentType.ANALYTICS_STORAGE);
        if (analyticsState == null) {
            analyticsState = ConsentState.UNINITIALIZED;
        }

        int i5 = iArr[analyticsState.ordinal()];
        if (i5 == 1) {
            maskState$app.putLevel(ConsentType.ANALYTICS_STORAGE,
                    ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else if (i5 == 2 || i5 == 3) {
            maskState$app.putPriority(ConsentType.ANALYTICS_STORAGE,
                    policy.defaultLevel);
        } else {
            maskState$app.putLevel(ConsentType.ANALYTICS_STORAGE,
                    ConsentSource.FAILSAFE);
        }

        String appId = request.getAppId();
        getLogger().reset();
        checkInitialized();
        ConsentResult result2 = resolveConsent(appId, getDmaConsentSettings(appId), loadValue(appId), maskState$app);
        Boolean bool = result2.granted;
        // resolveConsent must set granted, because it is unboxed right after this check.
        Preconditions.checkNotNull(bool);
        boolean booleanValue = bool;
        wrapper.OooO0o0();
        v.Ooooooo((v) wrapper.OooOOOO, booleanValue);
        // A null or empty token leaves the wrapper's token field untouched.
        if (!TextUtils.isEmpty(result2.token)) {
            wrapper.OooO0o0();
            v.o000O00O((v) wrapper.OooOOOO, result2.token);
        }

        uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        Iterator iterator = Collections.unmodifiableList(((v) wrapper.OooOOOO)
                .OoooOOO()).iterator();
        E npaProperty = null;
        // npaProperty is null after the loop unless a property named "_npa" was found.
        while (true) {
            if (!iterator.hasNext()) {
                npaProperty = null;
                break;
            }
            npaProperty = (E) iterator.next();
            if ("_npa".equals(npaProperty.OooOoOO())) {
                break;
            }
        }

        // With no "_npa" property yet, one is added, stamped with the current wall-clock time and
        // holding the computed permission value.
        if (npaProperty == null) {
            int npaValue = checkConsentPermission(request.getAppId(), maskState$app);
            x0 wrapper2 = E.OooOoO();
            wrapper2.OooO0o0();
            E.OooOOo0((E) wrapper2.OooOOOO, "_npa");
            getSettings().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            wrapper2.OooO0o0();
            E.OooOo0((E) wrapper2.OooOOOO, currentTimeMillis);
            wrapper2.OooO0o0();
            E.OooOOOo((E) wrapper2.OooOOOO, npaValue);
            E e = (E) wrapper2.OooO0OO();
            wrapper.OooO0o0();
            v.OooOoO0((v) wrapper.OooOOOO, e);
            getExecutor().sink.log("non_personalized_ads(_npa)", npaValue, "Setting user property");
        } else {
            ConsentSource adPersonalization = (ConsentSource) ((EnumMap) maskState$app.states)
                    .get(ConsentType.AD_PERSONALIZATION);
            // AD_PERSONALIZATION is only derived here when the parsed policy left it UNSET. An
            // explicit value from the string wins.
            if ((adPersonalization == null ? ConsentSource.UNSET : adPersonalization) ==
                    ConsentSource.UNSET) {
                ConfigStore predicate = this.database;
                requireInitialized(predicate);
                UserPropertyValue userProperty = predicate.getUserProperty(request.getAppId(), "_npa");
                if (userProperty != null) {
                    String obj = userProperty.value;
                    // A stored "tcf" maps to TCF and "app" maps to API. Any other stored value
                    // maps to MANIFEST.
                    if ("tcf".equals(obj)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.TCF);
                    } else if ("app".equals(obj)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.API);
                    } else {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.MANIFEST);
                    }
                } else {
                    Boolean bool2 = request.getVerified();
                    // With no stored property, a null verified flag gives API. So does an _npa
                    // value that disagrees with the flag, where true expects 1 and false expects
                    // 0. A matching value gives MANIFEST.
                    if (bool2 == null || (bool2
                            ? npaProperty.OooOo0o() != 1
                            : npaProperty.OooOo0o() != 0)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.API);
                    } else {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.MANIFEST);
                    }
                }
            }
        }
        // The policy is serialized only after every putLevel and putPriority above, so this must
        // stay after the _npa handling.
        String string = maskState$app.toString();
        wrapper.OooO0o0();
        v.o0000oo0((v) wrapper.OooOOOO, string);

        ConsentStore consentSettings = this.settingsStore;
        String appId2 = request.getAppId();

        consentSettings.reset();
        consentSettings.setAppId(appId2);
        uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a entry1 = consentSettings.getRecord(appId2);
        // z is true when there is no record, when OooOo00() is false, or when OooOOoo() is true.
        boolean z = entry1 == null || !entry1.OooOo00() || entry1.OooOOoo();
        List events = wrapper.OooOOOO();
        int i6 = 0;
        while (true) {
            if (i6 >= events.size()) {
                break;
            }
            if ("_tcf".equals(((n) events.get(i6)).OooOoo0())) {
                m builder = (m) ((n) events.get(i6)).OooOO0O();
                List params = builder.OooOOO0();
                int i7 = 0;
                while (true) {
                    if (i7 >= params.size()) {
                        break;
                    }
                    if ("_tcfd".equals(((q) params.get(i7)).OooOoo())) {
                        String valueExtractStatus = ((q) params.get(i7)).OooOooO();
                        // The length check guarantees index 4 exists. The bit is only set when z
                        // holds.
                        if (z && valueExtractStatus.length() > 4) {
                            // Sets the lowest bit of the fifth character's index in the base64url alphabet.
                            char[] cArr = valueExtractStatus.toCharArray();
                            char fifthChar = cArr[4];
                            int i8 = 0;
                            while (true) {
                                // A character outside the alphabet counts as index 0 and so
                                // becomes '1'. For example, 'a' is index 10, 10|1 = 11 gives 'b',
                                // and 'b' stays 'b'.
                                if (i8 >= 64) {
                                    i8 = 0;
                                    break;
                                } else if (fifthChar == "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(i8)) {
                                    break;
                                } else {
                                    i8++;
                                }
                            }
                            cArr[4] = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(i8 | 1);
                            valueExtractStatus = String.valueOf(cArr);
                        }
                        p builder2 = q.OooOoo0();
                        builder2.OooO0oo("_tcfd");
                        builder2.OooO(valueExtractStatus);
                        builder.OooO0o0();
                        // The rebuilt "_tcfd" parameter replaces the old one at the same position,
                        // so parameter order is kept.
                        n.OooOOoo((n) builder.OooOOOO, i7, (q) builder2.OooO0OO());
                        break;
                    } else {
                        i7++;
                    }
                }
                // Only the first "_tcf" event is rewritten, at its original index. The method then
                // returns and later "_tcf" events are left as they are.
                wrapper.OooO0oO(i6, builder);
                return;
            } else {
                i6++;
            }
        }
    }
}

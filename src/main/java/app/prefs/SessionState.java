/*
 * Holds public session and app identity fields and creates the session stitching token.
 * getAppInstanceId requires the worker thread and initialization, while getGmpAppId checks only
 * initialization; both pass the field to Preconditions.checkNotEmpty before returning it.
 * resetSessionStitchingToken builds a random 128-bit hex token only when analytics storage consent
 * is granted for this package, and otherwise sets the token to null; in both cases it records the
 * current time.
 */
package app.prefs;

import app.common.Preconditions;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

public final class SessionState
        extends BaseSessionState {
    public String gmpAppId;
    public int sessionNumber;
    public long lastSessionTimestamp;
    public long sessionStitchingTokenTimestamp;
    public String appStore;
    public String sessionStitchingToken;
    public long sessionTimeout;
    public List eventList;
    public int sessionIndex;
    public String packageName;
    public String appName;
    public String firebaseInstanceId;
    public String appInstanceId;
    public String appVersion;
    public String userId;

    @Override
    public final boolean doInitialize() {
        // There is nothing to set up, so initialization always reports success.
        return true;
    }

    public final String getAppInstanceId() {
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(this.appInstanceId);
        return this.appInstanceId;
    }

    public final String getGmpAppId() {
        checkInitialized();
        Preconditions.checkNotEmpty(this.gmpAppId);
        return this.gmpAppId;
    }

    public final void resetSessionStitchingToken() {
        String token;
        checkOnWorkerThread();
        if (!AppContext.instance.loadValue(this.service.context.getPackageName()).isGranted(ConsentType.ANALYTICS_STORAGE)) {
            getLogger().debug.log("Analytics Storage consent is not granted");
            token = null;
        } else {
            // 16 random bytes as 32 hex digits
            byte[] bytes = new byte[16];
            this.service.eventManager.getRandom().nextBytes(bytes);
            // Signum 1 keeps the number non-negative, and %032x zero-pads, so a first byte of 0x00
            // still gives exactly 32 digits.
            token = String.format(Locale.US, "%032x", new BigInteger(1, bytes));
        }
        ServiceLogger logger = getLogger();
        String valueOf = String.valueOf(token == null ? "null" : "not null");
        // valueOf is either "null" or "not null", never empty, so the concat branch is always
        // taken, and the token itself never reaches the log.
        logger.debug.log(valueOf.length() != 0 ? "Resetting session stitching token to ".concat(valueOf) : new String("Resetting session stitching token to "));
        this.sessionStitchingToken = token;
        // null check on the clock before reading the time
        this.service.settings.getClass();
        // The timestamp is updated even when the token has just been set to null.
        this.sessionStitchingTokenTimestamp = System.currentTimeMillis();
    }

    public SessionState(AppContext2 appContext2) {
        super(appContext2);
    }
}

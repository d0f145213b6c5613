/*
 * Serves as a callback whose behaviour is keyed by an int kind. It logs profile installation
 * results and diagnostics under the ProfileInstaller tag, builds ProfileInstallTask instances from
 * a d0 argument bundle, and returns byte-built strings from toString for kinds 0 and 1. The kind
 * is fixed at construction, and kind 7 silences both logging callbacks. createLine is a standalone
 * static helper that produces a two-point Path.
 */
package profile;

import android.content.Context;
import android.graphics.Path;
import android.util.Log;

import com.google.android.gms.internal.measurement.d0;

import java.io.Serializable;

import app.database.Database;
import app.database.DatabaseFactory;
import app.prefs.ProfileStore;
import app.sink.ProfileSink;
import app.storage.ProfileInstallTask;
import appset.internal.ResultMarker;

public final class ProfileResultHandler implements DatabaseFactory, ResultMarker, ProfileSink {

    public static ProfileResultHandler instance;
    /**
     * Set once in the constructor, it selects the behaviour of onResult, onDiagnostic and
     * toString.
     */
    public final int kind;

    public ProfileResultHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new Path holding one straight segment; for example, (0,0) to (10,5) gives a moveTo
     * at the origin followed by a single lineTo.
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    @Override
    public void onResult(int code, Serializable data) {
        // Kind 7 stays silent; every other kind logs the result.
        switch (kind) {
            case 7:
                return;
            default:
                break;
        }
        String msg;
        // Unknown codes fall through to an empty message, which is still logged at debug level;
        // for example, code 9 logs an empty string.
        switch (code) {
            case 1: msg = "RESULT_INSTALL_SUCCESS"; break;
            case 3: msg = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 6: msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: msg = "RESULT_IO_EXCEPTION"; break;
            case 8: msg = "RESULT_PARSE_EXCEPTION"; break;
            case 10: msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            case 2: msg = "RESULT_ALREADY_INSTALLED"; break;
            case 4: msg = "RESULT_NOT_WRITABLE"; break;
            case 5: msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            default: msg = ""; break;
        }
        // Only codes 6, 7 and 8 cast data to Throwable, so for them data must be a Throwable or
        // null, or a ClassCastException follows; all other codes ignore data.
        if (code == 8 || code == 7 || code == 6)
            Log.e("ProfileInstaller", msg, (Throwable) data);
        else
            Log.d("ProfileInstaller", msg);
    }

    @Override
    public void onDiagnostic() {
        switch (kind) {
            case 7:
                return;
            default:
                break;
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    private void ignoreResult(int code, Serializable data) {
    }

    private void ignoreDiagnostic() {
    }

    @Override
    public Database createDatabase(d0 args) {
        // Each field of args is cast to the type that ProfileInstallTask takes, so a field of
        // another type throws ClassCastException before the task is built.
        boolean unique = args.OooO0O0;
        String dbName = (String) args.OooO00o;
        Context context = (Context) args.OooO0Oo;
        ProfileStore store = (ProfileStore) args.OooO0OO;
        return new ProfileInstallTask(context, dbName, store, unique);
    }

    @Override
    public String toString() {
        // The byte cast keeps only the low eight bits of each int literal, and new String decodes
        // those bytes with the platform default charset. Kinds other than 0 and 1 fall back to
        // Object.toString, which gives the class name and hash.
        switch (kind) {
            case 0: return new String(new byte[]{(byte) 118380, (byte) 617, (byte) 1331810, (byte) 216338020, (byte) 167792494, (byte) 119667, (byte) 135037230, (byte) 46338660, (byte) 189026});
            case 1: return new String(new byte[]{(byte) 76392, (byte) 3664244, (byte) 11124, (byte) 33904, (byte) 115, (byte) 18490, (byte) 3119, (byte) 31791, (byte) 370, (byte) 1472097, (byte) 49046903, (byte) 25101614, (byte) 25703, (byte) 873, (byte) 8577908, (byte) 75624, (byte) 1120117, (byte) 29794, (byte) 11125, (byte) 371, (byte) 50277, (byte) 214898, (byte) 2677859, (byte) 13970031, (byte) 60782, (byte) 3700, (byte) 3429, (byte) 8269934, (byte) 116, (byte) 283182, (byte) 73059, (byte) 90661743, (byte) 28013, (byte) 559, (byte) 5993, (byte) 1298286, (byte) 134129780, (byte) 3941, (byte) 58994, (byte) 2414, (byte) 6757, (byte) 608155503, (byte) 556142, (byte) 118, (byte) 19138928, (byte) 154369390, (byte) 559, (byte) 3689, (byte) 172904302, (byte) 884, (byte) 17654885, (byte) 4466, (byte) 347337582, (byte) 15461, (byte) 623, (byte) 6985070, (byte) 54172022, (byte) 3696, (byte) 110, (byte) 47, (byte) 114, (byte) 591231589, (byte) 3175014, (byte) 18291, (byte) 15919, (byte) 12264808, (byte) 14949, (byte) 136064353, (byte) 7268, (byte) 12639603, (byte) 49455, (byte) 46665069, (byte) 353, (byte) 6590825, (byte) 622, (byte) 1595695, (byte) 1385, (byte) 69230, (byte) 11124, (byte) 292197, (byte) 140573042, (byte) 488414318, (byte) 101, (byte) 110703, (byte) 4401518});
            default: return super.toString();
        }
    }
}

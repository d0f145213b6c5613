/*
 * Exposes an adapter's result object, whether it has finished, and whether it succeeded.
 */
package ads.response;

import com.google.android.gms.internal.ads.v7;

public interface AdapterResponse {
    v7 getResult();
    boolean isFinished();
    boolean isSuccess();
}

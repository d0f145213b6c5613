/*
 * Maps one step of a result chain by mode: it either turns a JSON response into its "nas" string
 * or turns a failure into a logged null.
 */
package ads.signals;

import com.google.android.gms.internal.ads.ts;

import java.util.ArrayList;

import org.json.JSONObject;

import ads.core.AdsLog;

public final class NasResponseMapper implements ts {
   // 0 extracts "nas" from a JSON response; any other value logs the failure.
   public final int mode;

   public NasResponseMapper(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.mode) {
         case 0:
            JSONObject response = (JSONObject)input;
            ArrayList list = AdSignalHelper.sharedList;
            // optString gives an empty string, not null, when "nas" is absent, so callers can test
            // for emptiness alone.
            return response.optString("nas");
         default:
            Exception error = (Exception)input;
            ArrayList entries = AdSignalHelper.sharedList;
            AdsLog.error("", error);
            // The error is swallowed here rather than rethrown, and null goes on down the chain.
            return null;
      }
   }
}

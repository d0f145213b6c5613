/*
 * Adds a "nas" string received as input to the stored URI as a query parameter.
 */
package ads.signals;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ts;

public final class NasUriAppender implements ts {
   public final Uri uri;

   public NasUriAppender(Uri uri) {
      this.uri = uri;
   }

   @Override
   public final Object apply(Object input) {
      String nas = (String)input;
      boolean empty = TextUtils.isEmpty(nas);
      Uri result = this.uri;
      // TextUtils.isEmpty covers both null and "", and in either case the stored URI is returned
      // unchanged.
      if (!empty) {
         result = AdSignalHelper.withQueryParameter(result, "nas", nas);
      }

      return result;
   }
}

/*
 * Builds the JSON signal payload for a renderer and passes it back to that same renderer under the
 * configured signal name. It returns whatever future the renderer produces. Along the way, the
 * incoming renderer is written into slot 0 of the array given at construction, so whoever supplied
 * that array can see it. The asset-view, ad-view, scroll-view and lock-screen signals come from
 * the host's context and view data. A click signal is added only for the custom-rendered click
 * signal name.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.internal.ads.Bu;
import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.jj;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.executor.ExecutableFuture;
import profile.ParcelWriter;

public final class SignalPayloadBuilder implements Bu {
   public final AdSignalHelper host;
   public final jj[] renderers;
   public final String signalName;

   public SignalPayloadBuilder(AdSignalHelper host, jj[] renderers, String signalName) {
      this.host = host;
      this.renderers = renderers;
      this.signalName = signalName;
   }

   @Override
   public final ExecutableFuture OooOOO(Object input) throws JSONException {
      jj renderer = (jj)input;
      AdSignalHelper helper = this.host;
      jj[] slots = this.renderers;
      // The array must hold at least one element; an empty array makes this store throw
      // ArrayIndexOutOfBoundsException.
      slots[0] = renderer;
      Context context = helper.context;
      Ga viewData = helper.viewData;
      Map assets = viewData.OooOOOO;
      // The same assets map is passed for both map arguments.
      JSONObject assetViewSignal = ParcelWriter.buildAssetViewSignal(context, assets, assets, viewData.OooOOO, null);
      JSONObject adViewSignal = ParcelWriter.buildAdViewSignal(helper.context, helper.viewData.OooOOO);
      JSONObject scrollViewSignal = ParcelWriter.buildScrollViewSignal(helper.viewData.OooOOO);
      JSONObject lockScreenSignal = ParcelWriter.buildLockScreenSignal(helper.context, helper.viewData.OooOOO);
      JSONObject payload = new JSONObject();
      payload.put("asset_view_signal", assetViewSignal);
      payload.put("ad_view_signal", adViewSignal);
      payload.put("scroll_view_signal", scrollViewSignal);
      payload.put("lock_screen_signal", lockScreenSignal);
      String name = this.signalName;
      // Putting the constant first means a null signal name simply skips the click signal instead
      // of throwing.
      if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(name)) {
         payload.put("click_signal",
               ParcelWriter.buildClickSignal(null, helper.context, helper.clickSource, helper.clickData));
      }

      // The renderer gets the payload under the same name that decided whether the click signal
      // was added.
      return renderer.OooO00o(name, payload);
   }
}

/*
 * Relays full-screen ad events from one AdEventCallback to one of five kinds of target, chosen by
 * the type fixed at construction. Each override switches on type, casts target to the matching
 * class and calls the same-named method on its handler. Type 0 instead checks for the main thread,
 * logs, and calls a remote listener, logging any RemoteException. Type 0 gets only shown and
 * dismissed events; failed-to-show, click and impression events reach types 1 to 4 only.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.xp;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.response.AdEventCallback;

import app.common.ThreadChecks;

import app.ui.Versioned;

import ads.banner.InterstitialLoadBridge;
import ads.banner.ScarRewardedAdapter;
import ads.core.AdsLog;
import ads.base.AdResponse;
import scar.wrapper.ScarInterstitialAdWrapper;
import scar.wrapper.ScarRewardedAdWrapper;

/**
 * Forwards ad events to the target object; {@code type} selects the kind of target
 * (0: mediation listener, 1-4: SCAR ad wrappers).
 */
public final class AdEventForwarder2 extends AdEventCallback {
   /**
    * Cast in each event according to type, so a mismatch between the two surfaces as a
    * ClassCastException when an event arrives, not at construction.
    */
   public final Object target;
   public final int type;

   /**
    * The adapter argument is not stored; only the listener is kept, with type 0.
    */
   public AdEventForwarder2(AbstractAdViewAdapter adapter, Versioned listener) {
      super();
      this.type = 0;
      this.target = listener;
   }

   /**
    * The caller must pair type with the target's class: 1 InterstitialLoadBridge, 2
    * ScarRewardedAdapter, 3 ScarInterstitialAdWrapper, 4 ScarRewardedAdWrapper.
    */
   public AdEventForwarder2(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch(this.type) {
         // Dereferencing listener first makes a null target fail here, before the thread check or
         // any logging.
         case 0:
            xp listener = (xp)((Versioned)this.target);
            listener.getClass();
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            AdsLog.debug("Adapter called onAdOpened.");

            // A RemoteException is logged and not rethrown, so whoever fires this callback never
            // sees the failure.
            try {
               // the remote call does not declare RemoteException
               if (false) {
                  throw (RemoteException) null;
               }
               ((u9)listener.OooOOOO).OooOOOo();
            } catch (RemoteException e) {
               AdsLog.error("#007 Could not call remote method.", e);
            }
            break;
         case 1:
            ((InterstitialLoadBridge)this.target).handler.onAdOpened();
            break;
         case 2:
            ((ScarRewardedAdapter)this.target).handler.onAdOpened();
            break;
         case 3:
            ((ScarInterstitialAdWrapper)this.target).handler.onAdOpened();
            break;
         // Default catches type 4 and also any unrecognised type, routing it to
         // ScarRewardedAdWrapper, where the cast fails if the target has another class.
         default:
            ((ScarRewardedAdWrapper)this.target).handler.onAdOpened();
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch(this.type) {
         case 0:
            xp listener = (xp)((Versioned)this.target);
            listener.getClass();
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            AdsLog.debug("Adapter called onAdClosed.");

            try {
               // the remote call does not declare RemoteException
               if (false) {
                  throw (RemoteException) null;
               }
               ((u9)listener.OooOOOO).OooO0OO();
            } catch (RemoteException e) {
               AdsLog.error("#007 Could not call remote method.", e);
            }
            break;
         case 1:
            ((InterstitialLoadBridge)this.target).handler.onAdClosed();
            break;
         case 2:
            ((ScarRewardedAdapter)this.target).handler.onAdClosed();
            break;
         case 3:
            ((ScarInterstitialAdWrapper)this.target).handler.onAdClosed();
            break;
         // Same fallback as for the shown event: any type other than 0 to 3 is treated as 4.
         default:
            ((ScarRewardedAdWrapper)this.target).handler.onAdClosed();
      }
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdResponse response) {
      // With no case for type 0, a mediation listener gets no failed-to-show event, and types
      // outside 1 to 4 are ignored.
      switch(this.type) {
         case 1:
            ScarInterstitialAdHandler interstitialHandler = ((InterstitialLoadBridge)this.target).handler;
            // The handler gets the response's numeric code together with its full toString text as
            // the message.
            String interstitialMessage = response.toString();
            interstitialHandler.onAdFailedToShow(response.code, interstitialMessage);
            break;
         case 2:
            ScarRewardedAdHandler rewardedHandler = ((ScarRewardedAdapter)this.target).handler;
            String rewardedMessage = response.toString();
            rewardedHandler.onAdFailedToShow(response.code, rewardedMessage);
            break;
         case 3:
            ScarInterstitialAdHandler wrappedInterstitialHandler = ((ScarInterstitialAdWrapper)this.target).handler;
            String wrappedInterstitialMessage = response.toString();
            wrappedInterstitialHandler.onAdFailedToShow(response.code, wrappedInterstitialMessage);
            break;
         case 4:
            ScarRewardedAdHandler wrappedRewardedHandler = ((ScarRewardedAdWrapper)this.target).handler;
            String wrappedRewardedMessage = response.toString();
            wrappedRewardedHandler.onAdFailedToShow(response.code, wrappedRewardedMessage);
      }
   }

   @Override
   public void onAdClicked() {
      // Clicks, like failures, reach only types 1 to 4; for type 0 nothing happens.
      switch(this.type) {
         case 1:
            ((InterstitialLoadBridge)this.target).handler.onAdClicked();
            break;
         case 2:
            ((ScarRewardedAdapter)this.target).handler.onAdClicked();
            break;
         case 3:
            ((ScarInterstitialAdWrapper)this.target).handler.onAdClicked();
            break;
         case 4:
            ((ScarRewardedAdWrapper)this.target).handler.onAdClicked();
      }
   }

   @Override
   public void onAdImpression() {
      // Impressions follow the same rule: only types 1 to 4 are forwarded.
      switch(this.type) {
         case 1:
            ((InterstitialLoadBridge)this.target).handler.onAdImpression();
            break;
         case 2:
            ((ScarRewardedAdapter)this.target).handler.onAdImpression();
            break;
         case 3:
            ((ScarInterstitialAdWrapper)this.target).handler.onAdImpression();
            break;
         case 4:
            ((ScarRewardedAdWrapper)this.target).handler.onAdImpression();
      }
   }
}

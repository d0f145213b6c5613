/*
 * Handles the outcome of loading an ad for renewing access. When the ad loads, it shows a dialog
 * offering two hours of premium connection for watching it; when loading fails, it shows a dialog
 * saying no ad is available. Both paths inflate a layout, fill its image and texts, show a
 * centered dialog with a transparent window background and wire its buttons. Both then dismiss the
 * activity's progressDialog, so that dialog must exist whenever either callback runs.
 */
package com.evnelio.vpn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnelio.http.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class RenewAccessAdLoadListener implements IUnityAdsLoadListener {
	public final EvnelioActivity activity;

	public RenewAccessAdLoadListener(EvnelioActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onUnityAdsAdLoaded(String placementId) {
		String[] tabTitles = EvnelioActivity.tabTitles;
		EvnelioActivity activity = this.activity;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int layoutResId = R.layout.renovar_acceso;
		// The view is inflated with a null root because the AlertDialog, not a parent view group,
		// will host it.
		View rendervueball = inflater.inflate(layoutResId, null);
		AlertDialog.Builder bTagLinear = new AlertDialog.Builder(activity);
		bTagLinear.setView(rendervueball);
		ImageView imgBooming = (ImageView) rendervueball.findViewById(R.id.hadsImageView);
		TextView adsTextView1 = (TextView) rendervueball.findViewById(R.id.hadsTextView1);
		TextView adsTxterror = (TextView) rendervueball.findViewById(R.id.hadsTextView2);
		LinearLayout adsButton = (LinearLayout) rendervueball.findViewById(R.id.hadsButton);
		Button hadsButton2 = (Button) rendervueball.findViewById(R.id.hadsButton2);
		imgBooming.setImageResource(R.drawable.ads_reloj);
		adsTextView1.setText("Recompensa de Tiempo");
		adsTxterror.setText("Vea un anuncio y reciba 2 horas de conexi\u00f3n premium");
		AlertDialog bTagDialog = bTagLinear.create();
		// The back key can still cancel the dialog, but a touch outside it cannot.
		bTagDialog.setCanceledOnTouchOutside(false);
		bTagDialog.setCancelable(true);
		// The transparent window background lets the layout's own background show instead of the
		// default dialog frame.
		bTagDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bTagDialog.getWindow().setGravity(Gravity.CENTER);
		bTagDialog.show();
		hadsButton2.setOnClickListener(new DialogDismissListener(bTagDialog, 0));
		// Only the offer button's listener receives the activity; the other button's listener
		// receives just the dialog and the code 0.
		adsButton.setOnClickListener(new DialogClickListener(activity, bTagDialog, 0));
		bTagDialog.show();
		// The progress dialog is dismissed only once the offer dialog is visible, so the loading
		// indicator covers the whole wait for the ad.
		activity.progressDialog.dismiss();
	}

	/**
	 * Builds the same kind of dialog from the no_ads layout, with both buttons given
	 * DialogDismissListener instances (codes 3 and 4) and no path to show an ad.
	 */
	@Override
	public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
		String[] tabTitles = EvnelioActivity.tabTitles;
		EvnelioActivity activity = this.activity;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int layoutResId = R.layout.no_ads;
		View rendervueball = inflater.inflate(layoutResId, null);
		AlertDialog.Builder bTagLinear = new AlertDialog.Builder(activity);
		bTagLinear.setView(rendervueball);
		ImageView imgBooming = (ImageView) rendervueball.findViewById(R.id.imageNoAds);
		TextView adsTextView1 = (TextView) rendervueball.findViewById(R.id.textNoAds1);
		TextView adsTxterror = (TextView) rendervueball.findViewById(R.id.textNoAds);
		Button adsButton = (Button) rendervueball.findViewById(R.id.okNoAds);
		Button hadsButton2 = (Button) rendervueball.findViewById(R.id.cancelNoAds);
		imgBooming.setImageResource(R.drawable.ads_reloj);
		adsTextView1.setText("Anuncio No Disponible");
		adsTxterror.setText("Anuncio no disponible. Intente m\u00e1s tarde.");
		AlertDialog bTagDialog = bTagLinear.create();
		// The cancel rules match the offer dialog: the back key cancels, outside touches do not.
		bTagDialog.setCancelable(true);
		bTagDialog.setCanceledOnTouchOutside(false);
		bTagDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bTagDialog.getWindow().setGravity(Gravity.CENTER);
		bTagDialog.show();
		hadsButton2.setOnClickListener(new DialogDismissListener(bTagDialog, 3));
		adsButton.setOnClickListener(new DialogDismissListener(bTagDialog, 4));
		bTagDialog.show();
		// The progress dialog is dismissed on failure too, so the loading indicator is removed
		// after either outcome.
		activity.progressDialog.dismiss();
	}
}

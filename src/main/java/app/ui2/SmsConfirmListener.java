/*
 * On confirming the admin message dialog, records the message's SendMessage number under key 00
 * and clears the firstStartSMS flag, so the fetch task stops showing that message until a new
 * number arrives. Parse or storage errors are ignored, and the dialog is dismissed either way.
 */
package app.ui2;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

public final class SmsConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final SmsActivityContext holder;
    public final String json;

    public SmsConfirmListener(SmsActivityContext holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        SmsActivityContext ctx = this.holder;
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            SharedPreferences prefs = (SharedPreferences) ctx.smsState.prefs;
            prefs.edit().putInt("00", jSONObject.getInt("SendMessage")).commit();
            ((SharedPreferences) ctx.smsState.prefs).edit().putBoolean("firstStartSMS", false).commit();
        } catch (Exception unused) {
        }
        sweetAlertDialog.dismiss();
    }
}

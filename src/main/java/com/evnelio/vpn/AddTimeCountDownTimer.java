/*
 * Drives a 15-second cooldown, ticking once per second, for the activity's add-time button. Each
 * tick disables the button and shows the seconds left, and onFinish enables it again and restores
 * its label.
 */
package com.evnelio.vpn;

import android.os.CountDownTimer;

import java.util.Locale;

public final class AddTimeCountDownTimer extends CountDownTimer {
    public final EvnelioActivity activity;
    
    public AddTimeCountDownTimer(EvnelioActivity activity) {
        super(15000L, 1000L);
        this.activity = activity;
    }

    @Override 
    public final void onFinish() {
        this.activity.btnAddTime.setEnabled(true);
        this.activity.btnAddTime.setText("AGREGAR TIEMPO");
    }

    @Override 
    public final void onTick(long tick) {
        EvnelioActivity tmpActivity = this.activity;
        // The remaining time is written to the shared activity field on every tick. For example, a
        // tick of 14900 ms gives 14900/1000 = 14, then 14 % 60 = 14, so the label ends in "14".
        tmpActivity.timerStartMillis = tick;
        tmpActivity.btnAddTime.setEnabled(false);
        int seconds = (int) (tmpActivity.timerStartMillis / 1000) % 60;
        // Below 1000 ms the count is 0, so the last label is kept until onFinish.
        if (seconds > 0) {
            Locale locale = Locale.getDefault();
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(seconds);
            String timeString = String.format(locale, "%02d", objArr);
            this.activity.btnAddTime.setText("Actualizar en ".concat(timeString));
        }
    }
}

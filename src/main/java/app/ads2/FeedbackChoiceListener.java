/*
 * Reports the gesture picked in a feedback dialog and closes its host. On click, the shared
 * AtomicInteger is compared with three tag values given at construction; unless it still holds the
 * unknown tag, the host's gestureReporter receives the matching sk constant through OooOO0O, and
 * the host is closed either way.
 */
package app.ads2;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.wk;

import java.util.concurrent.atomic.AtomicInteger;

public final class FeedbackChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Holds the selection written elsewhere while the dialog is open; onClick reads it up to three
     * times and never changes it.
     */
    public final AtomicInteger feedbackChoice;

    public final int flickTag;

    public final DialogHost owner;

    public final int shakeTag;

    public final int unknownTag;

    public FeedbackChoiceListener(DialogHost feedbackDialog, AtomicInteger choice, int unknown, int shake, int flick) {
        owner = feedbackDialog;
        feedbackChoice = choice;
        unknownTag = unknown;
        shakeTag = shake;
        flickTag = flick;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHost feedbackDialog = owner;
        // nothing is reported while the choice still equals unknownTag
        if (feedbackChoice.get() != unknownTag) {
            int choice = feedbackChoice.get();
            int shake = shakeTag;
            wk gestureReporter = feedbackDialog.gestureReporter;
            // With choice equal to shakeTag the SHAKE constant is sent, equal to flickTag FLICK,
            // and any other non-unknown value falls through to NONE.
            if (choice == shake) {
                gestureReporter.OooOO0O(sk.SHAKE, true);
            } else if (feedbackChoice.get() == flickTag) {
                gestureReporter.OooOO0O(sk.FLICK, true);
            } else {
                gestureReporter.OooOO0O(sk.NONE, true);
            }
        }
        // Runs on every click, so the host closes even when nothing was reported.
        feedbackDialog.close();
    }
}

package ads2;

import android.content.DialogInterface;

/** Dialog button whose kind picks its job. Kind 1: "no", the dialog just closes. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                return;
            default:
        }
    }
}

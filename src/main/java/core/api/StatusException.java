package core.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        // A null OooOOOO becomes an empty string, so the message then ends with ": ".
        super(status.OooOOO + ": " + (status.OooOOOO == null ? "" : status.OooOOOO));
        this.status = status;
    }
}

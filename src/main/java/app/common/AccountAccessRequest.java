/*
 * Safe-parcelable value with five fields; writeToParcel writes them as numbered fields 1 to 5
 * inside an object header, and CREATOR reads them back by field id in any order. Fields missing
 * from the parcel keep the reader's defaults: version 0, null binder and result, and false for
 * both flags.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common2.SafeParcelReader;
import app.util.ConnectResult;
import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** The account part of a sign-in response: the account accessor binder and the connection result. */
public final class AccountAccessRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new Parcelable.Creator<AccountAccessRequest>() {
        @Override
        public AccountAccessRequest createFromParcel(Parcel parcel) {
            // Returns the position where this object's data ends; the loop below stops there.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            IBinder accessor = null;
            ConnectResult result = null;
            boolean saveDefault = false;
            boolean crossClient = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Dispatch is by field id, so the writer's order does not matter, and a repeated
                // id overwrites the earlier value.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int pos = parcel.dataPosition();
                        accessor = parcel.readStrongBinder();
                        // Jumps to pos + size so the next header starts where the declared field
                        // ends, however many bytes readStrongBinder consumed.
                        parcel.setDataPosition(pos + size);
                        break;
                    }
                    case 3: result = (ConnectResult) SafeParcelReader.readFieldParcelable(parcel, header, ConnectResult.CREATOR); break;
                    case 4: saveDefault = SafeParcelReader.readBoolean(parcel, header); break;
                    case 5: crossClient = SafeParcelReader.readBoolean(parcel, header); break;
                    // Unknown ids are skipped rather than failing, so extra fields from a writer
                    // do not break this reader.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Confirms that parsing stopped exactly at end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountAccessRequest(version, accessor, result, saveDefault, crossClient);
        }

        @Override
        public AccountAccessRequest[] newArray(int size) {
            return new AccountAccessRequest[size];
        }
    };

    public final int version;
    public final IBinder accountAccessor;
    public final ConnectResult connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public AccountAccessRequest(int version, IBinder accountAccessor, ConnectResult connectionResult,
                                boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get a declared size of 4 ahead of the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeBinder(parcel, 2, accountAccessor);
        ParcelWriter.writeParcelable(parcel, 3, connectionResult, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans travel as ints 1 or 0 under a size-4 header; saveDefaultAccount true writes
        // header (4, 4) then 1, which readBoolean in case 4 turns back into true.
        parcel.writeInt(saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(fromCrossClientAuth ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}

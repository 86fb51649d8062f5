/*
 * Rebuilds a ResolutionResponse from a parcel in the layout that ResolutionResponse.writeToParcel
 * produces. It reads the object header to learn where the object ends, then reads field headers
 * one by one, dispatching on the field id in each. It builds the instance once the end is reached.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResponse;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolutionResponseCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ResolutionResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult connectionResult = null;
        // Fields absent from the parcel keep these defaults: version 0 and null connectionResult and
        // accountResponse.
        int versionCode = 0;
        AccountResponse accountResponse = null;
        // Fields may come in any order, and a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits hold the field id. For 262145, which is 0x40001, this gives id 1,
            // and the 4 in the upper half is the field size.
            int fieldId = header & '\uffff';
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped using the size in their header, so a parcel
                        // carrying extra fields still parses.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accountResponse = SafeParcelReader.createParcelable(parcel, header, AccountResponse.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolutionResponse(versionCode, connectionResult, accountResponse);
    }
    
}

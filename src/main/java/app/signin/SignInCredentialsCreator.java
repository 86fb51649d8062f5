package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class SignInCredentialsCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredentials[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> grantedScopes = null;
        String accountName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(parcel, header);
                } else {
                    accountName = ParcelReader.readString(parcel, header);
                }
            } else {
                grantedScopes = ParcelReader.readStringList(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredentials(grantedScopes, accountName);
    }

}

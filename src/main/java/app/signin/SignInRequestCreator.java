package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;

import safeparcel.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        AccountRequest options = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(parcel, header);
                } else {
                    options = (AccountRequest) ParcelReader.readParcelable(parcel, header, AccountRequest.CREATOR);
                }
            } else {
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(versionCode, options);
    }

}

/*
 * Plain stand-in for the scan kit's scan result, which callers read from the result Intent
 * ("SCAN_RESULT") as a Parcelable. Only the decoded text is carried.
 */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {

    /** Code type for a QR code. */
    public static final int QRCODE_SCAN_TYPE = 1;

    /** The decoded text. */
    public String showResult;

    public HmsScan(String showResult) {
        this.showResult = showResult;
    }

    protected HmsScan(Parcel in) {
        showResult = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}

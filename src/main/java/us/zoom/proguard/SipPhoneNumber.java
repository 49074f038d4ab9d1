/*
 * Parcelable holder for a SIP phone number, with an optional name, a type and an optional raw
 * form. The raw number is kept only when it passes the checks in the main constructor.
 * getDisplayNumber builds a display string from the raw and formatted numbers and caches it.
 * writeToParcel writes that cache, so it is restored with the object.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

public class SipPhoneNumber implements Parcelable {
    private int type;
    @Nullable
    private String name;
    private String number;

    @Nullable
    private String rawNumber;

    @Nullable
    private String displayNumber;

    /**
     * Uses type 2 and no name.
     */
    public SipPhoneNumber(String number, String rawNumber) {
        this((String) null, number, rawNumber, 2);
    }

    public SipPhoneNumber(String number, String rawNumber, int type) {
        this((String) null, number, rawNumber, type);
    }

    /**
     * rawNumber is stored only when PhoneNumberUtils does not treat it as a global number and
     * CurrentUserInfo.isSameNumber returns false for it against the SIP country code as text;
     * otherwise it stays null.
     */
    public SipPhoneNumber(@Nullable String name, String number, String rawNumber, int type) {
        this.name = name;
        this.number = number;
        this.type = type;
        if (!PhoneNumberUtils.isGlobalPhoneNumber(
            rawNumber) && !CurrentUserInfo.isSameNumber(rawNumber, CmmSIPCallManager.getInstance().getCountryCode() + "", "")) {
            this.rawNumber = rawNumber;
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one order requires changing
     * the other.
     */
    protected SipPhoneNumber(Parcel parcel) {
        this.type = parcel.readInt();
        this.name = parcel.readString();
        this.number = parcel.readString();
        this.rawNumber = parcel.readString();
        this.displayNumber = parcel.readString();
    }

    public int getType() {
        return this.type;
    }

    @Nullable
    public String getRawNumber() {
        return this.rawNumber;
    }

    /**
     * Built on first use. With no raw number it is the formatted number alone; otherwise it is the
     * raw number, a space, then the formatted number, so raw R and number N give "R " followed by
     * N formatted. An empty result is not treated as cached, so it is rebuilt on each call.
     */
    public String getDisplayNumber() {
        if (TextUtils.isEmpty(this.displayNumber)) {
            String number = this.rawNumber;
            if (TextUtils.isEmpty(number)) {
                this.displayNumber = CurrentUserInfo.formatPhoneNumber(this.number);
            } else {
                StringBuilder sb = new StringBuilder(number);
                sb.append(" ");
                sb.append(CurrentUserInfo.formatPhoneNumber(this.number));
                this.displayNumber = sb.toString();
            }
        }
        return this.displayNumber;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    public String getNumber() {
        return this.number;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
        parcel.writeString(this.number);
        parcel.writeString(this.rawNumber);
        parcel.writeString(this.displayNumber);
    }

    public static final Creator<SipPhoneNumber> CREATOR = new Creator<SipPhoneNumber>() {
        public SipPhoneNumber createFromParcel(Parcel parcel) {
            return new SipPhoneNumber(parcel);
        }

        public SipPhoneNumber[] newArray(int size) {
            return new SipPhoneNumber[size];
        }
    };
}

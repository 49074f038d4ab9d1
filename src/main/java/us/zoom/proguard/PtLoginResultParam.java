/*
 * Carries a login outcome between components through a Parcel. writeToParcel writes the flag as
 * one byte and then the two strings, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order; the two sequences must stay in step or values land in the wrong
 * fields.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable parameter carrying the result of a PT login: the success flag,
 * the URL action and the screen name.
 */
public class PtLoginResultParam implements Parcelable {
    boolean loginSuccess;
    String urlAction;
    String screenName;

    public String getScreenName() {
        return screenName;
    }

    public PtLoginResultParam(boolean loginSuccess, String urlAction, String screenName) {
        this.loginSuccess = loginSuccess;
        this.urlAction = urlAction;
        this.screenName = screenName;
    }

    protected PtLoginResultParam(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        loginSuccess = in.readByte() != 0;
        urlAction = in.readString();
        screenName = in.readString();
    }

    public String getUrlAction() {
        return urlAction;
    }

    @Override
    public String toString() {
        return "ZmPtLoginResultEventParam{" +
                "isLoginSuccess=" + loginSuccess +
                ", urlAction='" + urlAction + '\'' +
                ", screenName='" + screenName + '\'' +
                '}';
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (loginSuccess ? 1 : 0));
        dest.writeString(urlAction);
        dest.writeString(screenName);
    }

    /**
     * Parcelable unmarshalling looks for a public static field named CREATOR; renaming it breaks
     * reading this class from a Parcel.
     */
    public static final Creator<PtLoginResultParam> CREATOR = new Creator<PtLoginResultParam>() {
        @Override
        public PtLoginResultParam createFromParcel(Parcel in) {
            return new PtLoginResultParam(in);
        }

        @Override
        public PtLoginResultParam[] newArray(int size) {
            return new PtLoginResultParam[size];
        }
    };
}

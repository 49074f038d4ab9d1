/*
 * Holds the state of a name and passcode prompt (a screen name and three display flags) and
 * carries it through a Parcel. The Parcel constructor, readFromParcel and writeToParcel share one
 * field order: the name string, then one byte each for show name, incorrect password and show
 * password.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class NamePassCode implements Parcelable {
    // 姓名
    private String screenName;
    // 显示姓名
    private boolean showScreenName = true;
    // 密码是否错误
    private boolean incorrectPassword = false;
    // 是否显示密码输入框
    private boolean showPassword = true;

    /**
     * Keeps the field defaults: both visibility flags true, the error flag false.
     */
    public NamePassCode() {
    }

    protected NamePassCode(Parcel in) {
        screenName = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        showScreenName = in.readByte() != 0;
        incorrectPassword = in.readByte() != 0;
        showPassword = in.readByte() != 0;
    }

    public String getScreenName() {
        // Returns the field passed through StringUtils.safeString rather than the raw value, since
        // the setter stores whatever it is given, null included.
        return StringUtils.safeString(screenName);
    }

    /**
     * Overwrites every field in place, in the same order as the Parcel constructor; a parcel
     * written in another order would mix up the flags.
     */
    public void readFromParcel(Parcel in) {
        screenName = in.readString();
        showScreenName = in.readByte() != 0;
        incorrectPassword = in.readByte() != 0;
        showPassword = in.readByte() != 0;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public void setIncorrectPassword(boolean incorrectPassword) {
        this.incorrectPassword = incorrectPassword;
    }

    public boolean getShowPassword() {
        return showPassword;
    }

    public void setShowScreenName(boolean show) {
        this.showScreenName = show;
    }

    public boolean getIncorrectPassword() {
        return incorrectPassword;
    }

    public boolean getShowScreenName() {
        return showScreenName;
    }

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "ZmNamePassCode{" +
                "mScreenName='" + screenName + '\'' +
                ", mShowScreenName=" + showScreenName +
                ", bIncorrectPassword=" + incorrectPassword +
                ", mbShowPassword=" + showPassword +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenName);
        dest.writeByte((byte) (showScreenName ? 1 : 0));
        dest.writeByte((byte) (incorrectPassword ? 1 : 0));
        dest.writeByte((byte) (showPassword ? 1 : 0));
    }

    /**
     * Parcelable requires this; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<NamePassCode> CREATOR = new Creator<NamePassCode>() {
        @Override
        public NamePassCode createFromParcel(Parcel in) {
            return new NamePassCode(in);
        }

        @Override
        public NamePassCode[] newArray(int size) {
            return new NamePassCode[size];
        }
    };
}

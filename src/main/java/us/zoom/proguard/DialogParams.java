/*
 * Carries everything needed to show one dialog: a type code, a fragment class name, display texts,
 * a Bundle of arguments, a style and a FragmentManager, set through setters and read back through
 * getters. Only confInstType, userId, intValue and stringValue are written to a Parcel, so every
 * other field is lost when an instance passes through one. getTitle, getSubtitle, getDescription
 * and getButtonText turn null into "", while the remaining getters return null as it is.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

public class DialogParams implements Parcelable {
    /**
     * Codes for setDialogType; a new instance holds TYPE_ZERO until one is set.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_TWELVE = 12;


    public static final String KEY_APP = "app";
    public static final String KEY_TITLE = "title";
    public static final String KEY_FRAGMENT_CLASS_NAME = "fragment_class_name";

    private int dialogType = TYPE_ZERO;
    private String className;
    private String title;
    private String subtitle;
    private String description;
    private String cancelText;
    private String helpText;
    private String actionUrl;
    private String positiveText;
    private String negativeText;
    private String buttonText;
    private Bundle arguments;
    private int style;
    /**
     * Not parcelled, so an instance rebuilt from a Parcel has no FragmentManager until
     * setFragmentManager is called again.
     */
    private FragmentManager fragmentManager;

    /**
     * What a dialog is about: one number (a mode, or the meeting instance), or the meeting instance
     * and a user; these travel in the Parcel.
     */
    public int intValue;
    public int confInstType;
    public long userId;
    public String stringValue;

    public DialogParams() {
    }

    /**
     * Copies the one value into both fields; for example, new DialogParams(5) gives intValue 5,
     * confInstType 5 and userId 0.
     */
    public DialogParams(int value) {
        this.intValue = value;
        this.confInstType = value;
    }

    /**
     * intValue stays 0 here, unlike the one-argument constructor.
     */
    public DialogParams(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    /** The meeting instance, a user and a text about it (such as the user's name). */
    public DialogParams(int confInstType, long userId, String stringValue) {
        this(confInstType, userId);
        this.stringValue = stringValue;
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: int, long, int, then string.
     * The first two go through the two-argument constructor, and the last two are assigned
     * afterwards.
     */
    public static final Creator<DialogParams> CREATOR = new Creator<DialogParams>() {
        @Override
        public DialogParams createFromParcel(Parcel in) {
            // Changing the write order without changing this read order would assign the values to
            // the wrong fields.
            DialogParams params = new DialogParams(in.readInt(), in.readLong());
            params.intValue = in.readInt();
            params.stringValue = in.readString();
            return params;
        }

        @Override
        public DialogParams[] newArray(int size) {
            return new DialogParams[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with createFromParcel.
        dest.writeInt(confInstType);
        dest.writeLong(userId);
        dest.writeInt(intValue);
        dest.writeString(stringValue);
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public String getClassName() {
        return className;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStyle() {
        return style;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getNegativeText() {
        // Unlike getTitle, this returns null when no negative text has been set.
        return negativeText;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }
}

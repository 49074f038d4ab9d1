/*
 * Parcelable activity action that carries an unlimited-meeting notice and, when handled, shows the
 * matching subscription dialog. The notice crosses a Parcel in its protobuf byte form:
 * writeToParcel writes the bytes, and both the Parcel constructor and readFromParcel parse them
 * back. handle shows the dialog and finishes the activity once the dialog is dismissed.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.belrozo.videobox.confapp.ConfAppProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class ShowUpgradeDialogAction extends ActivityActionItem {
    /**
     * CREATOR rebuilds instances through the Parcel constructor, which reads the same single byte
     * array that writeToParcel writes.
     */
    public static final Parcelable.Creator<ShowUpgradeDialogAction> CREATOR = new Parcelable.Creator<ShowUpgradeDialogAction>() {
        @Override
        public ShowUpgradeDialogAction createFromParcel(Parcel in) {
            return new ShowUpgradeDialogAction(in);
        }

        @Override
        public ShowUpgradeDialogAction[] newArray(int size) {
            return new ShowUpgradeDialogAction[size];
        }
    };
    private static final String LOG_TAG = "ZmShowUpgradeDlgAction";
    ConfAppProtos.UnLimitedMeetingNoticeInfo noticeInfo;

    protected ShowUpgradeDialogAction(Parcel in) {
        ZMLog.d(LOG_TAG, "ZMNewIncomingCallConfIntentWrapper ==");
        // createByteArray returns null when a null array was written, and that becomes a null
        // notice.
        byte[] byteArray = in.createByteArray();
        if (byteArray != null) {
            try {
                noticeInfo = ConfAppProtos.UnLimitedMeetingNoticeInfo.parseFrom(byteArray);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is only logged, and noticeInfo stays null.
                ZMLog.d(LOG_TAG, "e = " + e);
            }
        } else {
            noticeInfo = null;
        }
    }

    public ShowUpgradeDialogAction(ConfAppProtos.UnLimitedMeetingNoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void readFromParcel(Parcel in) {
        byte[] byteArray = in.createByteArray();
        // A null array clears noticeInfo, but a parse failure is only logged and keeps the
        // previous notice.
        if (byteArray != null) {
            try {
                noticeInfo = ConfAppProtos.UnLimitedMeetingNoticeInfo.parseFrom(byteArray);
            } catch (InvalidProtocolBufferException e) {
                ZMLog.d(LOG_TAG, "e = " + e);
            }
        } else {
            noticeInfo = null;
        }
    }

    @Override
    public boolean handle(ZMActivity activity) {
        Dialog dlg = SubscriptionUtil
                .buildUnlimitedMeetingDialog(activity, 0, noticeInfo).create();
        // Outside touches do not dismiss the dialog.
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        // The dismiss listener is set after show; when the dialog is dismissed, the hosting
        // activity is finished.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Returns false in every case, after the dialog has been shown.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null noticeInfo writes a null array, which the matching createByteArray on read
        // returns as null.
        dest.writeByteArray(noticeInfo != null ? noticeInfo.toByteArray() : null);
    }

}

/*
 * Bottom sheet that asks a host to confirm removing a participant, offering remove, remove and
 * report, or cancel. onViewCreated looks up the views, wires clicks and reads an ExpelUserParams
 * from the arguments under "bottom_sheet_fragment_parameters". onResume then calls refreshState,
 * which closes the sheet when the current user is not host, co-host or moderator, and otherwise
 * fills in the title and description. The params' expelType chooses whether removal goes by user
 * id through sendUserExpelCmd or by attendee id through expelAttendee, and every click dismisses
 * the sheet after any removal step has run.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.Objects;

import us.zoom.videomeetings.R;

public abstract class ExpelUserBottomSheetFragment extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    private static final String TAG = "ExpelUserBottomSheet";

    /**
     * Values for ExpelUserParams.expelType; any other value makes performExpel send nothing and
     * makes updateViews hide the description.
     */
    protected static final int TYPE_SEND_EXPEL_CMD = 1;
    protected static final int TYPE_EXPEL_ATTENDEE = 2;

    private static final HashSet<ZmConfUICmdType> SUPPORTED_CMD_TYPES = new HashSet<>();

    private TextView titleView;
    private TextView descriptionView;
    private View removeAndReportButton;
    private View removeButton;
    private View cancelButton;

    /**
     * Null until onViewCreated finds arguments; performExpel, removeAndReport and updateViews all
     * return early while it is null.
     */
    ExpelUserParams params;

    /**
     * Parcelable carrier of the removal target; writeToParcel and createFromParcel must keep the
     * same field order: name, attendee id, user id, type.
     */
    protected static class ExpelUserParams implements Parcelable {
        public String userName;
        public String attendeeId;
        public long userId;

        /** 1 => sendUserExpelCmd, 2 => expelAttendee */
        public int expelType;

        public ExpelUserParams(String userName, String attendeeId, long userId,
                               int expelType) {
            this.userName = userName;
            this.attendeeId = attendeeId;
            this.userId = userId;
            this.expelType = expelType;
        }

        public static final Parcelable.Creator<ExpelUserParams> CREATOR
                = new Parcelable.Creator<ExpelUserParams>() {
            @Override
            public ExpelUserParams createFromParcel(Parcel in) {
                // Reads the fields in exactly the order writeToParcel writes them; changing either
                // side alone would shift every value.
                return new ExpelUserParams(in.readString(), in.readString(), in.readLong(), in.readInt());
            }

            @Override
            public ExpelUserParams[] newArray(int size) {
                return new ExpelUserParams[size];
            }
        };

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof ExpelUserParams)) {
                return false;
            }

            ExpelUserParams other = (ExpelUserParams) obj;
            // Equal only when both strings match through isSameString and both numbers are equal,
            // consistent with the fields hashed below.
            return StringUtils.isSameString(userName, other.userName)
                    && StringUtils.isSameString(attendeeId, other.attendeeId)
                    && userId == other.userId
                    && expelType == other.expelType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(userName, attendeeId, userId, expelType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeString(attendeeId);
            dest.writeLong(userId);
            dest.writeInt(expelType);
        }
    }

    /**
     * Type 1 sends the removal by userId, type 2 by attendeeId, each through the default settings
     * object; the toast naming the user appears only if that call returned true and the fragment
     * still has an activity.
     */
    private void performExpel() {
        if (params == null) return;

        boolean success = false;

        if (params.expelType == TYPE_SEND_EXPEL_CMD) {
            success = ZmPListMultiInstHelper.getInstance().getDefaultSettings().sendUserExpelCmd(params.userId);
        } else if (params.expelType == TYPE_EXPEL_ATTENDEE) {
            success = ZmPListMultiInstHelper.getInstance().getDefaultSettings().expelAttendee(params.attendeeId);
        }

        if (success && getActivity() != null) {
            ZMToast.showToast(getString(R.string.zm_lbl_remove_success_toast_200528, params.userName), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected View onGetContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.zm_remove_user_bottom_sheet,
                container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    /**
     * The remove-and-report button is shown and gets a listener only when issue reporting is
     * enabled; otherwise it is hidden and stays unwired.
     */
    private void bindClickListeners() {
        if (removeAndReportButton != null) {
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isReportIssueEnabled()) {
                removeAndReportButton.setVisibility(View.VISIBLE);
                removeAndReportButton.setOnClickListener(this);
            } else {
                removeAndReportButton.setVisibility(View.GONE);
            }
        }
        if (removeButton != null) {
            removeButton.setOnClickListener(this);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    private void removeAndReport() {
        if (params == null) return;

        // Removal runs before the report starts, and the report starts even when removal returned
        // false.
        performExpel();
        ZmInMeetingReportMgr.getInstance().startReport(getActivity(), new long[]{params.userId});
    }

    private void updateViews() {
        if (params == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(getString(R.string.zm_alert_expel_user_confirm_title_200528, params.userName));
        }
        if (descriptionView != null) {
            boolean isDescriptionHide = true;
            // Type 1 hides the description when the setting lets removed users rejoin; type 2
            // always shows it; any other type leaves it hidden.
            if (params.expelType == TYPE_SEND_EXPEL_CMD) {
                isDescriptionHide = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isAllowUserRejoinAfterRemove();
            } else if (params.expelType == TYPE_EXPEL_ATTENDEE) {
                isDescriptionHide = false;
            }
            // Chooses webinar or meeting wording, each formatted with the user's name.
            String webinarTxt = ConfHelper.isWebinar() ?
                    getString(R.string.zm_alert_expel_user_confirm_webinar_200528, params.userName) :
                    getString(R.string.zm_alert_expel_user_confirm_meeting_200528, params.userName);
            if (isDescriptionHide) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setText(webinarTxt);
                descriptionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onViewCreated runs before onResume, so params are already loaded when this updates the
     * views; a user who has lost host rights sees the sheet close instead.
     */
    public void refreshState() {
        if (!MeetingCommonUtils.isHostOrCoHostOrModerator()) {
            dismiss();
            return;
        }
        updateViews();
    }

    @Override
    public void onClick(View v) {
        // Cancel and any other view skip removal and go straight to dismiss.
        if (v == removeAndReportButton) {
            removeAndReport();
        } else if (v == removeButton) {
            performExpel();
        }

        dismiss();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        titleView = v.findViewById(R.id.txtExpelTitle);
        descriptionView = v.findViewById(R.id.txtExpelDescription);
        removeAndReportButton = v.findViewById(R.id.btnRemoveAndReport);
        removeButton = v.findViewById(R.id.btnRemove);
        cancelButton = v.findViewById(R.id.btnCancel);
        bindClickListeners();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments params stays null, so the sheet keeps the layout's default text
            // and neither remove button removes anyone.
            params = bundle.getParcelable("bottom_sheet_fragment_parameters");
        }
    }
}

/*
 * Schedule or edit meeting screen built on BaseScheduleFragment. show adds it with empty
 * arguments, and showEditMeetingDialog adds it with the isEditMeeting flag and the item to edit.
 * Each option override opens a picker activity or fragment with its own request code from 2000 to
 * 2014, so the results returned to this fragment can be told apart. Both the finish and update
 * paths end in finishWithMeetingItem, which either updates the meeting info dialog and dismisses,
 * or returns the item to the host activity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ApproveOrBlockRegionsOptionActivity;
import com.belrozo.videobox.AudioOptionActivity;
import com.belrozo.videobox.DataRegionsOptionActivity;
import com.belrozo.videobox.E2EOptionActivity;
import com.belrozo.videobox.MMSelectContactsActivity;
import com.belrozo.videobox.TemplateOptionActivity;
import com.belrozo.videobox.TrackFieldOptionActivity;
import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TemplateItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ScheduleMeetingDialogFragment extends BaseScheduleFragment{

    /**
     * Sets a no-title dialog style whose theme hides the soft keyboard.
     */
    public ScheduleMeetingDialogFragment() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog_HideSoftKeyboard);
    }

    /**
     * An empty bundle is attached so getArguments is not null for a new meeting.
     */
    public static void show(ZMActivity activity) {
        Fragment fragment = new ScheduleMeetingDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Adds the fragment into the activity's content view, tagged with the class name, instead
        // of showing it through DialogFragment.show.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, ScheduleMeetingDialogFragment.class.getName())
                .commit();
    }

    public static void showEditMeetingDialog(ZMActivity activity, ScheduledMeetingItem scheduledMeetingItem) {
        Fragment fragment = new ScheduleMeetingDialogFragment();
        Bundle bundle = new Bundle();
        // The item is passed as a Serializable under meetingItem, the same key
        // finishWithMeetingItem uses for its result.
        bundle.putBoolean("isEditMeeting", true);
        bundle.putSerializable("meetingItem", scheduledMeetingItem);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, ScheduleMeetingDialogFragment.class.getName())
                .commit();
    }

    /**
     * Works only when the host is a ZMActivity. It writes support_jbh_time into the caller's
     * bundle, which must not be null, and then opens the selector with request code 2013 and this
     * class name as its target tag.
     */
    @Override
    public void selectJbhTime(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof  ZMActivity)) {
            return;
        }

        savedInstanceState.putBoolean("support_jbh_time", supportsJbhTime());
        SelectWRAndJBHFragment.showSelectFragment((ZMActivity) activity, savedInstanceState, 2013, ScheduleMeetingDialogFragment.class.getName());
    }

    @Override
    public void openApproveOrBlockRegionsOption(ApproveOrBlockRegionsOptionParcelItem approveOrBlockRegionsOption, String regionsString) {
        ApproveOrBlockRegionsOptionActivity.show(this, 2011, approveOrBlockRegionsOption, regionsString);
    }

    @Override
    public void openAudioOption(AudioOptionParcelItem audioOption, String thirdPartyAudioString) {
        AudioOptionActivity.show(this, 2005, audioOption, thirdPartyAudioString);
    }

    @Override
    public void openDataRegionsOption(DataRegionsParcelItem dataRegions, String join_region) {
        DataRegionsOptionActivity.show(this, 2008, dataRegions, join_region);
    }

    @Override
    public void openTemplateOption(TemplateItem selectTemplate, String templateName) {
        TemplateOptionActivity.show(this, 2012, selectTemplate, templateName);
    }

    @Override
    public void openTrackFieldOption(TrackingFieldInfo mSelectTrackFields) {
        TrackFieldOptionActivity.show(this, 2010, mSelectTrackFields);
    }

    /**
     * Returns without doing anything once detached. The keyboard is hidden before either exit
     * path.
     */
    @Override
    protected void finishWithMeetingItem(ScheduledMeetingItem meetingItem) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity, getView());
        // In dialog mode, an open PhoneMeetingInfoDialog receives the new item before this
        // fragment is dismissed. Otherwise the item goes back to the activity as a RESULT_OK extra
        // and the activity finishes.
        if (getShowsDialog()) {
            BaseMeetingDialog dialog = PhoneMeetingInfoDialog.find(activity.getSupportFragmentManager());
            if (dialog != null) {
                dialog.updateMeetingItem(meetingItem);
            }
            ScheduleMeetingDialogFragment.super.dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("meetingItem", meetingItem);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected void onMeetingUpdated(ScheduledMeetingItem meetingItem) {
        // An updated meeting leaves the screen the same way a finished schedule does.
        finishWithMeetingItem(meetingItem);
    }

    @Override
    public void openLoginAuthSelector(String title, String authStr, ArrayList<LoginMeetingAuthItem> authItemList, String userType) {
        ScheduleChooseUserTypeFragment.show(this, 2001, title, authStr, authItemList, userType);
    }

    @Override
    public void openSelectContacts(SelectContactsParamter selectContactsParamter) {
        // Uses request code 2004; the compact variant below uses 2014, so the two contact results
        // stay distinct.
        MMSelectContactsActivity.show(this, selectContactsParamter, 2004, null);
    }

    @Override
    public void openE2EOption(boolean e2eSelected, String imegaEncrypt) {
        E2EOptionActivity.show(this, 2009, e2eSelected, imegaEncrypt);
    }

    @Override
    protected void openSelectContactsCompact(SelectContactsParamter selectContactsParamter) {
        MMSelectContactsActivity.show(this, selectContactsParamter, 2014, null);
    }

    /**
     * A context that is not a ZMActivity is reported as a ClassCastException and ignored.
     * showIfNeeded decides whether the dialog actually appears.
     */
    @Override
    public void goSelectJbhTime(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZmBaseScheduleFragment-> goSelectJBHTime: " + context));
            return;
        }

        JbhTimeSelectDialogFragment.showIfNeeded(((ZMActivity) context).getSupportFragmentManager(), savedInstanceState);
    }

    @Override
    protected void openSchedulingOptions() {
        // The time zone picker reports back under request code 2000.
        TimeZonePickerFragment.show(this, null, 2000);
    }
}

/*
 * Tablet form of the meeting scheduling screen, shown as a rounded dialog. It opens each option
 * sub-screen inside its own child fragment manager through DataRegionsRepository, keyed by this
 * class's name, and each option handler hides the keyboard before routing. Results from those
 * sub-screens return through a fragment result listener. That listener is registered in
 * onViewCreated under TABLET_SCHEDULE_ROUTE_KEY and cleared in onDestroyView and when the dialog
 * closes after saving. When the host activity is not an IMActivity, saving or updating a meeting
 * returns the item to that activity as RESULT_OK and finishes it, and closing the view finishes it
 * with RESULT_CANCELED.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TemplateItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class TabletScheduleFragment extends BaseScheduleFragment {
    /**
     * Request key shared by registerRouteResultListener, onRouteResult and closeRouteFragment;
     * results posted under any other key are not handled here.
     */
    public static final String TABLET_SCHEDULE_ROUTE_KEY = "TABLET_SCHEDULE_FRAGMENT_ROUTE";

    private void closeRouteFragment() {
        // Clearing needs the child manager, so once the fragment is no longer added this does
        // nothing.
        FragmentManager routeFragmentManager = getRouteFragmentManager();
        if (routeFragmentManager != null) {
            routeFragmentManager.clearFragmentResultListener(TABLET_SCHEDULE_ROUTE_KEY);
        }
    }

    /**
     * Used both as the dialog tag in show and as the route owner name passed to
     * DataRegionsRepository.
     */
    public static final String getRouteClassName() {
        return TabletScheduleFragment.class.getName();
    }

    private void hideInputMethod() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The keyboard call needs the fragment's view, so both the activity and the attached state
        // are checked.
        if (!isAdded()) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity, getView());
    }

    public static void show(FragmentManager fragmentManager, ScheduledMeetingItem meetingItem, boolean isEdit) {
        // Does nothing when ZMDialogFragment.shouldShow rejects this tag.
        if (!ZMDialogFragment.shouldShow(fragmentManager, getRouteClassName(), null)) {
            return;
        }
        TabletScheduleFragment tabletScheduleFragment = new TabletScheduleFragment();
        Bundle bundle = new Bundle();
        // The edit flag and meeting item travel as fragment arguments, so they survive fragment
        // recreation.
        bundle.putBoolean("isEditMeeting", isEdit);
        bundle.putSerializable("meetingItem", meetingItem);
        tabletScheduleFragment.setArguments(bundle);
        // showNow commits synchronously, so the fragment is already added when show returns.
        tabletScheduleFragment.showNow(fragmentManager, getRouteClassName());
    }

    @Override
    protected void onCloseView() {
        super.onCloseView();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Inside an IMActivity only the fragment closes. Any other host activity is finished with
        // RESULT_CANCELED.
        if (!(activity instanceof IMActivity)) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void selectJbhTime(Bundle bundle) {
        hideInputMethod();
        // support_jbh_time is written into the caller's bundle in place before that bundle is
        // routed.
        bundle.putBoolean("support_jbh_time", supportsJbhTime());
        DataRegionsRepository.routeWithBundle(getRouteClassName(), getRouteFragmentManager(), bundle);
    }

    @Override
    public void openApproveOrBlockRegionsOption(ApproveOrBlockRegionsOptionParcelItem approveOrBlockRegionItem, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeApproveOrBlockRegions(getRouteClassName(), getRouteFragmentManager(), approveOrBlockRegionItem, userId);
    }

    @Override
    public void openAudioOption(AudioOptionParcelItem audioOptionParcelItem, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeAudioOption(getRouteClassName(), getRouteFragmentManager(), audioOptionParcelItem, userId);
    }

    @Override
    public void openDataRegionsOption(DataRegionsParcelItem dataRegionsParcelItem, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeDataRegions(getRouteClassName(), getRouteFragmentManager(), dataRegionsParcelItem, userId);
    }

    @Override
    public void openTemplateOption(TemplateItem templateItem, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeTemplate(getRouteClassName(), getRouteFragmentManager(), templateItem, userId);
    }

    @Override
    public void openTrackFieldOption(TrackingFieldInfo trackingFieldInfo) {
        hideInputMethod();
        DataRegionsRepository.routeTrackingField(getRouteClassName(), getRouteFragmentManager(), trackingFieldInfo);
    }

    @Override
    protected void finishWithMeetingItem(ScheduledMeetingItem scheduledMeetingItem) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity, getView());
        // In dialog mode, any open meeting info dialog receives the saved item, then the route
        // listener is cleared and this dialog is dismissed.
        if (getShowsDialog()) {
            BaseMeetingDialog baseMeetingDialog = MeetingInfoDialog.findDialog(getParentFragmentManager());
            if (baseMeetingDialog != null) {
                baseMeetingDialog.updateMeetingItem(scheduledMeetingItem);
            }
            closeRouteFragment();
            dismiss();
        }
        // A host that is not an IMActivity receives the item under meetingItem with RESULT_OK and
        // is finished. This runs whether or not the fragment was shown as a dialog.
        if (!(activity instanceof IMActivity)) {
            Intent intent = new Intent();
            intent.putExtra("meetingItem", scheduledMeetingItem);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected void onMeetingUpdated(ScheduledMeetingItem scheduledMeetingItem) {
        super.onMeetingUpdated(scheduledMeetingItem);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Same result handoff as finishWithMeetingItem, done after the base class has handled the
        // update.
        if (!(activity instanceof IMActivity)) {
            Intent intent = new Intent();
            intent.putExtra("meetingItem", scheduledMeetingItem);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void openLoginAuthSelector(String authId, String deletedAuthId, ArrayList<LoginMeetingAuthItem> arrayList, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeLoginAuth(getRouteClassName(), getRouteFragmentManager(), authId, deletedAuthId, arrayList, userId);
    }

    @Override
    public void openSelectContacts(SelectContactsParamter selectContactsParamter) {
        hideInputMethod();
        DataRegionsRepository.routeSelectContacts(getRouteClassName(), getRouteFragmentManager(), selectContactsParamter);
    }

    @Override
    public void openE2EOption(boolean e2eSelected, String userId) {
        hideInputMethod();
        DataRegionsRepository.routeResult(getRouteClassName(), getRouteFragmentManager(), e2eSelected, userId);
    }

    @Override
    public void goSelectJbhTime(Bundle bundle) {
        hideInputMethod();
        DataRegionsRepository.routeMeetingBundle(getRouteClassName(), getRouteFragmentManager(), bundle);
    }

    @Override
    protected void openSchedulingOptions() {
        hideInputMethod();
        DataRegionsRepository.routeBack(getRouteClassName(), getRouteFragmentManager());
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // The 0.7f is passed to DialogFactory unchanged. Touches outside the dialog are set not to
        // cancel it.
        Dialog dialog = DialogFactory.createRoundedDialog(new ContextThemeWrapper(requireContext(), R.style.ZMTheme_SubWindow), 0.7f);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // Applies only when shown as an AlertDialog. The view gets bottom padding and becomes the
        // dialog's content, and every layout change reruns adjustDialogSize so the dialog follows
        // the content's size.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    TabletScheduleFragment.this.adjustDialogSize(dialog);
                }
            });
        }
        // Registered with this fragment as lifecycle owner, so the FragmentManager drops the
        // listener once the fragment is destroyed.
        registerRouteResultListener(TABLET_SCHEDULE_ROUTE_KEY);
    }

    private FragmentManager getRouteFragmentManager() {
        try {
            // Returns null when the fragment is not added. Any exception is reported and turned
            // into null, and callers pass that null on to DataRegionsRepository.
            return isAdded() ? getChildFragmentManager() : null;
        } catch (Exception e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
            return null;
        }
    }

    private void registerRouteResultListener(String requestKey) {
        FragmentManager routeFragmentManager = getRouteFragmentManager();
        if (routeFragmentManager == null) {
            return;
        }
        routeFragmentManager.setFragmentResultListener(requestKey, this, new FragmentResultListener() {
            @Override // androidx.fragment.app.FragmentResultListener
            public void onFragmentResult(String requestKey, Bundle bundle) {
                TabletScheduleFragment.this.onRouteResult(requestKey, bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the route listener together with the view, so no listener outlives it.
        closeRouteFragment();
    }

    private void onRouteResult(String requestKey, Bundle bundle) {
        // Only the close-from-dialog action under this key is handled; other route_action values
        // and other keys are ignored.
        if (!requestKey.equals(TABLET_SCHEDULE_ROUTE_KEY)) {
            return;
        }
        String string = bundle.getString("route_action");
        if ("fragment_route_close_from_dialog".equals(string)) {
            DataRegionsRepository.closeFromDialog(this, bundle, getRouteClassName());
        }
    }

    @Override
    protected void openSelectContactsCompact(SelectContactsParamter selectContactsParamter) {
        // Does nothing off tablets, or when getFragmentManagerByType(2) returns null.
        if (!DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            return;
        }
        FragmentManager fragmentManagerByType = getFragmentManagerByType(2);
        if (fragmentManagerByType == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle names this class as the route target, with request code 2014 and the contact
        // parameters stored under the key paramters.
        bundle.putString("route_target_classname", getClass().getName());
        bundle.putInt("route_request_code", 2014);
        bundle.putSerializable("paramters", selectContactsParamter);
        SelectContactsDialog.show(fragmentManagerByType, bundle);
    }
}

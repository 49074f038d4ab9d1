/*
 * Tablet variant of the PMI edit screen that runs as a rounded dialog. It opens each sub-screen
 * (support time, regions, audio, tracking field, auth, contacts, encryption) through
 * DataRegionsRepository into its child FragmentManager. onViewCreated registers a result listener
 * for ROUTE_TAG on that manager, and onRouteResult passes a close action back to
 * DataRegionsRepository. Every open method hides the keyboard first. The finish paths hide the
 * keyboard, clear the listener and dismiss the dialog, and onDestroyView clears the listener as
 * well.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.videomeetings.R;

public class TabletPmiEditFragment extends PmiEditFragment {
    /**
     * Request key shared by the result listener and its removal; onRouteResult ignores results
     * under any other key.
     */
    public static final String ROUTE_TAG = "TABLET_PMI_EDIT_FRAGMENT_ROUTE";

    /**
     * Does nothing when the fragment is not added, because getRouteFragmentManager then returns
     * null.
     */
    private void popRoute() {
        FragmentManager routeFragmentManager = getRouteFragmentManager();
        if (routeFragmentManager != null) {
            routeFragmentManager.clearFragmentResultListener(ROUTE_TAG);
        }
    }

    private void hideKeyboard() {
        FragmentActivity activity = getActivity();
        // Skips the call when the fragment has no activity or is not added, unlike the finish
        // paths, which call KeyboardUtils directly.
        if (activity == null || !isAdded()) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity, getView());
    }

    public static final String getFragmentName() {
        return TabletPmiEditFragment.class.getName();
    }

    private void listenRouteResult(String requestKey) {
        FragmentManager routeFragmentManager = getRouteFragmentManager();
        if (routeFragmentManager == null) {
            return;
        }
        // The listener is tied to this fragment's lifecycle, so results are delivered only while
        // the fragment is at least started, and the listener is dropped once the fragment is
        // destroyed.
        routeFragmentManager.setFragmentResultListener(requestKey, this, new FragmentResultListener() {
            @Override
            public final void onFragmentResult(String requestKey, Bundle bundle) {
                TabletPmiEditFragment.this.onRouteResult(requestKey, bundle);
            }
        });
    }

    private FragmentManager getRouteFragmentManager() {
        // Returns the child manager only while the fragment is added; any exception is wrapped,
        // reported and turned into null, so callers get null instead of a throw.
        try {
            if (isAdded()) {
                return getChildFragmentManager();
            }
            return null;
        } catch (Exception e6) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e6));
            return null;
        }
    }

    private void onRouteResult(String requestKey, Bundle bundle) {
        if (!requestKey.equals(ROUTE_TAG)) {
            return;
        }
        String string = bundle.getString("route_action");
        // Only the close-from-dialog action is acted on; other route_action values, or a missing
        // one, fall through with no effect.
        if ("fragment_route_close_from_dialog".equals(string)) {
            DataRegionsRepository.closeFromDialog(this, bundle, getFragmentName());
        }
    }

    @Override
    public void openSupportJbh(@NonNull Bundle bundle) {
        hideKeyboard();
        // Writes into the caller's bundle before routing, so the support screen receives this flag
        // as false.
        bundle.putBoolean("support_jbh_time", false);
        DataRegionsRepository.routeWithBundle(getFragmentName(), getRouteFragmentManager(), bundle);
    }

    @Override
    public void openApproveOrBlockRegions(ApproveOrBlockRegionsOptionParcelItem approveOrBlockRegionsOptionParcelItem, String userId) {
        hideKeyboard();
        DataRegionsRepository.routeApproveOrBlockRegions(getFragmentName(), getRouteFragmentManager(), approveOrBlockRegionsOptionParcelItem, userId);
    }

    @Override
    public void openAudioOption(AudioOptionParcelItem audioOptionParcelItem, String userId) {
        hideKeyboard();
        DataRegionsRepository.routeAudioOption(getFragmentName(), getRouteFragmentManager(), audioOptionParcelItem, userId);
    }

    @Override
    public void openDataRegions(DataRegionsParcelItem dataRegionsParcelItem, String userId) {
        hideKeyboard();
        DataRegionsRepository.routeDataRegions(getFragmentName(), getRouteFragmentManager(), dataRegionsParcelItem, userId);
    }

    @Override
    public void openTrackingField(TrackingFieldInfo trackingFieldInfo) {
        hideKeyboard();
        DataRegionsRepository.routeTrackingField(getFragmentName(), getRouteFragmentManager(), trackingFieldInfo);
    }

    @Override
    protected void finishWithResult(ScheduledMeetingItem scheduledMeetingItem) {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        popRoute();
        dismiss();
    }

    @Override
    public void openAuth(String authId, String deletedAuthId, ArrayList<LoginMeetingAuthItem> arrayList, String userId) {
        hideKeyboard();
        DataRegionsRepository.routeLoginAuth(getFragmentName(), getRouteFragmentManager(), authId, deletedAuthId, arrayList, userId);
    }

    @Override
    public void openSelectContacts(SelectContactsParamter selectContactsParamter) {
        hideKeyboard();
        DataRegionsRepository.routeSelectContacts(getFragmentName(), getRouteFragmentManager(), selectContactsParamter);
    }

    @Override
    public void openE2EOption(boolean e2eSelected, String userId) {
        hideKeyboard();
        DataRegionsRepository.routeResult(getFragmentName(), getRouteFragmentManager(), e2eSelected, userId);
    }

    @Override
    protected void onContentView(View view) {
        view.setBackgroundResource(R.color.zm_white);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        popRoute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        // In dialog mode the panelInfo start and end margins are zeroed, the view is set into the
        // AlertDialog, and the dialog size is recalculated on each layout change.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            View findViewById = view.findViewById(R.id.panelInfo);
            if (findViewById != null) {
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.setMarginStart(0);
                    marginLayoutParams.setMarginEnd(0);
                    findViewById.setLayoutParams(marginLayoutParams);
                }
            }
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    TabletPmiEditFragment.this.adjustDialogSize(dialog);
                }
            });
        }
        // Registered in both dialog and embedded modes once the view exists, and removed again by
        // onDestroyView and popRoute.
        listenRouteResult(ROUTE_TAG);
    }

    @Override
    protected void finishAndAnimate(boolean shouldAnimate) {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        popRoute();
        dismiss();
    }
}

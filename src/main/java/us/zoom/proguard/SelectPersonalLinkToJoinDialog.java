/*
 * Asks the user which personal link to join with, listing the conference context's vanity URLs in
 * a non-cancelable dialog. onCreateDialog builds the adapter through buildAdapter and wires list
 * clicks to onVanityUrlSelected, which sends the chosen entry's meeting number to the conference
 * instance. The cancel button reports a leave reason instead. The adapter field is shared between
 * building and selection, so clicked positions map to entries in list order.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

public class SelectPersonalLinkToJoinDialog extends ZMDialogFragment {
    private static final String TAG = "SelectPersonalLinkToJoinDialog";

    /**
     * Built in onCreateDialog and read on click; null when buildAdapter finds no URLs.
     */
    private ZMMenuAdapter<VanityUrlMenuItem> adapter;

    public SelectPersonalLinkToJoinDialog() {
        // Not cancelable, so back presses and outside touches don't dismiss it; the user must pick
        // a link or press cancel.
        setCancelable(false);
    }

    /**
     * Returns null when there is no conference context, no URL list, or an empty list. Otherwise
     * it reuses the existing adapter after clearing it, so entries aren't duplicated across
     * rebuilds.
     */
    private ZMMenuAdapter<VanityUrlMenuItem> buildAdapter() {
        List<VanityUrlMenuItem> items = new ArrayList<>();
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();

        if(context == null) {
            ZMLog.i(TAG, "createUpdateAdapter, fail to get conf Context!");
            return null;
        }

        ConfAppProtos.VanityURLInfoList vanityURLInfoList = context.getMultiVanityURLs();
        if (vanityURLInfoList == null) {
            return null;
        }
        List<ConfAppProtos.VanityURLInfo> vanityUrlList = vanityURLInfoList.getVanityURLInfosList();
        if (vanityUrlList == null || vanityUrlList.size() == 0) {
            return null;
        }

        // Each URL becomes one item in source order. Entries from the same account get the company
        // label appended, as the URL label followed by a space and the localized company text.
        for (ConfAppProtos.VanityURLInfo vanityUrlInfo : vanityUrlList) {
            VanityUrlMenuItem item = new VanityUrlMenuItem(vanityUrlInfo, null);
            // check if is same account
            if (vanityUrlInfo.getSameAccount()) {
                String company = getString(R.string.zm_lbl_your_company_100629);
                String label = item.getLabel() + " " + company;
                item.setLabel(label);
            }
            items.add(item);
        }
        if(adapter == null) {
            adapter = new ZMMenuAdapter<>(getActivity(), true, 16.0f);
        } else {
            adapter.clear();
        }

        adapter.addAll(items);
        return adapter;

    }

    /**
     * position is the index in adapter, which matches vanityUrlList order because items are added
     * in that order.
     */
    private void onVanityUrlSelected(int position) {
        VanityUrlMenuItem item = adapter.getItem(position);
        ConfInstMgr.getInstance().getDefaultConfInst().onUserConfirmOptionalVanityURLs(item.getVanityUrlInfo().getMeetingNO());
    }

    /**
     * Shown with the class name as its tag; no check for an existing instance is made here.
     */
    public static void show(FragmentManager fragmentManager) {
        SelectPersonalLinkToJoinDialog dialog = new SelectPersonalLinkToJoinDialog();
        dialog.show(fragmentManager, SelectPersonalLinkToJoinDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Stays empty when no conference context exists, so the title is then formatted with an
        // empty ID.
        String vanityId = "";
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if(context != null) {
            vanityId = context.getVanityMeetingID();
        }

        String title = getString(R.string.zm_lbl_select_personal_link_title_100629, vanityId);
        // Assigned to the field so onVanityUrlSelected can map the clicked index back to its item.
        adapter = buildAdapter();
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
                .setTitleText(title)
                .setHapticFeedback(true)
                .setDimAmount(13.0f)
                .setWidth(getResources().getColor(R.color.zm_ui_kit_color_gray_747487))
                .setListAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the clicked list position.
                        onVanityUrlSelected(which);
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling reports leave reason 1 and then ends the call only when the
                        // host activity implements ClosableMeetingActivity.
                        ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                        if(activity instanceof ClosableMeetingActivity) {
                            ZmMeetingHelper.endCall((ClosableMeetingActivity) activity);
                        }
                    }
                }).create();
        return dialog;
    }

    /**
     * Menu entry that keeps the VanityURLInfo it was built from, so a selection can reach the
     * meeting number; its label starts as the URL text.
     */
    public static class VanityUrlMenuItem extends ActionItem {
        private ConfAppProtos.VanityURLInfo vanityUrlInfo;

        public VanityUrlMenuItem() {
            super();
        }

        public VanityUrlMenuItem(ConfAppProtos.VanityURLInfo vanityUrlInfo, Drawable icon) {
            super();
            this.vanityUrlInfo = vanityUrlInfo;
            super.setLabel(vanityUrlInfo.getVanityURL());
            super.setIcon(icon);
        }

        public void setVanityUrlInfo(ConfAppProtos.VanityURLInfo vanityUrlInfo) {
            this.vanityUrlInfo = vanityUrlInfo;
        }

        public ConfAppProtos.VanityURLInfo getVanityUrlInfo() {
            return vanityUrlInfo;
        }
    }
}

/*
 * Bottom sheet that lists meeting security settings, with each row pairing a setting label with a
 * value string read from the default conference context when the view is created. show adds the
 * sheet only when ZMBaseBottomSheetFragment.shouldShow allows it for this tag. onGetContentView
 * supplies the layout, and onViewCreated wires the done button, the recycler view and its adapter,
 * then rebuilds the rows. The row list is cleared before each rebuild, so creating the view again
 * does not add duplicate rows.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public class SecuritySettingsOverviewSheet extends BaseBottomSheetFragment {
    /**
     * The same tag is passed to shouldShow and to show, so the check applies to the fragment this
     * class adds.
     */
    public static final String TAG = "SecuritySettingsOverview";

    /**
     * Created together with the adapter on the first onViewCreated that has a context, and handed
     * to the adapter at the end of each rebuild.
     */
    private List<SecurityOverviewItem> items;

    private ZMRecyclerView itemList;

    private SecurityOverviewAdapter adapter;

    private TextView doneButton;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public SecuritySettingsOverviewSheet() {
    }

    /**
     * Show the bottom sheet dialog.
     *
     * @param fragmentManager The {@link FragmentManager}.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        // shouldShow decides from the fragment manager and tag; a false result adds nothing.
        if (!ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        SecuritySettingsOverviewSheet userPrivilegeSheet = new SecuritySettingsOverviewSheet();
        userPrivilegeSheet.show(fragmentManager, TAG);
    }

    @Override
    protected View onGetContentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.zm_security_settings_overview_sheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top image is hidden for this sheet; both this view and txtDone must exist in the
        // layout, or the calls on them throw a NullPointerException.
        View topImg = view.findViewById(R.id.zm_bottom_sheet_top_img);
        topImg.setVisibility(View.GONE);
        doneButton = view.findViewById(R.id.txtDone);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        itemList = view.findViewById(R.id.sso_item_list);
        // Without a context no adapter can be built, so the list stays unbound and no rows are
        // loaded.
        final Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        // Adapter and row list are made once and reused if the view is created again on the same
        // fragment instance.
        if (this.adapter == null) {
            this.adapter = new SecurityOverviewAdapter(ctx);
            this.items = new ArrayList<SecurityOverviewItem>();
        }
        if (itemList != null) {
            itemList.setLayoutManager(new LinearLayoutManager(getContext()));
            itemList.setAdapter(adapter);
        }
        // With no conference context the adapter stays attached but receives no data.
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }

        // Clearing first keeps a rebuild from appending a second set of rows to the reused list.
        this.items.clear();
        // Eight rows are always added in this fixed order, plus a ninth only when name
        // announcement is enabled. Example: with every flag false and no passwords there are eight
        // rows; seven show the disable text, and the audio row shows the combined VoIP and
        // telephony label.
        if (defaultConfContext.isSignedInUserMeetingOn()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item1_299543,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item1_299543,
                    R.string.zm_btn_disable));
        }

        if (defaultConfContext.isWebClientSignedInUserMeetingOn()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item9_312303,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item9_312303,
                    R.string.zm_btn_disable));
        }

        if (defaultConfContext.isSpecificDomainBlockMeeting()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item8_312303,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item8_312303,
                    R.string.zm_btn_disable));
        }
        // The audio row picks one of four labels: both unsupported gives the third-party option,
        // only VoIP unsupported gives telephony, only telephony unsupported gives VoIP, and
        // neither gives the combined label.
        if (defaultConfContext.notSupportVoIP()
                && defaultConfContext.notSupportTelephony()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item2_299543,
                    R.string.zm_lbl_audio_option_3rd_party_127873));
        } else if (defaultConfContext.notSupportVoIP()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item2_299543,
                    R.string.zm_lbl_audio_option_telephony));
        } else if (defaultConfContext.notSupportTelephony()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item2_299543,
                    R.string.zm_lbl_audio_option_voip));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item2_299543,
                    R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873));
        }   
        // Shown as enabled whenever the raw meeting password is neither null nor empty.
        if (!StringUtils.isEmptyOrNull(defaultConfContext.getRawMeetingPassword())) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item3_299543,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item3_299543,
                    R.string.zm_btn_disable));
        }
        // Needs both a non-empty H323 password and the PSTN protection flag; either one alone
        // shows the disable text.
        if (!StringUtils.isEmptyOrNull(defaultConfContext.getH323Password()) && defaultConfContext.isPSTNPassWordProtectionOn()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item4_299543,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item4_299543,
                    R.string.zm_btn_disable));
        }

        if (defaultConfContext.isRequireEncryptionFor3rdEndpoints()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item5_299543,
                    R.string.zm_btn_enable_254512));
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item5_299543,
                    R.string.zm_btn_disable));
        }

        // The chime row has three values: disabled, enabled for the host side only, or enabled for
        // everyone; the host-only flag is read only when the chime is on.
        if (defaultConfContext.playChimeByDefault()) {
            if (defaultConfContext.playChimeInHostSideOnly()) {
                this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item6_299543,
                        R.string.zm_msg_meeting_security_settings_overview_enable_only_299543));
            } else {
                this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item6_299543,
                        R.string.zm_msg_meeting_security_settings_overview_enable_everyone_299543));
            }
        } else {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item6_299543,
                    R.string.zm_btn_disable));
        }

        // The only row that can be absent; there is no disabled variant for it.
        if (defaultConfContext.isNameAnnouncementVoiceEnabled()) {
            this.items.add(new SecurityOverviewItem(R.string.zm_msg_meeting_security_settings_overview_item7_312303,
                    R.string.zm_msg_meeting_security_settings_overview_value7_312303));
        }

        // The same list object is passed on every rebuild.
        this.adapter.setData(items);
    }
}

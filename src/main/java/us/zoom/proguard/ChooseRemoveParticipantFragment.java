/*
 * Shows a participant list from which the user picks people to remove, with a footer button that
 * removes every chosen user at once. In onCreateView the fragment hands its adapter to the shared
 * ZmRemoveParticipantMgr singleton, and onDestroyView clears it, so the manager holds the adapter
 * only while this view exists. Each item click is passed to the manager, and the count it returns
 * enables or disables the footer button; onResume rebuilds that state from the manager's chosen
 * set. A refresh dismisses the screen once the manager says removal is no longer allowed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.ZmRemoveParticipantMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.view.ChooseRemoveParticipantAdapter;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ChooseRemoveParticipantFragment extends BaseSelectParticipantsFragment
        implements AdapterView.OnItemClickListener {
    private static final String CHOOSE_REMOVE_TAG = "ChooseRemoveParticipantFragment";
    private View footerButton;

    /**
     * Launches only from a ZMActivity; any other context is ignored without error.
     */
    public static void show(Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        SimpleActivity.show((ZMActivity) context,
                ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                ChooseRemoveParticipantFragment.class.getName(), null, 0, 3, false, 2);
    }

    /**
     * If the view or the button ID is missing, footerButton stays null, which is why every later
     * use checks it for null.
     */
    private void setupFooterButton(@Nullable View view) {

        if (view == null) {
            return;
        }

        footerButton = view.findViewById(R.id.footerButton);
        if (footerButton == null) {
            return;
        }

        footerButton.setOnClickListener(this);
    }

    @Override
    protected void refreshParticipants() {
        // Re-checks the permission on each refresh, so losing the right to remove users closes the
        // screen instead of showing a stale list.
        if (ZmRemoveParticipantMgr.getInstance().canRemoveUser()) {
            super.refreshParticipants();
        } else {
            this.dismiss();
        }
    }

    @Override
    protected boolean shouldEnableQuickSearch() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on other views are left to the superclass. For the footer, removal is issued
        // before cleanUp and dismissal.
        if (v == footerButton) {
            ZmRemoveParticipantMgr.getInstance().removeChoosenUsers();
            ZmRemoveParticipantMgr.getInstance().cleanUp();
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.zm_btn_remove);
        // The footer is inflated before setupFooterButton looks up R.id.footerButton, so the
        // lookup can find it.
        inflateFooter(R.layout.zm_remove_user_footer_view);
        setupFooterButton(view);

        ChooseRemoveParticipantAdapter adapter = new ChooseRemoveParticipantAdapter(getActivity());
        setParticipantsAdapter(adapter);
        setAdapterListener(this);

        // The manager keeps this adapter until onDestroyView sets it back to null.
        ZmRemoveParticipantMgr.getInstance().setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The manager's reference is dropped before the view is torn down, so it does not outlive
        // the fragment's view.
        ZmRemoveParticipantMgr.getInstance().setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Object listItem = getListItem(position);
        // Only RemoveParticipantItem entries are handled; a click on any other list entry changes
        // nothing.
        if (listItem instanceof RemoveParticipantItem) {
            RemoveParticipantItem item = (RemoveParticipantItem) listItem;
            ZMLog.i(CHOOSE_REMOVE_TAG, "onItemClick, name: " + item.getScreenName());
            if (footerButton != null) {
                // A count of 0 from onClickUser disables the button, and 1 or more enables it.
                footerButton.setEnabled(ZmRemoveParticipantMgr.getInstance().onClickUser(item) > 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (footerButton != null) {
            // The chosen set lives in the singleton, so after a pause the button state is
            // re-derived from it: an empty set gives disabled, one or more users gives enabled.
            footerButton.setEnabled(ZmRemoveParticipantMgr.getInstance().getChosenUsersSet().size() > 0);
        }
    }
}

/*
 * Shows a floating tip with a title and two buttons, built in onCreateTip from
 * zm_join_waiting_layout and wrapped in a ZMTip. The left button hands control to the subclass
 * through onLeftButtonClicked. The right button admits the first user in the conference's on-hold
 * list and closes the tip. Subclasses call updateWaitingState after the views exist to set the
 * title and to decide whether the admit button shows. On resume the tip closes itself if it was
 * restored from saved state; otherwise it moves accessibility focus to the title's container.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class JoinWaitingTipFragment extends BaseTipFragment {
    private Button leftButton;
    private View joinLayout;
    private TextView titleText;
    private Button rightButton;
    /**
     * Role that unlocks the admit button. updateWaitingState shows that button only when the
     * caller's role equals this value, so 1 shows it and any other value hides it.
     */
    private int hostRole = 1;
    /**
     * Non-null only when onCreateTip found "tipState" in the saved bundle. In that case onResume
     * dismisses the tip instead of showing it.
     */
    private SparseArray<Parcelable> tipState = null;

    /**
     * Sends command 49 when meeting focus is suppressed and 48 otherwise, passing the first
     * on-hold user's node id. An empty list or a null first entry sends nothing, but the tip is
     * dismissed in every case.
     */
    private void admitFirstOnHoldUser() {
        List<CmmUser> clientOnHoldUserList = ConfInstMgr.getInstance().getDefaultConfInst().getClientOnHoldUserList();
        if (!clientOnHoldUserList.isEmpty()) {
            CmmUser cmmUser = clientOnHoldUserList.get(0);
            if (cmmUser != null) {
                if (ConfHelper.isMeetingFocusSuppressed()) {
                    ConfInstMgr.getInstance().getBaseDefaultConfInst().handleUserCmd(49, cmmUser.getNodeId());
                } else {
                    ConfInstMgr.getInstance().getBaseDefaultConfInst().handleUserCmd(48, cmmUser.getNodeId());
                }
            }
        }
        dismiss();
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.zm_join_waiting_layout, null);
        if (savedInstanceState != null) {
            this.tipState = savedInstanceState.getSparseParcelableArray("tipState");
        }
        this.titleText = (TextView) inflate.findViewById(R.id.joinTitle);
        this.leftButton = (Button) inflate.findViewById(R.id.joinLeftBtn);
        this.rightButton = (Button) inflate.findViewById(R.id.joinRightBtn);
        this.joinLayout = inflate.findViewById(R.id.zmJoinLayout);
        // A listener is attached only to a button the layout actually contains. A missing id
        // leaves the field null, which updateWaitingState also guards against.
        Button leftButton = this.leftButton;
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinWaitingTipFragment.this.onLeftButtonClicked();
                }
            });
        }
        Button rightButton = this.rightButton;
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinWaitingTipFragment.this.admitFirstOnHoldUser();
                }
            });
        }
        ZMTip zMTip = new ZMTip(context);
        zMTip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        zMTip.setBorderColor(android.R.color.transparent);
        zMTip.addView(inflate);
        zMTip.setOverlyingType(0);
        zMTip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_transparent));
        return zMTip;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.tipState != null) {
            dismiss();
            return;
        }
        // Focus and the event go to the title's parent rather than the title itself, and only when
        // that parent is a LinearLayout.
        if (AccessibilityUtils.isAccessibilityActive(getActivity()) && this.titleText != null && (this.titleText.getParent() instanceof LinearLayout)) {
            LinearLayout parViewGroup = (LinearLayout) this.titleText.getParent();
            parViewGroup.requestFocus();
            parViewGroup.sendAccessibilityEvent(8);
        }
    }

    protected abstract void onLeftButtonClicked();

    protected void updateWaitingState(String title, int hostRole) {
        // Does nothing until onCreateTip has bound all four views, and nothing while the fragment
        // is detached. Calls made too early are dropped, not queued.
        if (this.titleText != null && this.leftButton != null && this.rightButton != null && this.joinLayout != null && getContext() != null && isAdded()) {
            this.titleText.setText(title);
            this.leftButton.setVisibility(View.VISIBLE);
            this.leftButton.setText(R.string.zm_waiting_room_entered_btn_153844);
            if (hostRole == this.hostRole) {
                this.rightButton.setVisibility(View.VISIBLE);
                // Uses the same focus-suppression check as admitFirstOnHoldUser, so the label
                // shown matches the command the button will send.
                if (ConfHelper.isMeetingFocusSuppressed()) {
                    this.rightButton.setText(R.string.zm_btn_admit_224697);
                } else {
                    this.rightButton.setText(R.string.zm_btn_admit);
                }
            } else {
                this.rightButton.setVisibility(View.GONE);
            }
        }
    }
}

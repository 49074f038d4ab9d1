/*
 * Represents one selectable monitoring action on a phone number in a list, and renders itself
 * through MonitorCallCallerActionListItemView. The constructor fixes the number, mode, action and
 * visibility. attach or refreshState must run before the label, icons, action type or monitorable
 * flag are read, since until then they hold null, zero or false. refreshState asks
 * SipMonitorManager whether the call can be monitored, then picks the label, icons and action type
 * from the mode alone.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.monitor.SipMonitorManager;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.SipLineCallManager;
import com.belrozo.videobox.view.IZMListItemView;
import com.belrozo.videobox.view.sip.MonitorCallCallerActionListItemView;

import us.zoom.videomeetings.R;

public class MonitorCallActionItem implements SelectableItem, IZMListItemView {
    private String label;
    private final int actionMode;
    private final String action;
    private final String phoneNumber;
    private int disabledIconRes;
    private int actionType;
    private int iconRes;
    private boolean monitorable;
    private final boolean visible;

    public MonitorCallActionItem(@NonNull String phoneNumber, int actionMode, @NonNull String action, boolean visible) {
        this.phoneNumber = phoneNumber;
        this.actionMode = actionMode;
        this.action = action;
        this.visible = visible;
    }

    public int getActionType() {
        return this.actionType;
    }

    @Override
    public View getView(@NonNull Context context, int position, @Nullable View view, @Nullable ViewGroup viewGroup, @NonNull IZMListItemView.Callback callback) {
        MonitorCallCallerActionListItemView itemView;
        // Reuses the recycled view only when it is of the expected class; anything else, including
        // null, gets a fresh view.
        if (view instanceof MonitorCallCallerActionListItemView) {
            itemView = (MonitorCallCallerActionListItemView) view;
        } else {
            itemView = new MonitorCallCallerActionListItemView(context);
        }
        itemView.bind(this, callback);
        return itemView;
    }

    @Override
    public void attach(@NonNull Context context) {
        // Passing no call item makes refreshState fall back to looking up the line call by phone
        // number.
        refreshState(context, null);
    }

    public void refreshState(@NonNull Context context, @Nullable CmmSIPCallItem cmmSIPCallItem) {
        String relatedLocalCallId;
        // Only this exact action string selects the line-call check; any other action uses the
        // phone-number check.
        if ("MONITOR_ACTION_FROM_LINE_CALL".equals(this.action)) {
            // A supplied call item wins. Otherwise the line call for this number supplies its
            // related local call ID, and if no line call exists a null ID is passed to
            // canMonitorLineCall.
            if (cmmSIPCallItem != null) {
                relatedLocalCallId = cmmSIPCallItem.getCallId();
            } else {
                SipLineCallItem lineCallItem = SipLineCallManager.getInstance().getLineCallItem(this.phoneNumber);
                if (lineCallItem != null) {
                    relatedLocalCallId = lineCallItem.getRelatedLocalCallId();
                } else {
                    relatedLocalCallId = null;
                }
            }
            this.monitorable = SipMonitorManager.getInstance().canMonitorLineCall(relatedLocalCallId, this.actionMode);
        } else {
            this.monitorable = SipMonitorManager.getInstance().canMonitorCall(this.phoneNumber, this.actionMode);
        }
        // Mode 3 selects the zm_sip_barge_131441 label, its two drawables and action type 5. Every
        // other mode falls through to the zm_sip_take_over_148065 resources and type 6, and the
        // return keeps the first set from being overwritten.
        if (this.actionMode == 3) {
            this.label = context.getString(R.string.zm_sip_barge_131441);
            this.iconRes = R.drawable.zm_sip_ic_barge;
            this.disabledIconRes = R.drawable.zm_sip_ic_barge_disable;
            this.actionType = 5;
            return;
        }
        this.label = context.getString(R.string.zm_sip_take_over_148065);
        this.iconRes = R.drawable.zm_sip_ic_take_over;
        this.disabledIconRes = R.drawable.zm_sip_ic_take_over_disable;
        this.actionType = 6;
    }

    public int getDisabledIconRes() {
        return this.disabledIconRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getAction() {
        return this.action;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public int getActionMode() {
        return this.actionMode;
    }

    public boolean isMonitorable() {
        return this.monitorable;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getSubLabel() {
        return null;
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}

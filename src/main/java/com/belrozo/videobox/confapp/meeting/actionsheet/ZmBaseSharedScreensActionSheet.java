/*
 * Abstract action sheet listing the current share sources. initDataSet creates the menu adapter
 * and fills it, and setData rebuilds one row per sharing user. A tap passes that row's id to the
 * share utilities for the current meeting instance, then closes the sheet.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.content.Context;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ActionItem;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ZmBaseActionSheet;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.videomeetings.R;

/**
 * The sheet that lists the screens shared in the meeting, one row per sharing user; a tap shows
 * that user's share.
 */
public abstract class ZmBaseSharedScreensActionSheet extends ZmBaseActionSheet {
    @Override
    protected void initDataSet() {
        Context context = getContext();
        // Without a context, neither the adapter nor any rows are created.
        if (context == null) {
            return;
        }
        mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
        setData(context);
    }

    @Override
    protected int onGetlayout() {
        return R.layout.zm_action_sheet;
    }

    @Override
    protected void setData(Context context) {
        // Guards calls to refresh made before initDataSet has created the adapter.
        if (mMenuAdapter == null) {
            return;
        }
        int itemColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
        List<ActionItem> items = new ArrayList<>();
        for (CmmUser user : ZmCommonShareUtils.getShareSourceList()) {
            // The row's action is the user's node id narrowed to int; onActionClick hands it back
            // as the share source to show.
            items.add(new ActionItem((int) user.getNodeId(), user.getScreenName(), itemColor, false));
        }
        mMenuAdapter.setData(items);
    }

    /** The list follows the meeting's share sources again. */
    public void refresh() {
        Context context = getContext();
        if (context != null) {
            setData(context);
        }
    }

    @Override
    public boolean onActionClick(Object data) {
        // Anything that is not an ActionItem returns false and leaves the sheet open.
        if (!(data instanceof ActionItem)) {
            return false;
        }
        ZmCommonShareUtils.refreshShareSource(ConfInstMgr.getInstance().getCurrentConfInstType(), ((ActionItem) data).getAction());
        dismiss();
        return true;
    }
}

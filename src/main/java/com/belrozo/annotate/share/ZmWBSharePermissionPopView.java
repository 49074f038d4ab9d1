/*
 * Shows a toolbar popup with three buttons for picking a whiteboard share permission role, and
 * hands the pick to a listener as an integer role code. init registers this object as the click
 * handler of each button found in the content view. onClick maps the clicked id to a code, calls
 * the listener and dismisses the popup.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class ZmWBSharePermissionPopView extends BaseToolbarPopup implements View.OnClickListener {
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(int role);
    }

    public ZmWBSharePermissionPopView(@NonNull Context context) {
        super(context, false);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_share_dropdown_permission_view;
    }

    protected void init() {
        View contentView = getContentView();
        // If there is no inflated content, no button gets a handler, so taps never reach onClick.
        if (contentView == null || contentView.getContext() == null) {
            return;
        }
        for (int viewId : new int[]{R.id.btn_editor, R.id.btn_commenter, R.id.btn_viewer}) {
            View button = contentView.findViewById(viewId);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        if (view == null) {
            return;
        }
        // If no listener has been set, any tap only closes the popup, so setOnClickListener must
        // be called before the popup is shown.
        if (this.onClickListener == null) {
            dismiss();
            return;
        }
        int id = view.getId();
        // role codes passed on: editor 2, commenter 3, viewer 4
        if (id == R.id.btn_editor) {
            this.onClickListener.onClick(2);
        } else if (id == R.id.btn_commenter) {
            this.onClickListener.onClick(3);
        } else if (id == R.id.btn_viewer) {
            this.onClickListener.onClick(4);
        }
        // Reached for every non-null view once a listener exists, including ids that match none of
        // the buttons.
        dismiss();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

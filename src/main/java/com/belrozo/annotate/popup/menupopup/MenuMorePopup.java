/*
 * Popup menu of object actions: copy, paste, duplicate, group, layer ordering and delete. Each tap
 * is dispatched by view id in onClick. Most actions go straight to the controller of the current
 * annotation instance, group changes go to the OnMorePopupSelfListener, and delete goes to both.
 * The popup dismisses itself after every tap. setMultiState and setCurrentGroupState adjust the
 * group item before the popup is shown.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class MenuMorePopup extends BaseToolbarPopup implements View.OnClickListener {
    private OnMorePopupListener mListener;
    private OnMorePopupSelfListener mPopupSelfListener;

    public MenuMorePopup(Context context) {
        // One local view variable is reused to attach this listener to all nine item views; ids
        // missing from the layout are skipped.
        super(context);
        View rootView = getContentView();
        if (rootView == null) {
            return;
        }

        View tvDelete = rootView.findViewById(R.id.tvCopy);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvPaste);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvDuplicate);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvGroup);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvBringForward);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvBringToFront);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvSendBackward);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvSendToBack);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
        tvDelete = rootView.findViewById(R.id.tvDelete);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_more;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        final int id = v.getId();
        // Looked up on every tap. When no instance exists the controller actions do nothing, but
        // the popup still dismisses.
        final ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (id == R.id.tvCopy) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().copy();
            }
        } else if (id == R.id.tvPaste) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().paste();
            }
        } else if (id == R.id.tvDuplicate) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().duplicate();
            }
        } else if (id == R.id.tvGroup) {
            // Grouping is not sent to the controller here; the self listener handles both group
            // and ungroup.
            if (mPopupSelfListener != null) {
                mPopupSelfListener.onGroupChange();
            }
        } else if (id == R.id.tvBringForward) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().bringForward();
            }
        } else if (id == R.id.tvBringToFront) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().bringToFront();
            }
        } else if (id == R.id.tvSendBackward) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().sendBackward();
            }
        } else if (id == R.id.tvSendToBack) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().sendToBack();
            }
        } else if (id == R.id.tvDelete) {
            if (instance != null) {
                instance.getAnnoUIControllerMgr().delete();
            }
            // The controller delete runs first, then the self listener is notified.
            if (mPopupSelfListener != null) {
                mPopupSelfListener.onDelete();
            }
        }

        // Runs for every id, including ids not matched above.
        dismiss();
    }

    /**
     * maybe click group(or multi group) or ungroup(or multi ungroup)
     */
    public void setCurrentGroupState(boolean groupState) {
        View rootView = getContentView();
        if (rootView != null) {
            TextView tvGroup = rootView.findViewById(R.id.tvGroup);
            // The label defaults to group and switches to ungroup when groupState is true.
            int stringResId = R.string.zm_whiteboard_accessibility_group_289013;
            if (groupState) {
                stringResId = R.string.zm_whiteboard_accessibility_ungroup_289013;
            }
            tvGroup.setText(rootView.getContext().getString(stringResId));
        }
    }

    public void setListener(OnMorePopupListener listener) {
        this.mListener = listener;
    }

    /**
     * The group item is visible only when multiState is true and hidden otherwise.
     */
    public void setMultiState(boolean multiState) {
        View rootView = getContentView();
        if (rootView != null) {
            View tvDelete = rootView.findViewById(R.id.tvGroup);
            if (tvDelete != null) {
                int visibility = View.GONE;
                if (multiState) {
                    visibility = View.VISIBLE;
                }
                tvDelete.setVisibility(visibility);
            }
        }
    }

    public void setPopupSelfListener(OnMorePopupSelfListener listener) {
        this.mPopupSelfListener = listener;
    }

    public interface OnMorePopupListener {
        void onClickBringForward();

        void onClickBringToFront();

        void onClickCopy();

        void onClickDelete();

        void onClickDuplicate();

        void onClickPaste();

        void onClickSendBackward();

        void onClickSendToBack();
    }

    /**
     * Callbacks fired by the popup itself: onDelete after a delete tap and onGroupChange for the
     * group item.
     */
    public interface OnMorePopupSelfListener {
        void onDelete();

        void onGroupChange();
    }
}

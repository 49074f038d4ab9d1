/*
 * Abstract base for a bottom-sheet context menu. A subclass supplies the adapter, listener,
 * context and an optional extra view through the setters, then calls showDialog. onCreateDialog
 * builds an expanded, non-draggable sheet dialog; when no context was set it builds a placeholder
 * that closes itself in onStart. onViewCreated then wires the menu list, an optional divider and
 * the extra-info slot from that stored state. Clicks on dialog_view, the cancel button or a menu
 * item all end in dismiss, and so does onPause.
 */
package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import us.zoom.core.helper.ZMLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public abstract class BaseReactionContextMenuDialog extends BottomSheetDialogFragment implements ActionSheetAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "BaseReactionContextMenuDialog";

    protected MultiLabelContextMenuAdapter<? extends ActionItem> adapter;
    protected View btnCancelView;
    protected boolean dividerEnabled;
    protected View dialogView;
    protected View extraInfoView;
    protected FrameLayout extraInfoSlot;
    /**
     * Recomputed in onCreateDialog, so a value from setMenuStyle is overwritten there. It becomes
     * 1 only when BusinessModuleManager reports the mode off and the device is a tablet. A phone,
     * or the mode being on, gives 0.
     */
    protected int menuStyle = 0;
    protected ContextMenuListener listener;
    protected ZMRecyclerView menuList;
    protected Context context;
    /**
     * Set by createDialog when there was no context; onStart reads it to dismiss the placeholder
     * dialog as soon as the fragment starts.
     */
    private boolean stateDismissPending = false;

    protected void setMenuStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    public void setExtraInfoView(View view) {
        this.extraInfoView = view;
    }

    protected void onSlide(View view, float slideOffset) {
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Showing is skipped when there is no manager or when either this fragment's or the
        // manager's state is already saved. The isAdded check keeps a repeat call from adding the
        // fragment twice. showNow commits synchronously, and any exception it throws is swallowed.
        if (fragmentManager != null && !isStateSaved() && !fragmentManager.isStateSaved()) {
            if (!isAdded()) {
                try {
                    showNow(fragmentManager, "BaseReactionContextMenuDialog");
                } catch (Exception unused) {
                }
            }
        }
    }

    protected void setListener(ContextMenuListener contextMenuListener) {
        this.listener = contextMenuListener;
    }

    protected void setAdapter(MultiLabelContextMenuAdapter<? extends ActionItem> adapter) {
        this.adapter = adapter;
    }

    protected void setDividerEnabled(boolean dividerEnabled) {
        this.dividerEnabled = dividerEnabled;
    }

    protected int getExtraStyle() {
        return 0;
    }

    /**
     * Marks the dialog for dismissal on the next onStart and returns a placeholder dialog. The
     * return value is used by onCreateDialog in place of the sheet dialog.
     */
    protected Dialog createDialog() {
        this.stateDismissPending = true;
        return new CustomAlertDialog.Builder(getActivity()).create();
    }

    @Override
    public void dismiss() {
        // Returns early when the fragment is not added or its state is saved. Otherwise it
        // dismisses allowing state loss, and any exception is logged instead of thrown.
        if (!isAdded() || isStateSaved()) {
            return;
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "dismissAllowingStateLoss exception");
        }
    }

    @Override
    public void onClick(View view) {
        // Only dialog_view and btnCancel dismiss; clicks from any other view are ignored.
        if (view.getId() == R.id.dialog_view || view.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.context == null) {
            return createDialog();
        }
        this.menuStyle = BusinessModuleManager.getInstance().isModeOn() ? 0 : DeviceUtils.isTablet(this.context) ? 1 : 0;
        BottomSheetDialog zMBottomSheetDialog = new BottomSheetDialog(this.context, R.style.ZMDialog_Material_Transparent);
        zMBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    BottomSheetDialog sheet = (BottomSheetDialog) dialogInterface;
                    BottomSheetBehavior<FrameLayout> behavior = sheet.getBehavior();
                    // 3 is the expanded state in BottomSheetBehavior, so the sheet opens fully. It
                    // stays hideable but cannot be dragged.
                    behavior.setState(3);
                    behavior.setHideable(true);
                    behavior.setDraggable(false);
                    behavior.addBottomSheetCallback(new ZMBaseBottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onSlide(View view, float slideOffset) {
                            BaseReactionContextMenuDialog.this.onSlide(view, slideOffset);
                        }

                        @Override
                        public void onStateChanged(View view, int newState) {
                            // 5 is the hidden state
                            if (newState == 5) {
                                sheet.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while configuring the behavior is only logged at debug level, and
                    // settings applied before it stay in place.
                    ZMLog.d(BaseReactionContextMenuDialog.TAG, "onShow exception : %s", e.toString());
                }
            }
        });
        return zMBottomSheetDialog;
    }

    @Override // us.zoom.proguard.ActionSheetAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // The listener is optional and runs before the dismiss; with no listener set, a click
        // still closes the menu.
        ContextMenuListener contextMenuListener = this.listener;
        if (contextMenuListener != null) {
            contextMenuListener.onContextMenuClick(view, position);
        }
        dismiss();
    }

    @Override // us.zoom.proguard.ActionSheetAdapter.OnItemClickListener
    public boolean onItemLongClick(View view, int position) {
        // Returns false, so long clicks are not consumed by the menu.
        return false;
    }

    @Override
    public void onPause() {
        // The menu never survives a pause: it is dismissed before the base onPause runs.
        dismiss();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with createDialog: the placeholder made without a context is closed here right
        // after start.
        if (this.stateDismissPending) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // setAdapter must have been called before the view is created, since the adapter reports
        // item clicks back to this dialog.
        this.adapter.setOnRecyclerViewListener(this);
        View findViewById = view.findViewById(R.id.dialog_view);
        this.dialogView = findViewById;
        findViewById.setOnClickListener(this);
        View cancelButton = view.findViewById(R.id.btnCancel);
        this.btnCancelView = cancelButton;
        cancelButton.setOnClickListener(this);
        this.extraInfoSlot = (FrameLayout) view.findViewById(R.id.extra_info_slot);
        ZMRecyclerView zMRecyclerView = (ZMRecyclerView) view.findViewById(R.id.menu_list);
        this.menuList = zMRecyclerView;
        zMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.menuList.setAdapter(this.adapter);
        ZMRecyclerView zMRecyclerView2 = this.menuList;
        if (zMRecyclerView2 != null) {
            ZmUiUtils.setRoundCorners(zMRecyclerView2, ZmUiUtils.dpToPx(getContext(), 16.0f));
        }
        if (this.dividerEnabled) {
            // Orientation 1 is vertical, so the divider drawable is drawn between consecutive menu
            // rows.
            DividerItemDecoration divider = new DividerItemDecoration(this.context, 1);
            divider.setDrawable(getResources().getDrawable(R.drawable.zm_divider_line_decoration));
            this.menuList.addItemDecoration(divider);
        }
        if (this.extraInfoView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.extraInfoSlot.setVisibility(View.VISIBLE);
            // A view can have only one parent, so the extra view is removed from any current
            // parent before it is added to the slot.
            if (this.extraInfoView.getParent() != null) {
                ((ViewGroup) this.extraInfoView.getParent()).removeView(this.extraInfoView);
            }
            this.extraInfoSlot.addView(this.extraInfoView, layoutParams);
            return;
        }
        // With no extra view, the slot is hidden and takes no space.
        this.extraInfoSlot.setVisibility(View.GONE);
    }
}

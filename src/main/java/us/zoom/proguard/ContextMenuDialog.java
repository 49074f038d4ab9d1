/*
 * Context menu dialog assembled by a fluent builder. The builder collects a context, an anchor
 * view, offsets, an item adapter, a listener and a flag, and build or show copies them onto a new
 * dialog through createFromBuilder. show also displays the dialog on the given FragmentManager.
 * The dialog inflates its own layout, forwards item clicks to the base class and dismisses itself
 * on any configuration change.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ContextMenuDialog extends BaseReactionContextMenuDialog {
    private static final String TAG = "PMIContextMenuDialog";

    private int posX;
    private int posY;

    /**
     * Copies the builder fields across with these pairings: cancelable goes to setDividerEnabled,
     * anchorView to setExtraInfoView, yOffset to setMenuStyle, and offsetX/offsetY become the
     * position.
     */
    private static ContextMenuDialog createFromBuilder(ContextMenuDialogBuilder builder) {
        ContextMenuDialog dialog = new ContextMenuDialog();
        dialog.setDividerEnabled(builder.cancelable);
        dialog.setAdapter(builder.itemProvider);
        dialog.setListener(builder.itemListener);
        dialog.setContext(builder.context);
        dialog.setPosition(builder.offsetX, builder.offsetY);
        dialog.setExtraInfoView(builder.anchorView);
        dialog.setMenuStyle(builder.yOffset);
        return dialog;
    }

    public void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    /**
     * Any configuration change, such as a rotation, closes the menu instead of keeping it open.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_pmi_meeting_context_menu_dialog, container, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
    }

    /**
     * Values left unset default to zero offsets, a null anchor, a null adapter and listener, and
     * cancelable true.
     */
    public static class ContextMenuDialogBuilder {
        private Context context;

        private View anchorView;

        private int yOffset;

        private int offsetX;
        private int offsetY;

        private boolean cancelable = true;

        private MultiLabelContextMenuAdapter<? extends ActionItem> itemProvider;
        private ContextMenuListener itemListener;

        public ContextMenuDialogBuilder(Context context) {
            this.context = context;
        }

        public ContextMenuDialogBuilder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public ContextMenuDialogBuilder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public ContextMenuDialogBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public ContextMenuDialogBuilder setItemProvider(MultiLabelContextMenuAdapter<? extends ActionItem> itemProvider,
                                                        ContextMenuListener listener) {
            this.itemProvider = itemProvider;
            this.itemListener = listener;
            return this;
        }

        public ContextMenuDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ContextMenuDialog build() {
            return createFromBuilder(this);
        }

        /**
         * Builds a fresh dialog on every call and shows it through showDialog; the returned dialog
         * lets callers dismiss it later.
         */
        public ContextMenuDialog show(@NonNull FragmentManager fm) {
            ContextMenuDialog dialog = build();
            dialog.showDialog(fm);
            return dialog;
        }
    }
}

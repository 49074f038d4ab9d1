/*
 * Context menu dialog for reactions, built through a nested Builder. Builder calls collect the
 * context, the adapter with its listener, an anchor view and a cancelable flag, and create copies
 * them onto a new dialog through setters of the base dialog. show builds and displays the dialog
 * in one step. Once its view exists, onViewCreated caps the content width on large screens.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ReactionContextMenuDialog extends BaseReactionContextMenuDialog {

    public static class Builder {

        /**
         * Stays true when setCancelable is never called.
         */
        private boolean cancelable = true;

        private Context context;
        private MultiLabelContextMenuAdapter<? extends ActionItem> items;
        private ContextMenuListener listener;
        private View anchorView;


        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setAnchorView(@Nullable View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * The adapter and its listener are always set together.
         */
        public Builder setItems(MultiLabelContextMenuAdapter<? extends ActionItem> items,
                                ContextMenuListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ReactionContextMenuDialog build() {
            return create(this);
        }

        public ReactionContextMenuDialog show(@NonNull FragmentManager fm) {
            ReactionContextMenuDialog dialog = build();
            dialog.showDialog(fm);
            return dialog;
        }
    }

    public ReactionContextMenuDialog() {
    }

    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Each builder field goes to one base-class setter, with cancelable passed to
     * setDividerEnabled and anchorView to setExtraInfoView. Fields never set are passed on as
     * null.
     */
    private static ReactionContextMenuDialog create(@NonNull Builder builder) {
        ReactionContextMenuDialog dialog = new ReactionContextMenuDialog();
        dialog.setDividerEnabled(builder.cancelable);
        dialog.setAdapter(builder.items);
        dialog.setListener(builder.listener);
        dialog.setContext(builder.context);
        dialog.setExtraInfoView(builder.anchorView);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.zm_simple_reaction_context_menu_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout contentLayout = view.findViewById(R.id.content_layout);

        // On large screens the content is at most half the largest screen dimension; for example,
        // 2400px gives a 1200px maximum width.
        if (ZmUiUtils.isLargeScreen(context)) {
            contentLayout.setMaxWidth((ZmUiUtils.getLargestScreenDimension(context) / 2));
        }
    }
}

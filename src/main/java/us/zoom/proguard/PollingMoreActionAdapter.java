/*
 * Binds MoreAction items into action-sheet rows that show the action name and, for checkable
 * actions, a checkbox. Tapping a row toggles the checked state of a checkable action on both the
 * model and the checkbox, then calls the action's listener if one is set.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public class PollingMoreActionAdapter<T extends MoreAction> extends ActionSheetAdapter<T> {


    public PollingMoreActionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView actionNameTextView = (TextView) holder.itemView.findViewById(R.id.actionName);
        CheckBox actionChecker = (CheckBox) holder.itemView.findViewById(R.id.actionChecker);

        // Rows from a layout that lacks either view are left unbound.
        if (actionNameTextView == null || actionChecker == null) {
            return;
        }

        final MoreAction moreAction = (MoreAction) getItem(position);
        if (moreAction == null) {
            return;
        }

        actionNameTextView.setText(moreAction.getActionName());
        actionChecker.setVisibility(moreAction.isCheckable() ? View.VISIBLE : View.GONE);
        actionChecker.setChecked(moreAction.isChecked());

        // The click listener is replaced on every bind and captures this position's action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (moreAction.isCheckable()) {
                    // The model is toggled first, and the checkbox then copies the model, so the
                    // two stay in step.
                    moreAction.setChecked(!moreAction.isChecked());
                    actionChecker.setChecked(moreAction.isChecked());
                }
                // The listener runs for non-checkable actions as well, after any toggle, so it
                // sees the new checked state.
                if (moreAction.getListener() != null) {
                    moreAction.getListener().onActionSelected(moreAction);
                }
            }
        });

        // Only the row at the final position hides its divider.
        if (position == getItemCount() - 1) {
            // hide divider for last item
            holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because the list
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_polling_more_action_item, parent, false);
        return new BaseViewHolder(view);
    }

}

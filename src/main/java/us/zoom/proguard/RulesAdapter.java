/*
 * Adapts a PRules object to a RecyclerView. Each row is a padded TextView built in code that holds
 * one rule's message, in the secondary text colour when the rule is met and the destructive colour
 * when it is not; setRules swaps in a new set and redraws every row.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;

import us.zoom.videomeetings.R;

/** The rows of RulesPopup: one line a passcode rule, coloured by whether it is met. */
public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RuleHolder> {
    @NonNull
    private final Context context;
    @NonNull
    private PRules rules;

    public RulesAdapter(@NonNull Context context, @NonNull PRules rules) {
        this.context = context;
        this.rules = rules;
    }

    public void setRules(@NonNull PRules rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The 6 dp of padding on every side are converted to pixels for this context's density.
        int padding = ZmUiUtils.dpToPx(context, 6.0F);
        view.setPadding(padding, padding, padding, padding);
        return new RuleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RuleHolder holder, int position) {
        // The row count comes from getmRuleListSize while the rows read getRuleList; the two must
        // agree, or a position past the end of the list fails here.
        PRules.Rule rule = rules.getRuleList().get(position);
        holder.text.setText(rule.message);
        holder.text.setTextColor(ContextCompat.getColor(context,
                rule.met ? R.color.zm_v2_txt_secondary : R.color.zm_v2_txt_desctructive));
    }

    @Override
    public int getItemCount() {
        return rules.getmRuleListSize();
    }

    static class RuleHolder extends RecyclerView.ViewHolder {
        @NonNull
        final TextView text;

        RuleHolder(@NonNull TextView view) {
            super(view);
            text = view;
        }
    }
}

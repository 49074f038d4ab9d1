/*
 * Shows the members of a phone message session in the platform's two-line list row, with the
 * screen name on the first line and the display number on the second. The constructor adds the
 * given members to the base adapter's data list. A tap on a row reports that row's current adapter
 * position to the registered listener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.List;

/** The members of a phone message session, one row each: the member's name and number. */
public class PbxMembersAdapter extends ActionSheetAdapter<PBXMessageContact> {

    public PbxMembersAdapter(Context context, List<PBXMessageContact> members, OnItemClickListener listener) {
        super(context);
        // Rows follow the order of the members as they were passed in.
        mData.addAll(members);
        setOnRecyclerViewListener(listener);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_2 provides the text1 and text2 views that
        // onBindViewHolder fills; false leaves attaching the row to the RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PBXMessageContact member = mData.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(member.getScreenName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(member.getDisplayPhoneNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays correct after rows move; it can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}

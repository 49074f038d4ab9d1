/*
 * List item for a user that can be marked chosen; its row shows a selection icon only while
 * chosen, and items count as equal when their users have the same GUID.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.view.BaseUserItem;

import java.util.Objects;

import us.zoom.videomeetings.R;

public class RemoveParticipantItem extends BaseUserItem {
    private static final String TAG = "ChooseRemoveParticipantItem";
    private boolean chosen;

    public RemoveParticipantItem(CmmUser cmmUser, boolean chosen) {
        super(cmmUser);
        this.chosen = chosen;
    }

    public View getView(Context context, View view) {
        View itemView = super.getView(context, view, TAG);
        View findViewById = itemView.findViewById(R.id.imgSelected);
        if (findViewById != null) {
            findViewById.setVisibility(this.chosen ? View.VISIBLE : View.GONE);
        }
        return itemView;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity comes first, then a GUID comparison against other items of this type; any other
        // object is unequal.
        return this != obj ? obj instanceof RemoveParticipantItem ? StringUtils.isSameString(((RemoveParticipantItem) obj).getCmmUser().getUserGUID(), getCmmUser().getUserGUID()) : false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the null-safe GUID so that items equal by GUID also share a hash code.
        return Objects.hash(StringUtils.safeString(getCmmUser().getUserGUID()));
    }
}

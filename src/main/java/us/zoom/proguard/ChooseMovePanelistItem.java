/*
 * Renders a user list row whose selection mark is shown only when the item is chosen. Two items
 * count as equal, and hash alike, when their users have the same GUID, so the chosen flag plays no
 * part in equality.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.view.BaseUserItem;

import java.util.Objects;

import us.zoom.videomeetings.R;

public class ChooseMovePanelistItem extends BaseUserItem {
    private static final String TAG = "ChooseMovePanelistItem";
    private boolean chosen;

    public ChooseMovePanelistItem(CmmUser cmmUser, boolean chosedIt) {
        super(cmmUser);
        this.chosen = chosedIt;
    }

    /**
     * Builds the base user row first, then shows or hides the selection mark from the current
     * chosen flag. A layout without that view is returned unchanged.
     */
    public View getView(Context context, View view) {
        View v = super.getView(context, view, TAG);

        View imgSelected = v.findViewById(R.id.imgSelected);
        if(imgSelected != null) {
            imgSelected.setVisibility(chosen ? View.VISIBLE : View.GONE);
        }
        return v;
    }

    @Override
    public int hashCode() {
        return Objects.hash(StringUtils.safeString(getCmmUser().getUserGUID()));
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (!(a instanceof ChooseMovePanelistItem)){
            return false;
        }
        return StringUtils.isSameString(((ChooseMovePanelistItem) a).getCmmUser().getUserGUID(), getCmmUser().getUserGUID());
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}

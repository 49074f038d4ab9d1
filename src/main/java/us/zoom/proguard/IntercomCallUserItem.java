/*
 * Wraps one intercom call user proto as a selectable list item. The constructor caches the inner
 * user's id once, while getJid, getName and getNumber read the proto again on each call and return
 * null when the proto or its inner user is missing. The selected flag is separate mutable state
 * that starts false and is changed only through setSelected.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class IntercomCallUserItem {
    private boolean selected;
    private String userId;
    private PhoneProtos.PBXIntercomCallUserProto userProto;

    public IntercomCallUserItem(PhoneProtos.PBXIntercomCallUserProto userProto) {
        this.userProto = userProto;
        // userId is left null when the proto or its inner user is absent; it is captured only here
        // and nothing shown refreshes it later.
        if (userProto != null && userProto.getIntercomCallUser() != null) {
            this.userId = userProto.getIntercomCallUser().getId();
        }
    }

    @Nullable
    public String getUserId() {
        return this.userId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Nullable
    public String getJid() {
        if (this.userProto == null || this.userProto.getIntercomCallUser() == null) {
            return null;
        }
        return this.userProto.getIntercomCallUser().getJid();
    }

    @Nullable
    public String getName() {
        if (this.userProto == null || this.userProto.getIntercomCallUser() == null) {
            return null;
        }
        return this.userProto.getIntercomCallUser().getName();
    }

    @Nullable
    public String getNumber() {
        if (this.userProto == null || this.userProto.getIntercomCallUser() == null) {
            return null;
        }
        return this.userProto.getIntercomCallUser().getNumber();
    }

    @Nullable
    public PhoneProtos.PBXIntercomCallUserProto getUserProto() {
        return this.userProto;
    }

    public boolean isSelected() {
        return this.selected;
    }
}

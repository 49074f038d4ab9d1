/*
 * Turns a caller id proto into the label, sub-label and value text of a list item when attach is
 * called with a context. Block entries get fixed hide-caller-id texts. Other entries get a name or
 * extension label, a formatted number and a tag line built from the proto's flags.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.videomeetings.R;

public class SipCallerIdItem extends LabelItem {
    private PhoneProtos.SipCallerIDProto sipCallerId;

    public SipCallerIdItem(PhoneProtos.SipCallerIDProto sipCallerId) {
        this.sipCallerId = sipCallerId;
    }

    @Override
    public void attach(Context context) {
        // A null proto leaves the label, sub-label and value unchanged.
        if (this.sipCallerId == null) {
            return;
        }
        if (this.sipCallerId.getIsTypeBlock()) {
            this.label = context.getString(R.string.zm_sip_hide_my_caller_id_64644);
            this.subLabel = context.getString(R.string.zm_sip_hide_my_caller_id_may_not_work_155207);
            // The value becomes the default tag only for a default block entry; otherwise it keeps
            // whatever it held.
            if (!this.sipCallerId.getIsDefaultNumber()) {
                return;
            } else {
                this.value = context.getString(R.string.zm_sip_caller_id_tag_default_241111);
                return;
            }
        }
        PhoneProtos.SipCallerIDProto sipCallerId;
        // Primary extensions show a fixed label; others show the proto's name.
        if (this.sipCallerId.getIsTypePrimaryExtension()) {
            sipCallerId = this.sipCallerId;
            this.label = context.getString(R.string.zm_sip_lable_my_extension_148083);
        } else {
            sipCallerId = this.sipCallerId;
            this.label = sipCallerId.getName();
        }
        this.subLabel = CurrentUserInfo.formatPhoneNumber(sipCallerId.getDisplayNumber());
        // Tags are joined by the dot separator string padded with spaces, placed only between
        // tags. For example, default, shared and toll-free give three tags with two separators.
        StringBuilder tags = new StringBuilder();
        if (this.sipCallerId.getIsDefaultNumber()) {
            tags.append(context.getString(R.string.zm_sip_caller_id_tag_default_241111));
        }
        if (this.sipCallerId.getIsTypeShared()) {
            if (tags.length() > 0) {
                tags.append(" ");
                tags.append(context.getString(R.string.zm_sip_call_separator_dot_131441));
                tags.append(" ");
            }
            tags.append(context.getString(R.string.zm_sip_caller_id_tag_shared_241111));
        }
        // Only one-way capability adds a tag; both directions, or neither, add none.
        if (this.sipCallerId.getHasIncomingCapability() && !this.sipCallerId.getHasOutgoingCapability()) {
            if (tags.length() > 0) {
                tags.append(" ");
                tags.append(context.getString(R.string.zm_sip_call_separator_dot_131441));
                tags.append(" ");
            }
            tags.append(context.getString(R.string.zm_sip_caller_id_tag_incoming_only_241111));
        } else if (!this.sipCallerId.getHasIncomingCapability() && this.sipCallerId.getHasOutgoingCapability()) {
            if (tags.length() > 0) {
                tags.append(" ");
                tags.append(context.getString(R.string.zm_sip_call_separator_dot_131441));
                tags.append(" ");
            }
            tags.append(context.getString(R.string.zm_sip_caller_id_tag_outgoing_only_241111));
        }
        if (this.sipCallerId.getIsTollFree()) {
            if (tags.length() > 0) {
                tags.append(" ");
                tags.append(context.getString(R.string.zm_sip_call_separator_dot_131441));
                tags.append(" ");
            }
            tags.append(context.getString(R.string.zm_sip_caller_id_tag_toll_free_241111));
        }
        // Empty when no flag applies.
        this.value = tags.toString();
    }

    /**
     * Returns the proto given to the constructor, which may be null.
     */
    public PhoneProtos.SipCallerIDProto getSipCallerId() {
        return this.sipCallerId;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getSubLabel() {
        return this.subLabel;
    }
}

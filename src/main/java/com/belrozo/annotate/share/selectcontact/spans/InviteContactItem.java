/*
 * Wraps one invite target, either a picked contact or raw text. The wrapper turns that target into
 * a CloudWBUser protobuf message with a role chosen by the caller.
 */
package com.belrozo.annotate.share.selectcontact.spans;

import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardContactUser;

public class InviteContactItem {
    private ZmWhiteboardContactUser mUser;
    private String mText;

    public InviteContactItem(ZmWhiteboardContactUser user) {
        mUser = user;
    }

    public InviteContactItem(String text) {
        mText = text;
    }

    /**
     * A contact takes precedence over text. Raw text fills id, name and email and uses type 1, the
     * same shape as the single-text contact form. Returns null when both fields are null, for
     * example after new InviteContactItem((String) null).
     */
    public AnnotationProtos.CloudWBUser convertToCloudWBUser(int role) {
        if (mUser != null) {
            return AnnotationProtos.CloudWBUser.newBuilder()
                    .setId(mUser.getId())
                    .setName(mUser.getDisplayName())
                    .setEmail(mUser.getEmail())
                    .setType(mUser.getType())
                    .setRole(role)
                    .build();
        } else if (mText != null) {
            return AnnotationProtos.CloudWBUser.newBuilder()
                    .setId(mText)
                    .setName(mText)
                    .setEmail(mText)
                    .setType(1)
                    .setRole(role)
                    .build();
        }
        return null;
    }

    public String getText() {
        return mText;
    }

    public ZmWhiteboardContactUser getUser() {
        return mUser;
    }
}

package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/** A contact's row in the address book and in contact pickers: the contact's name. */
public class IMAddrBookItemView extends LinearLayout {
    /** Hears the row's action buttons (call, chat); handed on by the row factories. */
    public interface ActionClickListener {
    }

    /**
     * Protected so that subclasses can reach the name view; the signature view stays private.
     */
    protected final TextView txtScreenName;
    private final TextView txtSignature;

    public IMAddrBookItemView(Context context) {
        this(context, null);
    }

    public IMAddrBookItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        txtScreenName = new TextView(context);
        addView(txtScreenName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        txtSignature = new TextView(context);
        // Hidden until showSignature is called.
        txtSignature.setVisibility(GONE);
        addView(txtSignature, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the contact; the flags choose which marks (app user, guest, away, label type) apply. */
    public void setAddrBookItem(ZmBuddyMetaInfo buddy, boolean needIndicateZoomUser, boolean needIndicateGuest,
            boolean showAwayMark, int labelType) {
        // A null buddy clears the name.
        txtScreenName.setText(buddy == null ? null : buddy.getScreenName());
    }

    /** Shows the contact's signature line under the name. */
    public void showSignature(String signature) {
        txtSignature.setText(signature);
        // Once shown, the line stays visible. A later empty signature leaves it visible but blank.
        txtSignature.setVisibility(VISIBLE);
    }

    /** What the row says, for accessibility: the name, then the signature when one shows. */
    public String getDescription() {
        StringBuilder sb = new StringBuilder(txtScreenName.getText());
        // Both checks are needed because the line can be visible with empty text. A shown
        // signature gives "name, signature"; without one the result is the name alone.
        if (txtSignature.getVisibility() == VISIBLE && txtSignature.getText().length() > 0) {
            sb.append(", ").append(txtSignature.getText());
        }
        return sb.toString();
    }
}

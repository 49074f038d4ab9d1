/*
 * Binds the contacts group row layout. inflate builds the row from its layout resource and hands
 * it to bind, which looks up seven child views by ID in field order and wraps them together with
 * the LinearLayout root. A missing child stops binding with a NullPointerException naming that
 * ID's resource, so a built binding never has a null public field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * Nothing changes after construction, so a row can keep reusing one binding as long as its view
 * tree is not replaced.
 */
public final class ContactsGroupItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final ZMCheckedTextView check;
    public final ImageView imgChecked;
    public final ImageView imgE2EFlag;
    /**
     * Typed LinearLayout because bind casts the root view; a root of another class fails there
     * with ClassCastException.
     */
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView txtGroupName;
    public final ZMSimpleEmojiTextView txtGroupdes;
    public final TextView txtMemberNo;

    private ContactsGroupItemBinding(LinearLayout rootView, AvatarView avatarView, ZMCheckedTextView check, ImageView imgChecked, ImageView imgE2EFlag, ZMSimpleEmojiTextView txtGroupName, ZMSimpleEmojiTextView txtGroupdes, TextView txtMemberNo) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.check = check;
        this.imgChecked = imgChecked;
        this.imgE2EFlag = imgE2EFlag;
        this.txtGroupName = txtGroupName;
        this.txtGroupdes = txtGroupdes;
        this.txtMemberNo = txtMemberNo;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout attributes are not applied
     * and the caller must add getRoot() to a hierarchy itself.
     */
    public static ContactsGroupItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds to viewGroup only when attachToParent is true; a null viewGroup with attachToParent true
     * throws a NullPointerException.
     */
    public static ContactsGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here; attaching happens separately so that bind
        // receives the inflated row, not the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_contacts_group_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContactsGroupItemBinding bind(View view) {
        // id tracks the ID currently being looked up so the error message names the view that is
        // missing.
        int id = R.id.avatarView;
        // Each cast assumes the declared class for that ID; a view of another type under the ID
        // throws ClassCastException here instead of the missing-view error.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.check;
            ZMCheckedTextView check = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (check != null) {
                id = R.id.imgChecked;
                ImageView imgChecked = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgChecked != null) {
                    id = R.id.imgE2EFlag;
                    ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgE2EFlag != null) {
                        id = R.id.txtGroupName;
                        ZMSimpleEmojiTextView txtGroupName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                        if (txtGroupName != null) {
                            id = R.id.txtGroupdes;
                            ZMSimpleEmojiTextView txtGroupdes = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                            if (txtGroupdes != null) {
                                id = R.id.txtMemberNo;
                                TextView txtMemberNo = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtMemberNo != null) {
                                    // Reached only when all seven lookups returned non-null.
                                    return new ContactsGroupItemBinding((LinearLayout) view, avatarView, check, imgChecked, imgE2EFlag, txtGroupName, txtGroupdes, txtMemberNo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first ID whose lookup returned null; getResourceName throws
        // Resources.NotFoundException if that ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

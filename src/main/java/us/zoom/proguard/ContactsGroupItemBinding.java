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
 * Binding for one contacts-group row; all seven child views are required.
 */
public final class ContactsGroupItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final ZMCheckedTextView check;
    public final ImageView imgChecked;
    public final ImageView imgE2EFlag;
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView txtGroupName;
    public final ZMSimpleEmojiTextView txtGroupdes;
    public final TextView txtMemberNo;

    private ContactsGroupItemBinding(LinearLayout linearLayout, AvatarView avatarView, ZMCheckedTextView zMCheckedTextView, ImageView imageView, ImageView imageView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, ZMSimpleEmojiTextView zMSimpleEmojiTextView2, TextView textView) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.check = zMCheckedTextView;
        this.imgChecked = imageView;
        this.imgE2EFlag = imageView2;
        this.txtGroupName = zMSimpleEmojiTextView;
        this.txtGroupdes = zMSimpleEmojiTextView2;
        this.txtMemberNo = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContactsGroupItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds to viewGroup only when z is true; a null viewGroup with z true
     * throws a NullPointerException.
     */
    public static ContactsGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_contacts_group_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Child views are looked up in field order; the first one missing aborts the bind. The root
     * view must be a LinearLayout, or the cast fails.
     */
    public static ContactsGroupItemBinding bind(View view) {
        // i tracks the ID currently being looked up so the error message names the view that is
        // missing.
        int i = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.check;
            ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
            if (zMCheckedTextView != null) {
                i = R.id.imgChecked;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.imgE2EFlag;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.txtGroupName;
                        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, i);
                        if (zMSimpleEmojiTextView != null) {
                            i = R.id.txtGroupdes;
                            ZMSimpleEmojiTextView zMSimpleEmojiTextView2 = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, i);
                            if (zMSimpleEmojiTextView2 != null) {
                                i = R.id.txtMemberNo;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // Constructor order must match the field order; the two
                                    // ImageViews and the two emoji text views share types, so a
                                    // swap still compiles.
                                    return new ContactsGroupItemBinding((LinearLayout) view, avatarView, zMCheckedTextView, imageView, imageView2, zMSimpleEmojiTextView, zMSimpleEmojiTextView2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing view; it is thrown as NullPointerException to match the
        // other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

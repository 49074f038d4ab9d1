package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binding for a waiting list row. It has a LinearLayout root and six required children.
 */
public final class WaitingListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final Button btnAdmin;

    public final ImageView imgAttention;

    public final ZMCommonTextView txtJoining;

    public final ZMCommonTextView txtLeftCount;

    public final ZMCommonTextView txtScreenName;

    private WaitingListItemBinding(LinearLayout linearLayout, AvatarView avatarView2, Button button, ImageView imageView, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = linearLayout;
        this.avatarView = avatarView2;
        this.btnAdmin = button;
        this.imgAttention = imageView;
        this.txtJoining = zMCommonTextView;
        this.txtLeftCount = zMCommonTextView2;
        this.txtScreenName = zMCommonTextView3;
    }

    public static WaitingListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached, then added to viewGroup only when z is true; viewGroup must be non-null
     * in that case.
     */
    public static WaitingListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_waitinglist_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in field order and each sets i first, so the exception reports the earliest
     * missing id. The constructor is reached only when all six are found.
     */
    public static WaitingListItemBinding bind(View view) {
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView2 != null) {
            i = R.id.btnAdmin;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.imgAttention;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.txtJoining;
                    ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                    if (zMCommonTextView != null) {
                        i = R.id.txtLeftCount;
                        ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                        if (zMCommonTextView2 != null) {
                            i = R.id.txtScreenName;
                            ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                            if (zMCommonTextView3 != null) {
                                return new WaitingListItemBinding((LinearLayout) view, avatarView2, button, imageView, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for R.layout.zm_message_giphy_receive. The root LinearLayout is also exposed as
 * giphyLayout.
 */
public final class GiphyReceiveBinding implements ViewBinding {
    public final AvatarView giphyAvatar;
    public final TextView giphyAvatarName;
    public final LinearLayout giphyLayout;
    public final ZMGifView giphyGifView;
    public final TextView giphyMessageName;
    public final LinearLayout giphyPlaceHolder;
    public final LinearLayout giphyProgressPanel;
    public final ViewStub messageHeader;
    public final TextView newMessage;
    private final LinearLayout rootView;
    public final TextView externalUserText;
    public final ImageView starredImage;
    public final PListNameRoleLayout titleLayout;

    /**
     * Inflates with no parent and without attaching.
     */
    public static GiphyReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates unattached and adds the view by hand only when asked. viewGroup must be non-null
     * when attachToParent is true.
     */
    public static GiphyReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_giphy_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The order of the parameters sets which view goes into each field. linearLayout2 is
     * giphyLayout, which bind passes as the root itself. Reordering these arguments would silently
     * swap views of the same type.
     */
    private GiphyReceiveBinding(LinearLayout linearLayout, AvatarView avatarView, TextView textView, LinearLayout linearLayout2, ZMGifView zMGifView, TextView textView2, LinearLayout linearLayout3, LinearLayout linearLayout4, ViewStub viewStub, TextView textView3, TextView textView4, PListNameRoleLayout pListNameRoleLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.giphyAvatar = avatarView;
        this.giphyAvatarName = textView;
        this.giphyLayout = linearLayout2;
        this.giphyGifView = zMGifView;
        this.giphyMessageName = textView2;
        this.giphyPlaceHolder = linearLayout3;
        this.giphyProgressPanel = linearLayout4;
        this.messageHeader = viewStub;
        this.newMessage = textView3;
        this.externalUserText = textView4;
        this.titleLayout = pListNameRoleLayout;
        this.starredImage = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The children are checked one by one, and the first null throws with that id. The root needs
     * no lookup and is only cast, so a root that is not a LinearLayout throws ClassCastException,
     * not the missing-view error.
     */
    public static GiphyReceiveBinding bind(View view) {
        int id = R.id.giphy_avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.giphy_avatar_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root serves as the giphyLayout field, so both fields point to the same
                // object.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.giphy_gifView;
                ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                if (zMGifView != null) {
                    id = R.id.giphy_message_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.giphy_panel_place_holder;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.giphy_panel_progress;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                // messageHeader is a ViewStub. After inflate() it leaves the
                                // hierarchy, so binding a view that was already inflated fails at
                                // this lookup.
                                id = R.id.messageHeader;
                                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (viewStub != null) {
                                    id = R.id.newMessage;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.txtExternalUser;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.zm_message_list_item_title_linear;
                                            PListNameRoleLayout pListNameRoleLayout = (PListNameRoleLayout) ViewBindings.findChildViewById(view, id);
                                            if (pListNameRoleLayout != null) {
                                                id = R.id.zm_mm_starred;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView != null) {
                                                    // linearLayout is passed twice, once as the root and
                                                    // once as giphyLayout.
                                                    return new GiphyReceiveBinding(linearLayout, avatarView, textView, linearLayout, zMGifView, textView2, linearLayout2, linearLayout3, viewStub, textView3, textView4, pListNameRoleLayout, imageView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that failed. Its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

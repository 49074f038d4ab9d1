/*
 * Wraps an inflated zm_message_giphy_receive view tree in a holder whose public fields reach its
 * child views: the avatar, the names, the GIF view, the placeholder and progress panels, the
 * message header stub, the new-message and external-user labels, the title layout and the starred
 * icon. The inflate overloads build the tree and pass it to bind. bind looks up every child id in
 * a fixed order and builds the holder only when all of them are found, so no field is left null.
 * The root must be a LinearLayout.
 */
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

public final class GiphyReceiveBinding implements ViewBinding {
    public final AvatarView giphyAvatar;
    public final TextView giphyAvatarName;
    public final LinearLayout giphyLayout;
    public final ZMGifView giphyGifView;
    public final TextView giphyMessageName;
    public final LinearLayout giphyPlaceHolder;
    public final LinearLayout giphyProgressPanel;
    /**
     * Holds the ViewStub itself, not the header it inflates into; the header's view is whatever
     * ViewStub.inflate returns.
     */
    public final ViewStub messageHeader;
    public final TextView newMessage;
    private final LinearLayout rootView;
    public final TextView externalUserText;
    public final ImageView starredImage;
    /**
     * Typed as PListNameRoleLayout here, while the text-send binding reads the same id,
     * zm_message_list_item_title_linear, as a plain LinearLayout.
     */
    public final PListNameRoleLayout titleLayout;

    public static GiphyReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static GiphyReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. The view is
        // added explicitly below, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_message_giphy_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The order of the parameters sets which view goes into each field. giphyLayout is
     * the root itself, as bind passes it. Reordering these arguments would silently
     * swap views of the same type.
     */
    private GiphyReceiveBinding(LinearLayout rootView, AvatarView giphyAvatar, TextView giphyAvatarName, LinearLayout giphyLayout, ZMGifView giphyGifView, TextView giphyMessageName, LinearLayout giphyPlaceHolder, LinearLayout giphyProgressPanel, ViewStub messageHeader, TextView newMessage, TextView externalUserText, PListNameRoleLayout titleLayout, ImageView starredImage) {
        this.rootView = rootView;
        this.giphyAvatar = giphyAvatar;
        this.giphyAvatarName = giphyAvatarName;
        this.giphyLayout = giphyLayout;
        this.giphyGifView = giphyGifView;
        this.giphyMessageName = giphyMessageName;
        this.giphyPlaceHolder = giphyPlaceHolder;
        this.giphyProgressPanel = giphyProgressPanel;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.externalUserText = externalUserText;
        this.titleLayout = titleLayout;
        this.starredImage = starredImage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GiphyReceiveBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception at the
        // end names exactly that missing id. Lookups after the first failure are skipped.
        int id = R.id.giphy_avatar;
        AvatarView giphyAvatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (giphyAvatar != null) {
            id = R.id.giphy_avatar_name;
            TextView giphyAvatarName = (TextView) ViewBindings.findChildViewById(view, id);
            if (giphyAvatarName != null) {
                // The root cast sits after two lookups. A root that is not a LinearLayout fails
                // with ClassCastException only once giphy_avatar and giphy_avatar_name have been
                // found; if either of those is missing, that is reported first.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.giphy_gifView;
                ZMGifView giphyGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                if (giphyGifView != null) {
                    id = R.id.giphy_message_name;
                    TextView giphyMessageName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (giphyMessageName != null) {
                        id = R.id.giphy_panel_place_holder;
                        LinearLayout giphyPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (giphyPlaceHolder != null) {
                            id = R.id.giphy_panel_progress;
                            LinearLayout giphyProgressPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (giphyProgressPanel != null) {
                                id = R.id.messageHeader;
                                ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (messageHeader != null) {
                                    id = R.id.newMessage;
                                    TextView newMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (newMessage != null) {
                                        id = R.id.txtExternalUser;
                                        TextView externalUserText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (externalUserText != null) {
                                            id = R.id.zm_message_list_item_title_linear;
                                            PListNameRoleLayout titleLayout = (PListNameRoleLayout) ViewBindings.findChildViewById(view, id);
                                            if (titleLayout != null) {
                                                id = R.id.zm_mm_starred;
                                                ImageView starredImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (starredImage != null) {
                                                    return new GiphyReceiveBinding(linearLayout, giphyAvatar, giphyAvatarName, linearLayout, giphyGifView, giphyMessageName, giphyPlaceHolder, giphyProgressPanel, messageHeader, newMessage, externalUserText, titleLayout, starredImage);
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
        // Reached only from a failed lookup. getResourceName gives the full package:type/name, so
        // a missing starred icon reports a name ending in id/zm_mm_starred.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

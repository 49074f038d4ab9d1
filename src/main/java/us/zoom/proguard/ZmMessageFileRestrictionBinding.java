/*
 * Binds the views of the zm_mm_file_restriction_in_receiver_disable layout to typed fields, so
 * callers reach them without repeated lookups. Both inflate methods inflate the layout and pass
 * the root to bind. bind looks up each required child in a fixed order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing ID.
 * getRoot returns the LinearLayout the layout was inflated into.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmMessageFileRestrictionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final TextView errorTxt;
    @NonNull
    public final RelativeLayout fileLayout;
    @NonNull
    public final ImageView imgFileIcon;
    /**
     * A ViewStub, so its content is not inflated at bind time; callers inflate it before using
     * what it holds.
     */
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final TextView newMessage;
    @NonNull
    public final RelativeLayout panelContent;
    @NonNull
    public final RelativeLayout panelMessage;
    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child,
     * so no missing-view check applies to it.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView txtExternalUser;
    @NonNull
    public final TextView txtScreenName;
    @NonNull
    public final LinearLayout zmMessageListItemTitleLinear;
    @NonNull
    public final ImageView zmMmStarred;

    private ZmMessageFileRestrictionBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull TextView errorTxt, @NonNull RelativeLayout fileLayout, @NonNull ImageView imgFileIcon,
            @NonNull ViewStub messageHeader, @NonNull TextView newMessage, @NonNull RelativeLayout panelContent,
            @NonNull RelativeLayout panelMessage, @NonNull LinearLayout rootLayout,
            @NonNull TextView txtExternalUser, @NonNull TextView txtScreenName,
            @NonNull LinearLayout zmMessageListItemTitleLinear, @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.errorTxt = errorTxt;
        this.fileLayout = fileLayout;
        this.imgFileIcon = imgFileIcon;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.rootLayout = rootLayout;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ZmMessageFileRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, and the root is added by hand when
     * attachToParent is true. A given parent still supplies the root's layout parameters, and
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ZmMessageFileRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_file_restriction_in_receiver_disable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous one's success, and id is updated just before each
     * lookup, so on failure it still holds the ID that was not found. For example, if imgFileIcon
     * is absent, id is R.id.imgFileIcon and the exception names that resource.
     */
    @NonNull
    public static ZmMessageFileRestrictionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.avatarView;
        // findChildViewById searches the root's children, not the root itself, so each ID must
        // belong to a descendant.
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.errorTxt;
            TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
            if (errorTxt != null) {
                id = R.id.fileLayout;
                RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
                if (fileLayout != null) {
                    id = R.id.imgFileIcon;
                    ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
                    if (imgFileIcon != null) {
                        id = R.id.messageHeader;
                        ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
                        if (messageHeader != null) {
                            id = R.id.newMessage;
                            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
                            if (newMessage != null) {
                                id = R.id.panelContent;
                                RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
                                if (panelContent != null) {
                                    id = R.id.panelMessage;
                                    RelativeLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
                                    if (panelMessage != null) {
                                        // Cast instead of looked up, so a root that is not a
                                        // LinearLayout fails with ClassCastException instead of
                                        // the missing-view exception.
                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                        id = R.id.txtExternalUser;
                                        TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
                                        if (txtExternalUser != null) {
                                            id = R.id.txtScreenName;
                                            TextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
                                            if (txtScreenName != null) {
                                                id = R.id.zm_message_list_item_title_linear;
                                                LinearLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
                                                if (zmMessageListItemTitleLinear != null) {
                                                    id = R.id.zm_mm_starred;
                                                    ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
                                                    if (zmMmStarred != null) {
                                                        return new ZmMessageFileRestrictionBinding((LinearLayout) rootView,
                                                                avatarView, errorTxt, fileLayout, imgFileIcon,
                                                                messageHeader, newMessage, panelContent, panelMessage,
                                                                rootLayout, txtExternalUser, txtScreenName,
                                                                zmMessageListItemTitleLinear, zmMmStarred);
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
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that inflate produced or that bind received.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

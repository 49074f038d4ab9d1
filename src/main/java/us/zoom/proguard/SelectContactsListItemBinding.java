/*
 * View binding for the contact-selection list item layout, exposing its twelve child views as
 * public final fields and the LinearLayout as root. inflate builds the layout without attaching it
 * during inflation and passes the root to bind. bind looks up every required child by id and
 * creates the binding only when all of them are found. If a child is missing, bind throws a
 * NullPointerException that names the resource of the first id not found, in lookup order.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * Instances are immutable once built; every field is assigned exactly once by the private
 * constructor.
 */
public final class SelectContactsListItemBinding implements ViewBinding {
    /**
     * The layout root; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ZMCheckedTextView check;

    @NonNull
    public final ImageView imgE2EFlag;

    @NonNull
    public final PresenceStateView presenceStateView;

    @NonNull
    public final ProgressBar progressBarLoading;

    /**
     * The field name keeps the layout id's spelling, txtContactsDescrption; renaming the field
     * does not change the id looked up in bind.
     */
    @NonNull
    public final ZMSimpleEmojiTextView txtContactsDescrption;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtExternalUser;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    /**
     * The three zmMm fields are camel-case forms of the layout ids zm_mm_folder_linear,
     * zm_mm_folder_member_name and zm_mm_starred_linear used in bind.
     */
    @NonNull
    public final LinearLayout zmMmFolderLinear;

    @NonNull
    public final TextView zmMmFolderMemberName;

    @NonNull
    public final LinearLayout zmMmStarredLinear;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private SelectContactsListItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView,
            @NonNull ZMCheckedTextView check,
            @NonNull ImageView imgE2EFlag,
            @NonNull PresenceStateView presenceStateView,
            @NonNull ProgressBar progressBarLoading,
            @NonNull ZMSimpleEmojiTextView txtContactsDescrption,
            @NonNull TextView txtEmail,
            @NonNull TextView txtExternalUser,
            @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull LinearLayout zmMmFolderLinear,
            @NonNull TextView zmMmFolderMemberName,
            @NonNull LinearLayout zmMmStarredLinear) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.check = check;
        this.imgE2EFlag = imgE2EFlag;
        this.presenceStateView = presenceStateView;
        this.progressBarLoading = progressBarLoading;
        this.txtContactsDescrption = txtContactsDescrption;
        this.txtEmail = txtEmail;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.zmMmFolderLinear = zmMmFolderLinear;
        this.zmMmFolderMemberName = zmMmFolderMemberName;
        this.zmMmStarredLinear = zmMmStarredLinear;
    }

    /**
     * Returns the view that was passed to bind; this is the view to add to a list row or
     * container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static SelectContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done afterwards with addView rather than by the inflater, so bind always
        // receives the item root and not the parent. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.zm_mm_select_contacts_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectContactsListItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; only the
        // path where every view is found returns from inside the block.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches the root's child views for the id and returns null when
            // none matches, which triggers the break.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.check;
            ZMCheckedTextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.imgE2EFlag;
            ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgE2EFlag == null) {
                break missingId;
            }

            id = R.id.presenceStateView;
            PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.txtContactsDescrption;
            ZMSimpleEmojiTextView txtContactsDescrption = ViewBindings.findChildViewById(rootView, id);
            if (txtContactsDescrption == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.zm_mm_folder_linear;
            LinearLayout zmMmFolderLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMmFolderLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_folder_member_name;
            TextView zmMmFolderMemberName = ViewBindings.findChildViewById(rootView, id);
            if (zmMmFolderMemberName == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred_linear;
            LinearLayout zmMmStarredLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarredLinear == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; a root of any other type throws
            // ClassCastException.
            return new SelectContactsListItemBinding((LinearLayout) rootView, avatarView, check,
                    imgE2EFlag, presenceStateView, progressBarLoading, txtContactsDescrption,
                    txtEmail, txtExternalUser, txtScreenName, zmMmFolderLinear,
                    zmMmFolderMemberName, zmMmStarredLinear);
        }
        // getResourceName turns the numeric id into its resource name for the message. Example: if
        // txtEmail is absent, avatarView through txtContactsDescrption are found first, and the
        // message names the txtEmail resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

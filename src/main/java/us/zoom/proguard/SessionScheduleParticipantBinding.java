/*
 * Binds a list screen layout with a title bar, search bar, recycler list, progress bar and buttons
 * to ten public view fields; its root must be a LinearLayout. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent only when asked, and pass it to bind.
 * bind looks up each required child in a fixed order and builds the holder only if all of them are
 * found; otherwise it throws an exception naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SessionScheduleParticipantBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; every field is final, so a binding never
     * points at another view tree.
     */
    private final LinearLayout rootView;

    public final ImageButton btnBack;

    public final Button btnClose;

    public final ZMSearchBar searchBar;

    public final ImageButton inviteImage;

    public final FrameLayout leftButton;

    public final FrameLayout listContainer;

    public final RecyclerView membersRecyclerView;

    public final ZMIOSStyleTitlebarLayout titleBar;

    public final ProgressBar progressBar;

    public final ZMDynTextSizeTextView titleText;

    /**
     * Private: instances come only from bind, after every view has been found non-null.
     */
    private SessionScheduleParticipantBinding(LinearLayout rootView,
            ImageButton btnBack, Button btnClose,
            ZMSearchBar searchBar, ImageButton inviteImage,
            FrameLayout leftButton, FrameLayout listContainer,
            RecyclerView membersRecyclerView, ZMIOSStyleTitlebarLayout titleBar,
            ProgressBar progressBar, ZMDynTextSizeTextView titleText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.searchBar = searchBar;
        this.inviteImage = inviteImage;
        this.leftButton = leftButton;
        this.listContainer = listContainer;
        this.membersRecyclerView = membersRecyclerView;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }



    /**
     * Passes a null parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static SessionScheduleParticipantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionScheduleParticipantBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and added by hand afterwards; with
        // attachToParent true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.zm_mm_session_schedule_meeting_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SessionScheduleParticipantBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Labeled block: a failed lookup breaks out with id still set to that view's id. Example:
        // if btnBack and btnClose are found but edtSearchDummy is not, id is R.id.edtSearchDummy
        // and the exception names it.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The searchBar field is read from the edtSearchDummy id, and titleText later from
            // txtTitle, so field names and ids differ.
            id = R.id.edtSearchDummy;
            ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.invite_img;
            ImageButton inviteImage = ViewBindings.findChildViewById(rootView, id);
            if (inviteImage == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.members_recycler_view;
            RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (membersRecyclerView == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root passed in is not a LinearLayout.
            return new SessionScheduleParticipantBinding((LinearLayout) rootView, btnBack, btnClose,
                    searchBar, inviteImage, leftButton, listContainer, membersRecyclerView,
                    titleBar, progressBar, titleText);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

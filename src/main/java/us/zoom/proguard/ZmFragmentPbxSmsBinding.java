/*
 * Gives typed access to the PBX SMS session list layout. Both inflate overloads build
 * zm_fragment_pbx_sms detached, attach it by hand when asked, and pass the root to bind. bind
 * tries the six ids in a fixed order inside a labelled block, keeping the current one in id. The
 * first null lookup breaks out to a NullPointerException that names that id's resource. Only a
 * full set reaches the constructor, which stores the root cast to LinearLayout and the children in
 * final fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.sms.PhonePBXMessageSessionRecyclerView;

import us.zoom.videomeetings.R;

/**
 * View binding for the PBX SMS session list screen. All six child views are required, and the root
 * must be a LinearLayout.
 */
public final class ZmFragmentPbxSmsBinding implements ViewBinding {
    /**
     * The view given to bind, read only through getRoot.
     */
    @NonNull private final LinearLayout rootLayout;

    /**
     * From R.id.iv_keypad, the first id bind tries.
     */
    @NonNull
    public final ImageButton keypadButton;

    /**
     * From R.id.iv_new_chat.
     */
    @NonNull
    public final ImageButton newChatButton;

    /**
     * From R.id.iv_search and typed AppCompatImageButton, unlike the two plain ImageButtons above.
     */
    @NonNull
    public final AppCompatImageButton searchButton;

    /**
     * From R.id.layout_empty.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * From R.id.layout_top_bar.
     */
    @NonNull
    public final ConstraintLayout topBarLayout;

    /**
     * From R.id.rv_session_list and typed as the custom PhonePBXMessageSessionRecyclerView, so a
     * plain RecyclerView under that id fails the lookup's cast.
     */
    @NonNull
    public final PhonePBXMessageSessionRecyclerView sessionList;

    private ZmFragmentPbxSmsBinding(@NonNull LinearLayout rootLayout,
                           @NonNull ImageButton keypadButton,
                           @NonNull ImageButton newChatButton,
                           @NonNull AppCompatImageButton searchButton,
                           @NonNull LinearLayout emptyLayout,
                           @NonNull ConstraintLayout topBarLayout,
                           @NonNull PhonePBXMessageSessionRecyclerView sessionList) {
        this.rootLayout = rootLayout;
        this.keypadButton = keypadButton;
        this.newChatButton = newChatButton;
        this.searchButton = searchButton;
        this.emptyLayout = emptyLayout;
        this.topBarLayout = topBarLayout;
        this.sessionList = sessionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZmFragmentPbxSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflated detached. With attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup throws with the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * On failure, id holds the first missing view's id, which names it in the exception.
     */
    @NonNull
    public static ZmFragmentPbxSmsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup jumps past the return to the code after the block.
        missingId: {
            id = R.id.iv_keypad;
            // Returns null when no view below rootView has this id; a view of another type under
            // it throws ClassCastException at this assignment instead.
            ImageButton keypadButton = ViewBindings.findChildViewById(rootView, id);
            if (keypadButton == null) {
                break missingId;
            }

            id = R.id.iv_new_chat;
            ImageButton newChatButton = ViewBindings.findChildViewById(rootView, id);
            if (newChatButton == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.layout_top_bar;
            ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_session_list;
            PhonePBXMessageSessionRecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
            if (sessionList == null) {
                break missingId;
            }

            // Construction is only reached when every lookup above returned non-null.
            return new ZmFragmentPbxSmsBinding((LinearLayout) rootView, keypadButton, newChatButton,
                    searchButton, emptyLayout, topBarLayout, sessionList);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

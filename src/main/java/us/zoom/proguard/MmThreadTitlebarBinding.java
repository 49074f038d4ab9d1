/*
 * Binds the children of the layout zm_mm_thread_titlebar_im to typed fields, one per view, so
 * callers reach them without their own lookups. inflate creates the layout and hands it to bind.
 * bind looks up each child in a fixed order and constructs the binding only when every child is
 * found; the first missing child stops the search, and its resource name goes into a
 * NullPointerException. The root itself must be a ZMIOSStyleTitlebarLayout and is exposed twice:
 * as titlebarLayout and through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MmThreadTitlebarBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object as titlebarLayout; kept private and returned by getRoot with its concrete
     * type.
     */
    private final ZMIOSStyleTitlebarLayout rootView;

    /**
     * Every public field is final and set once by the private constructor, which only bind calls
     * after all its lookups succeed, so no field of a built binding is null.
     */
    public final TextView accountStatusView;

    public final LinearLayout btnBack;

    public final Button btnClose;

    public final ImageButton btnInfo;

    public final Button btnJump;

    public final ImageButton btnPhoneCall;

    /**
     * Declared as EditText to match the cast in bind; if the layout puts a different widget under
     * this id, bind throws ClassCastException.
     */
    public final EditText btnSearch;

    public final ImageButton btnVideoCall;

    public final ImageButton imageBack;

    public final ImageView imgE2EFlag;

    /**
     * PresenceStateView and the two custom text views below come from other packages; the casts in
     * bind assume the layout uses exactly these widget types.
     */
    public final PresenceStateView imgPresence;

    public final FrameLayout leftButton;

    /**
     * Refers to the root view itself, not a child; bind takes it from its view argument instead of
     * searching for it.
     */
    public final ZMIOSStyleTitlebarLayout titlebarLayout;

    public final LinearLayout panelTitleCenter;

    public final LinearLayout panelTitleRight;

    public final TextView presenceStatusSharingScreenView;

    public final TextView txtDefaultClassificationLevel;

    public final TextView txtNoteBubble;

    public final ZMDynTextSizeTextView txtPmcMeetingTime;

    public final ZMSimpleEmojiTextView txtTitle;

    /**
     * Private, so instances come only from bind, which passes the root twice, as rootView and as
     * titlebarLayout.
     */
    private MmThreadTitlebarBinding(@NonNull ZMIOSStyleTitlebarLayout rootView,
            @NonNull TextView accountStatusView, @NonNull LinearLayout btnBack,
            @NonNull Button btnClose, @NonNull ImageButton btnInfo, @NonNull Button btnJump,
            @NonNull ImageButton btnPhoneCall, @NonNull EditText btnSearch,
            @NonNull ImageButton btnVideoCall, @NonNull ImageButton imageBack,
            @NonNull ImageView imgE2EFlag, @NonNull PresenceStateView imgPresence,
            @NonNull FrameLayout leftButton, @NonNull ZMIOSStyleTitlebarLayout titlebarLayout,
            @NonNull LinearLayout panelTitleCenter, @NonNull LinearLayout panelTitleRight,
            @NonNull TextView presenceStatusSharingScreenView,
            @NonNull TextView txtDefaultClassificationLevel, @NonNull TextView txtNoteBubble,
            @NonNull ZMDynTextSizeTextView txtPmcMeetingTime,
            @NonNull ZMSimpleEmojiTextView txtTitle) {
        this.rootView = rootView;
        this.accountStatusView = accountStatusView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnInfo = btnInfo;
        this.btnJump = btnJump;
        this.btnPhoneCall = btnPhoneCall;
        this.btnSearch = btnSearch;
        this.btnVideoCall = btnVideoCall;
        this.imageBack = imageBack;
        this.imgE2EFlag = imgE2EFlag;
        this.imgPresence = imgPresence;
        this.leftButton = leftButton;
        this.titlebarLayout = titlebarLayout;
        this.panelTitleCenter = panelTitleCenter;
        this.panelTitleRight = panelTitleRight;
        this.presenceStatusSharingScreenView = presenceStatusSharingScreenView;
        this.txtDefaultClassificationLevel = txtDefaultClassificationLevel;
        this.txtNoteBubble = txtNoteBubble;
        this.txtPmcMeetingTime = txtPmcMeetingTime;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static MmThreadTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MmThreadTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching, so the root's layout params are generated
        // by the parent's type; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_thread_titlebar_im,
                viewGroup, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind does all the lookups; a missing child makes this call throw.
        return bind(inflate);
    }

    @NonNull
    public static MmThreadTitlebarBinding bind(@NonNull View view) {
        // id always holds the id being searched, so when a lookup fails the throw at the end names
        // that exact id. E.g. if btnJump is absent, the first four lookups pass, id is
        // R.id.btnJump, and the message ends with its name.
        int id = R.id.account_status_view;
        // findChildViewById searches below the root; if the id belongs to a view of another type,
        // the cast throws ClassCastException.
        TextView accountStatusView = (TextView) ViewBindings.findChildViewById(view, id);
        if (accountStatusView != null) {
            id = R.id.btnBack;
            LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnBack != null) {
                // Each check runs only after the previous child was found, so once one lookup
                // fails no later lookup happens.
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.btnInfo;
                    ImageButton btnInfo = (ImageButton) ViewBindings.findChildViewById(
                            view, id);
                    if (btnInfo != null) {
                        id = R.id.btnJump;
                        Button btnJump = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnJump != null) {
                            // btnPhoneCall, btnVideoCall and imageBack share the ImageButton type
                            // with btnInfo, so the layout must keep them as that widget.
                            id = R.id.btnPhoneCall;
                            ImageButton btnPhoneCall =
                                    (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (btnPhoneCall != null) {
                                id = R.id.btnSearch;
                                EditText btnSearch = (EditText) ViewBindings.findChildViewById(view,
                                        id);
                                if (btnSearch != null) {
                                    id = R.id.btnVideoCall;
                                    ImageButton btnVideoCall =
                                            (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (btnVideoCall != null) {
                                        id = R.id.imageBack;
                                        ImageButton imageBack =
                                                (ImageButton) ViewBindings.findChildViewById(view,
                                                        id);
                                        if (imageBack != null) {
                                            // A plain ImageView is enough for this cast; any
                                            // ImageView subclass in the layout also passes.
                                            id = R.id.imgE2EFlag;
                                            ImageView imgE2EFlag =
                                                    (ImageView) ViewBindings.findChildViewById(view,
                                                            id);
                                            if (imgE2EFlag != null) {
                                                // Casts to the custom PresenceStateView; a stock
                                                // view under this id fails here.
                                                id = R.id.imgPresence;
                                                PresenceStateView imgPresence =
                                                        (PresenceStateView)
                                                                ViewBindings.findChildViewById(view,
                                                                        id);
                                                if (imgPresence != null) {
                                                    id = R.id.leftButton;
                                                    FrameLayout leftButton =
                                                            (FrameLayout) ViewBindings
                                                                    .findChildViewById(view, id);
                                                    if (leftButton != null) {
                                                        // The root is cast, not searched for; this runs only
                                                        // after the first twelve children are found, and a
                                                        // root of another type throws ClassCastException
                                                        // here.
                                                        ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) view;
                                                        // id is reassigned only after the root cast, so a
                                                        // failed cast surfaces as ClassCastException with no
                                                        // resource name, unlike a missing child.
                                                        id = R.id.panelTitleCenter;
                                                        LinearLayout panelTitleCenter =
                                                                (LinearLayout)
                                                                        ViewBindings.findChildViewById(
                                                                                view, id);
                                                        if (panelTitleCenter != null) {
                                                            id = R.id.panelTitleRight;
                                                            LinearLayout panelTitleRight =
                                                                    (LinearLayout)
                                                                            ViewBindings.findChildViewById(
                                                                                    view, id);
                                                            if (panelTitleRight != null) {
                                                                // Resource ids mix snake_case and camelCase; id
                                                                // keeps the layout's spelling, while each local name
                                                                // uses Java style.
                                                                id = R.id.presence_status_sharing_screen_view;
                                                                TextView presenceStatusSharingScreenView =
                                                                        (TextView)
                                                                                ViewBindings
                                                                                        .findChildViewById(
                                                                                                view,
                                                                                                id);
                                                                if (presenceStatusSharingScreenView != null) {
                                                                    id = R.id.txt_default_classification_level;
                                                                    TextView txtDefaultClassificationLevel =
                                                                            (TextView)
                                                                                    ViewBindings
                                                                                            .findChildViewById(
                                                                                                    view,
                                                                                                    id);
                                                                    if (txtDefaultClassificationLevel != null) {
                                                                        id = R.id.txtNoteBubble;
                                                                        TextView txtNoteBubble =
                                                                                (TextView)
                                                                                        ViewBindings
                                                                                                .findChildViewById(
                                                                                                        view,
                                                                                                        id);
                                                                        if (txtNoteBubble != null) {
                                                                            // Casts to ZMDynTextSizeTextView, so the layout must
                                                                            // declare that class for this id.
                                                                            id = R.id.txt_pmc_meeting_time;
                                                                            ZMDynTextSizeTextView txtPmcMeetingTime =
                                                                                    (ZMDynTextSizeTextView)
                                                                                            ViewBindings.findChildViewById(
                                                                                                    view,
                                                                                                    id);
                                                                            if (txtPmcMeetingTime != null) {
                                                                                // The last lookup; only if it succeeds is a binding
                                                                                // constructed.
                                                                                id = R.id.txtTitle;
                                                                                ZMSimpleEmojiTextView txtTitle =
                                                                                        (ZMSimpleEmojiTextView)
                                                                                                ViewBindings.findChildViewById(
                                                                                                        view,
                                                                                                        id);
                                                                                if (txtTitle != null) {
                                                                                    // Arguments must follow the constructor's parameter
                                                                                    // order exactly. Several share a type (four
                                                                                    // ImageButtons, four TextViews, three LinearLayouts,
                                                                                    // two Buttons), so swapping two of them still
                                                                                    // compiles but binds the wrong views.
                                                                                    return new MmThreadTitlebarBinding(
                                                                                            titlebarLayout,
                                                                                            accountStatusView,
                                                                                            btnBack,
                                                                                            btnClose,
                                                                                            btnInfo,
                                                                                            btnJump,
                                                                                            btnPhoneCall,
                                                                                            btnSearch,
                                                                                            btnVideoCall,
                                                                                            imageBack,
                                                                                            imgE2EFlag,
                                                                                            imgPresence,
                                                                                            leftButton,
                                                                                            titlebarLayout,
                                                                                            panelTitleCenter,
                                                                                            panelTitleRight,
                                                                                            presenceStatusSharingScreenView,
                                                                                            txtDefaultClassificationLevel,
                                                                                            txtNoteBubble,
                                                                                            txtPmcMeetingTime,
                                                                                            txtTitle);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry string, e.g. one ending in id/btnJump.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ZMIOSStyleTitlebarLayout getRoot() {
        // Returns the same instance as titlebarLayout, typed as the concrete layout class.
        return rootView;
    }
}

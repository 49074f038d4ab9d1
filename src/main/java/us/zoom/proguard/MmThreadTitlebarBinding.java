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

/**
 * View binding for the thread title bar layout, holding every required child view so callers skip
 * findViewById.
 */
public final class MmThreadTitlebarBinding implements androidx.viewbinding.ViewBinding {
    private final ZMIOSStyleTitlebarLayout rootView;

    public final TextView accountStatusView;

    public final LinearLayout btnBack;

    public final Button btnClose;

    public final ImageButton btnInfo;

    public final Button btnJump;

    public final ImageButton btnPhoneCall;

    public final EditText btnSearch;

    public final ImageButton btnVideoCall;

    public final ImageButton imageBack;

    public final ImageView imgE2EFlag;

    public final PresenceStateView imgPresence;

    public final FrameLayout leftButton;

    public final ZMIOSStyleTitlebarLayout titlebarLayout;

    public final LinearLayout panelTitleCenter;

    public final LinearLayout panelTitleRight;

    public final TextView presenceStatusSharingScreenView;

    public final TextView txtDefaultClassificationLevel;

    public final TextView txtNoteBubble;

    public final ZMDynTextSizeTextView txtPmcMeetingTime;

    public final ZMSimpleEmojiTextView txtTitle;

    /**
     * Private: instances come only from bind, which has already checked that every view exists.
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
     * Inflates without a parent, so layout parameters from a parent are not applied.
     */
    @NonNull
    public static MmThreadTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attach false and adds the view itself when asked, so the binding gets
     * the layout root rather than the parent.
     */
    @NonNull
    public static MmThreadTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_thread_titlebar_im,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order. The first one missing stops the search, and
     * id still names it for the error message.
     */
    @NonNull
    public static MmThreadTitlebarBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on failure, the code below reports exactly
        // the missing view.
        int id = R.id.account_status_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.btnBack;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.btnClose;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.btnInfo;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(
                            view, id);
                    if (imageButton != null) {
                        id = R.id.btnJump;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button2 != null) {
                            id = R.id.btnPhoneCall;
                            ImageButton imageButton2 =
                                    (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton2 != null) {
                                id = R.id.btnSearch;
                                EditText editText = (EditText) ViewBindings.findChildViewById(view,
                                        id);
                                if (editText != null) {
                                    id = R.id.btnVideoCall;
                                    ImageButton imageButton3 =
                                            (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (imageButton3 != null) {
                                        id = R.id.imageBack;
                                        ImageButton imageButton4 =
                                                (ImageButton) ViewBindings.findChildViewById(view,
                                                        id);
                                        if (imageButton4 != null) {
                                            id = R.id.imgE2EFlag;
                                            ImageView imageView =
                                                    (ImageView) ViewBindings.findChildViewById(view,
                                                            id);
                                            if (imageView != null) {
                                                id = R.id.imgPresence;
                                                PresenceStateView presenceStateView =
                                                        (PresenceStateView)
                                                                ViewBindings.findChildViewById(view,
                                                                        id);
                                                if (presenceStateView != null) {
                                                    id = R.id.leftButton;
                                                    FrameLayout frameLayout =
                                                            (FrameLayout) ViewBindings
                                                                    .findChildViewById(view, id);
                                                    if (frameLayout != null) {
                                                        // Cast only once the earlier views are found; it is
                                                        // used both as rootView and titlebarLayout.
                                                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) view;
                                                        id = R.id.panelTitleCenter;
                                                        LinearLayout linearLayout2 =
                                                                (LinearLayout)
                                                                        ViewBindings.findChildViewById(
                                                                                view, id);
                                                        if (linearLayout2 != null) {
                                                            id = R.id.panelTitleRight;
                                                            LinearLayout linearLayout3 =
                                                                    (LinearLayout)
                                                                            ViewBindings.findChildViewById(
                                                                                    view, id);
                                                            if (linearLayout3 != null) {
                                                                id = R.id.presence_status_sharing_screen_view;
                                                                TextView textView2 =
                                                                        (TextView)
                                                                                ViewBindings
                                                                                        .findChildViewById(
                                                                                                view,
                                                                                                id);
                                                                if (textView2 != null) {
                                                                    id = R.id.txt_default_classification_level;
                                                                    TextView textView3 =
                                                                            (TextView)
                                                                                    ViewBindings
                                                                                            .findChildViewById(
                                                                                                    view,
                                                                                                    id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.txtNoteBubble;
                                                                        TextView textView4 =
                                                                                (TextView)
                                                                                        ViewBindings
                                                                                                .findChildViewById(
                                                                                                        view,
                                                                                                        id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.txt_pmc_meeting_time;
                                                                            ZMDynTextSizeTextView zMDynTextSizeTextView =
                                                                                    (ZMDynTextSizeTextView)
                                                                                            ViewBindings.findChildViewById(
                                                                                                    view,
                                                                                                    id);
                                                                            if (zMDynTextSizeTextView != null) {
                                                                                id = R.id.txtTitle;
                                                                                ZMSimpleEmojiTextView zMSimpleEmojiTextView =
                                                                                        (ZMSimpleEmojiTextView)
                                                                                                ViewBindings.findChildViewById(
                                                                                                        view,
                                                                                                        id);
                                                                                if (zMSimpleEmojiTextView != null) {
                                                                                    return new MmThreadTitlebarBinding(
                                                                                            zMIOSStyleTitlebarLayout,
                                                                                            textView,
                                                                                            linearLayout,
                                                                                            button,
                                                                                            imageButton,
                                                                                            button2,
                                                                                            imageButton2,
                                                                                            editText,
                                                                                            imageButton3,
                                                                                            imageButton4,
                                                                                            imageView,
                                                                                            presenceStateView,
                                                                                            frameLayout,
                                                                                            zMIOSStyleTitlebarLayout,
                                                                                            linearLayout2,
                                                                                            linearLayout3,
                                                                                            textView2,
                                                                                            textView3,
                                                                                            textView4,
                                                                                            zMDynTextSizeTextView,
                                                                                            zMSimpleEmojiTextView);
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
        // Reached only when a lookup returned null; the resource name of the last tried id goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ZMIOSStyleTitlebarLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds typed references to the views of the zm_polling_fragment layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind finds
 * each required child by ID and builds the instance only when all 22 are present; otherwise it
 * throws, naming the first missing ID. bind can also be called directly on a view inflated
 * elsewhere. All fields are final and set once in the private constructor, so an instance points
 * at one view tree for its whole life.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public final class PollingBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMCommonTextView banner;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
     * references.
     */
    @NonNull
    public final Group bottomBar;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnRight;

    /**
     * Typed as a plain View, so bind assigns it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    @NonNull
    public final ZMCommonTextView maxlengthTip;

    @NonNull
    public final ZmLegelNoticeQuestionPanel panelLegalNotice;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * This binding only finds the view; nothing here attaches an adapter or items to it.
     */
    @NonNull
    public final ZMRecyclerView pollRecyclerView;

    @NonNull
    public final ZMCommonTextView pollTypeText;

    @NonNull
    public final ZMCommonTextView pollingTitle;

    @NonNull
    public final LinearLayout previewBanner;

    @NonNull
    public final ZMCommonTextView progress;

    @NonNull
    public final ZMCommonTextView questionCountTip;

    @NonNull
    public final ZMCommonTextView requiredTip;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * A second Group, looked up separately from bottomBar, so the two sets of referenced views can
     * be shown or hidden apart.
     */
    @NonNull
    public final Group verticalBottomBar;

    @NonNull
    public final ZMCommonTextView verticalProgress;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has succeeded.
     * Arguments follow field order; swapping two of the same type would still compile but would
     * wire the wrong views.
     */
    private PollingBinding(@NonNull ConstraintLayout rootView, @NonNull ZMCommonTextView banner, @NonNull Group bottomBar, @NonNull Button btnClose, @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnRight, @NonNull View divider, @NonNull ZMKeyboardDetector keyboardDetector, @NonNull ZMCommonTextView maxlengthTip, @NonNull ZmLegelNoticeQuestionPanel panelLegalNotice, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMRecyclerView pollRecyclerView, @NonNull ZMCommonTextView pollTypeText, @NonNull ZMCommonTextView pollingTitle, @NonNull LinearLayout previewBanner, @NonNull ZMCommonTextView progress, @NonNull ZMCommonTextView questionCountTip, @NonNull ZMCommonTextView requiredTip, @NonNull Button submitBtn, @NonNull ZMCommonTextView txtTitle, @NonNull Group verticalBottomBar, @NonNull ZMCommonTextView verticalProgress) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottomBar = bottomBar;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnRight = btnRight;
        this.divider = divider;
        this.keyboardDetector = keyboardDetector;
        this.maxlengthTip = maxlengthTip;
        this.panelLegalNotice = panelLegalNotice;
        this.panelTitleBar = panelTitleBar;
        this.pollRecyclerView = pollRecyclerView;
        this.pollTypeText = pollTypeText;
        this.pollingTitle = pollingTitle;
        this.previewBanner = previewBanner;
        this.progress = progress;
        this.questionCountTip = questionCountTip;
        this.requiredTip = requiredTip;
        this.submitBtn = submitBtn;
        this.txtTitle = txtTitle;
        this.verticalBottomBar = verticalBottomBar;
        this.verticalProgress = verticalProgress;
    }

    /**
     * Inflates with a null parent and no attach, so the root's layout_ attributes get no
     * LayoutParams from a parent. Use the three-argument form to supply a parent.
     */
    @NonNull
    public static PollingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes attachToParent as false, so the null parent is never dereferenced.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static PollingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false, then added by hand when attachToParent is true, so the
        // returned root is the layout's own view rather than the parent.
        View root = layoutInflater.inflate(R.layout.zm_polling_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when a required view is missing the exception comes after
        // the root has already joined the parent.
        return bind(root);
    }

    /**
     * Success needs all 22 children to be found among the root's descendants and the root itself
     * to be a ConstraintLayout. Each lookup casts to its field type, so a view with the right ID
     * but another class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static PollingBinding bind(@NonNull View view) {
        // Declared outside the chain because it is assigned inside an if condition further down
        // and then used in the constructor call.
        View divider;
        // id always holds the ID currently being looked up, so when a lookup fails the error names
        // exactly that view.
        int id = R.id.banner;
        // The first failed lookup skips all deeper checks, and control falls through every closing
        // brace to the throw at the end.
        ZMCommonTextView banner = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.bottomBar;
            // Group is cast like the other views, so this ID must belong to the Group itself in
            // the layout, not to a view the Group references.
            Group bottomBar = (Group) ViewBindings.findChildViewById(view, id);
            if (bottomBar != null) {
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.btnNext;
                    Button btnNext = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnNext != null) {
                        id = R.id.btnPrevious;
                        Button btnPrevious = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnPrevious != null) {
                            id = R.id.btnRight;
                            Button btnRight = (Button) ViewBindings.findChildViewById(view, id);
                            // Both checks share one condition; id is set to the divider ID before
                            // that lookup, so a missing divider is still reported by its own ID.
                            if (btnRight != null && (divider = ViewBindings.findChildViewById(view, (id = R.id.divider))) != null) {
                                // Reached only when both btnRight and divider have been found.
                                id = R.id.keyboardDetector;
                                ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
                                if (keyboardDetector != null) {
                                    id = R.id.maxlengthTip;
                                    ZMCommonTextView maxlengthTip = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (maxlengthTip != null) {
                                        id = R.id.panelLegalNotice;
                                        ZmLegelNoticeQuestionPanel panelLegalNotice = (ZmLegelNoticeQuestionPanel) ViewBindings.findChildViewById(view, id);
                                        if (panelLegalNotice != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.pollRecyclerView;
                                                // The lookup order only decides which ID is reported
                                                // when several views are missing; it does not change
                                                // the result on success.
                                                ZMRecyclerView pollRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (pollRecyclerView != null) {
                                                    id = R.id.pollTypeText;
                                                    ZMCommonTextView pollTypeText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (pollTypeText != null) {
                                                        id = R.id.pollingTitle;
                                                        ZMCommonTextView pollingTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                        if (pollingTitle != null) {
                                                            id = R.id.previewBanner;
                                                            LinearLayout previewBanner = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (previewBanner != null) {
                                                                id = R.id.progress;
                                                                ZMCommonTextView progress = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                if (progress != null) {
                                                                    id = R.id.questionCountTip;
                                                                    ZMCommonTextView questionCountTip = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (questionCountTip != null) {
                                                                        id = R.id.requiredTip;
                                                                        ZMCommonTextView requiredTip = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (requiredTip != null) {
                                                                            id = R.id.submitBtn;
                                                                            Button submitBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                                            if (submitBtn != null) {
                                                                                id = R.id.txtTitle;
                                                                                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtTitle != null) {
                                                                                    id = R.id.verticalBottomBar;
                                                                                    Group verticalBottomBar = (Group) ViewBindings.findChildViewById(view, id);
                                                                                    // verticalBottomBar is checked separately from
                                                                                    // bottomBar, and both Groups must exist for bind to
                                                                                    // succeed.
                                                                                    if (verticalBottomBar != null) {
                                                                                        id = R.id.verticalProgress;
                                                                                        ZMCommonTextView verticalProgress = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (verticalProgress != null) {
                                                                                            // All lookups have passed. The root is cast only
                                                                                            // now, so a root of another type fails after every
                                                                                            // child was already found.
                                                                                            return new PollingBinding((ConstraintLayout) view, banner, bottomBar, btnClose, btnNext, btnPrevious, btnRight, divider, keyboardDetector, maxlengthTip, panelLegalNotice, panelTitleBar, pollRecyclerView, pollTypeText, pollingTitle, previewBanner, progress, questionCountTip, requiredTip, submitBtn, txtTitle, verticalBottomBar, verticalProgress);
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
            }
        }
        // Reached from any failed lookup. id holds that view's ID, and getResourceName turns it
        // into the package:type/entry form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // The exception is unchecked, so it passes up through both inflate overloads without a
        // throws clause.
        throw new NullPointerException(message);
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind was given, with no further lookup.
        return this.rootView;
    }
}

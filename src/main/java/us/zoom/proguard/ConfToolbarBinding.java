/*
 * Holds direct references to the toolbar layout's root LinearLayout and its fifteen
 * ToolbarRecycleButton children, so callers can reach each button without repeated findViewById
 * calls. Both inflate overloads pass the inflated view to bind. bind looks up every button by
 * resource ID in a fixed order and builds the binding only when all of them are present. The first
 * missing button aborts binding with a NullPointerException naming its resource. Every field is
 * final, so a binding always reflects the view tree it was built from, and a re-inflated layout
 * needs a new binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton;

import us.zoom.videomeetings.R;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * inflate; getRoot exposes the root so a caller can add it to a hierarchy or return it from
 * onCreateView.
 */
public final class ConfToolbarBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; a layout whose root is
     * another class fails in bind with ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * Each public button field is non-null for the binding's whole life, because bind refuses to
     * build the object if any lookup returns null.
     */
    public final ToolbarRecycleButton confRecycleAudioButton;
    public final ToolbarRecycleButton confRecycleChatButton;
    public final ToolbarRecycleButton confRecycleMoreButton;
    public final ToolbarRecycleButton confRecyclePlistButton;
    public final ToolbarRecycleButton confRecycleQAButton;
    public final ToolbarRecycleButton confRecycleRaiseHandButton;
    public final ToolbarRecycleButton confRecycleReactionButton;
    public final ToolbarRecycleButton confRecycleRecordButton;
    public final ToolbarRecycleButton confRecycleShareButton;
    public final ToolbarRecycleButton confRecycleTranslationButton;
    public final ToolbarRecycleButton confRecycleUnRaiseHandButton;
    public final ToolbarRecycleButton confRecycleUnShareButton;
    public final ToolbarRecycleButton confRecycleVideoButton;
    public final ToolbarRecycleButton confRecycleWhiteboardButton;
    public final ToolbarRecycleButton confRecycleZRCButton;

    /**
     * Stores the views exactly as bind found them and performs no checks of its own, so it must
     * only receive the non-null results of those lookups.
     */
    private ConfToolbarBinding(LinearLayout rootView, ToolbarRecycleButton confRecycleAudioButton, ToolbarRecycleButton confRecycleChatButton, ToolbarRecycleButton confRecycleMoreButton, ToolbarRecycleButton confRecyclePlistButton, ToolbarRecycleButton confRecycleQAButton, ToolbarRecycleButton confRecycleRaiseHandButton, ToolbarRecycleButton confRecycleReactionButton, ToolbarRecycleButton confRecycleRecordButton, ToolbarRecycleButton confRecycleShareButton, ToolbarRecycleButton confRecycleTranslationButton, ToolbarRecycleButton confRecycleUnRaiseHandButton, ToolbarRecycleButton confRecycleUnShareButton, ToolbarRecycleButton confRecycleVideoButton, ToolbarRecycleButton confRecycleWhiteboardButton, ToolbarRecycleButton confRecycleZRCButton) {
        this.rootView = rootView;
        this.confRecycleAudioButton = confRecycleAudioButton;
        this.confRecycleChatButton = confRecycleChatButton;
        this.confRecycleMoreButton = confRecycleMoreButton;
        this.confRecyclePlistButton = confRecyclePlistButton;
        this.confRecycleQAButton = confRecycleQAButton;
        this.confRecycleRaiseHandButton = confRecycleRaiseHandButton;
        this.confRecycleReactionButton = confRecycleReactionButton;
        this.confRecycleRecordButton = confRecycleRecordButton;
        this.confRecycleShareButton = confRecycleShareButton;
        this.confRecycleTranslationButton = confRecycleTranslationButton;
        this.confRecycleUnRaiseHandButton = confRecycleUnRaiseHandButton;
        this.confRecycleUnShareButton = confRecycleUnShareButton;
        this.confRecycleVideoButton = confRecycleVideoButton;
        this.confRecycleWhiteboardButton = confRecycleWhiteboardButton;
        this.confRecycleZRCButton = confRecycleZRCButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * For callers with no parent: the layout is inflated with a null parent and nothing is
     * attached, so the caller must add getRoot() to a hierarchy itself.
     */
    public static ConfToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view by hand when attachToParent is true; attachToParent true
     * with a null viewGroup throws a NullPointerException.
     */
    public static ConfToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while not attaching lets LayoutInflater build layout params from the
        // parent for the root's layout attributes; with a null parent those attributes are not
        // applied.
        View inflate = layoutInflater.inflate(R.layout.zm_conf_toolbar_new_id, viewGroup, false);
        if (attachToParent) {
            // When attaching is requested, the view is added here rather than by the inflater. The
            // inflater returns the parent when it attaches, whereas this way the inflated root is
            // what bind receives and casts.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Expects the root of this layout and searches beneath it; the nested null checks mean the
     * constructor runs only after all fifteen lookups have succeeded.
     */
    public static ConfToolbarBinding bind(View view) {
        // id always holds the ID of the view being looked up, so the exception below can name the
        // exact view that was not found.
        int id = R.id.confRecycleAudioButton;
        // The audio button is checked first, so a layout missing several buttons reports the audio
        // button; the reported ID is always the first missing one in this order.
        ToolbarRecycleButton confRecycleAudioButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
        if (confRecycleAudioButton != null) {
            id = R.id.confRecycleChatButton;
            // Each cast assumes the layout declares that ID on a ToolbarRecycleButton; a view of
            // another class under the same ID fails here with ClassCastException rather than with
            // the missing-view error.
            ToolbarRecycleButton confRecycleChatButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
            if (confRecycleChatButton != null) {
                id = R.id.confRecycleMoreButton;
                ToolbarRecycleButton confRecycleMoreButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                if (confRecycleMoreButton != null) {
                    id = R.id.confRecyclePlistButton;
                    ToolbarRecycleButton confRecyclePlistButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                    if (confRecyclePlistButton != null) {
                        id = R.id.confRecycleQAButton;
                        ToolbarRecycleButton confRecycleQAButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                        if (confRecycleQAButton != null) {
                            id = R.id.confRecycleRaiseHandButton;
                            ToolbarRecycleButton confRecycleRaiseHandButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                            if (confRecycleRaiseHandButton != null) {
                                id = R.id.confRecycleReactionButton;
                                ToolbarRecycleButton confRecycleReactionButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                if (confRecycleReactionButton != null) {
                                    id = R.id.confRecycleRecordButton;
                                    ToolbarRecycleButton confRecycleRecordButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                    if (confRecycleRecordButton != null) {
                                        id = R.id.confRecycleShareButton;
                                        ToolbarRecycleButton confRecycleShareButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                        if (confRecycleShareButton != null) {
                                            id = R.id.confRecycleTranslationButton;
                                            ToolbarRecycleButton confRecycleTranslationButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                            if (confRecycleTranslationButton != null) {
                                                id = R.id.confRecycleUnRaiseHandButton;
                                                ToolbarRecycleButton confRecycleUnRaiseHandButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                                if (confRecycleUnRaiseHandButton != null) {
                                                    id = R.id.confRecycleUnShareButton;
                                                    ToolbarRecycleButton confRecycleUnShareButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                                    if (confRecycleUnShareButton != null) {
                                                        id = R.id.confRecycleVideoButton;
                                                        ToolbarRecycleButton confRecycleVideoButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                                        if (confRecycleVideoButton != null) {
                                                            id = R.id.confRecycleWhiteboardButton;
                                                            ToolbarRecycleButton confRecycleWhiteboardButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                                            if (confRecycleWhiteboardButton != null) {
                                                                id = R.id.confRecycleZRCButton;
                                                                ToolbarRecycleButton confRecycleZRCButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, id);
                                                                if (confRecycleZRCButton != null) {
                                                                    // Reaching this line means every lookup returned
                                                                    // non-null; the root is cast to LinearLayout only
                                                                    // here, after all the children were found.
                                                                    return new ConfToolbarBinding((LinearLayout) view, confRecycleAudioButton, confRecycleChatButton, confRecycleMoreButton, confRecyclePlistButton, confRecycleQAButton, confRecycleRaiseHandButton, confRecycleReactionButton, confRecycleRecordButton, confRecycleShareButton, confRecycleTranslationButton, confRecycleUnRaiseHandButton, confRecycleUnShareButton, confRecycleVideoButton, confRecycleWhiteboardButton, confRecycleZRCButton);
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
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // resource name for the message, and that call itself throws Resources.NotFoundException
        // if the ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

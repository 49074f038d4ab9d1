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
 * Binding for the conference toolbar layout, holding the root LinearLayout and fifteen
 * ToolbarRecycleButton children that must all be present.
 */
public final class ConfToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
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
     * Arguments are taken in the same fixed order as the fields; swapping two of them silently
     * wires the wrong button, since they share one type.
     */
    private ConfToolbarBinding(LinearLayout linearLayout, ToolbarRecycleButton toolbarRecycleButton, ToolbarRecycleButton toolbarRecycleButton2, ToolbarRecycleButton toolbarRecycleButton3, ToolbarRecycleButton toolbarRecycleButton4, ToolbarRecycleButton toolbarRecycleButton5, ToolbarRecycleButton toolbarRecycleButton6, ToolbarRecycleButton toolbarRecycleButton7, ToolbarRecycleButton toolbarRecycleButton8, ToolbarRecycleButton toolbarRecycleButton9, ToolbarRecycleButton toolbarRecycleButton10, ToolbarRecycleButton toolbarRecycleButton11, ToolbarRecycleButton toolbarRecycleButton12, ToolbarRecycleButton toolbarRecycleButton13, ToolbarRecycleButton toolbarRecycleButton14, ToolbarRecycleButton toolbarRecycleButton15) {
        this.rootView = linearLayout;
        this.confRecycleAudioButton = toolbarRecycleButton;
        this.confRecycleChatButton = toolbarRecycleButton2;
        this.confRecycleMoreButton = toolbarRecycleButton3;
        this.confRecyclePlistButton = toolbarRecycleButton4;
        this.confRecycleQAButton = toolbarRecycleButton5;
        this.confRecycleRaiseHandButton = toolbarRecycleButton6;
        this.confRecycleReactionButton = toolbarRecycleButton7;
        this.confRecycleRecordButton = toolbarRecycleButton8;
        this.confRecycleShareButton = toolbarRecycleButton9;
        this.confRecycleTranslationButton = toolbarRecycleButton10;
        this.confRecycleUnRaiseHandButton = toolbarRecycleButton11;
        this.confRecycleUnShareButton = toolbarRecycleButton12;
        this.confRecycleVideoButton = toolbarRecycleButton13;
        this.confRecycleWhiteboardButton = toolbarRecycleButton14;
        this.confRecycleZRCButton = toolbarRecycleButton15;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied to the root.
     */
    public static ConfToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view by hand when z is true; z true
     * with a null viewGroup throws a NullPointerException.
     */
    public static ConfToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_conf_toolbar_new_id, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every button in turn and stops at the first one that is missing; the cast to
     * LinearLayout means the view passed in must be the layout's root.
     */
    public static ConfToolbarBinding bind(View view) {
        // i always holds the ID of the view being looked up, so the exception below can name the
        // exact view that was not found.
        int i = R.id.confRecycleAudioButton;
        ToolbarRecycleButton toolbarRecycleButton = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
        if (toolbarRecycleButton != null) {
            i = R.id.confRecycleChatButton;
            ToolbarRecycleButton toolbarRecycleButton2 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
            if (toolbarRecycleButton2 != null) {
                i = R.id.confRecycleMoreButton;
                ToolbarRecycleButton toolbarRecycleButton3 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                if (toolbarRecycleButton3 != null) {
                    i = R.id.confRecyclePlistButton;
                    ToolbarRecycleButton toolbarRecycleButton4 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                    if (toolbarRecycleButton4 != null) {
                        i = R.id.confRecycleQAButton;
                        ToolbarRecycleButton toolbarRecycleButton5 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                        if (toolbarRecycleButton5 != null) {
                            i = R.id.confRecycleRaiseHandButton;
                            ToolbarRecycleButton toolbarRecycleButton6 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                            if (toolbarRecycleButton6 != null) {
                                i = R.id.confRecycleReactionButton;
                                ToolbarRecycleButton toolbarRecycleButton7 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                if (toolbarRecycleButton7 != null) {
                                    i = R.id.confRecycleRecordButton;
                                    ToolbarRecycleButton toolbarRecycleButton8 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                    if (toolbarRecycleButton8 != null) {
                                        i = R.id.confRecycleShareButton;
                                        ToolbarRecycleButton toolbarRecycleButton9 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                        if (toolbarRecycleButton9 != null) {
                                            i = R.id.confRecycleTranslationButton;
                                            ToolbarRecycleButton toolbarRecycleButton10 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                            if (toolbarRecycleButton10 != null) {
                                                i = R.id.confRecycleUnRaiseHandButton;
                                                ToolbarRecycleButton toolbarRecycleButton11 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                                if (toolbarRecycleButton11 != null) {
                                                    i = R.id.confRecycleUnShareButton;
                                                    ToolbarRecycleButton toolbarRecycleButton12 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                                    if (toolbarRecycleButton12 != null) {
                                                        i = R.id.confRecycleVideoButton;
                                                        ToolbarRecycleButton toolbarRecycleButton13 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                                        if (toolbarRecycleButton13 != null) {
                                                            i = R.id.confRecycleWhiteboardButton;
                                                            ToolbarRecycleButton toolbarRecycleButton14 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                                            if (toolbarRecycleButton14 != null) {
                                                                i = R.id.confRecycleZRCButton;
                                                                ToolbarRecycleButton toolbarRecycleButton15 = (ToolbarRecycleButton) ViewBindings.findChildViewById(view, i);
                                                                if (toolbarRecycleButton15 != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null views.
                                                                    return new ConfToolbarBinding((LinearLayout) view, toolbarRecycleButton, toolbarRecycleButton2, toolbarRecycleButton3, toolbarRecycleButton4, toolbarRecycleButton5, toolbarRecycleButton6, toolbarRecycleButton7, toolbarRecycleButton8, toolbarRecycleButton9, toolbarRecycleButton10, toolbarRecycleButton11, toolbarRecycleButton12, toolbarRecycleButton13, toolbarRecycleButton14, toolbarRecycleButton15);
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
        // Thrown for the first missing ID only; later IDs are not checked, so fixing one may
        // reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

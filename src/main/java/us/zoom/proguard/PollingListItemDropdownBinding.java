/*
 * Holds typed references to a ConstraintLayout-rooted list item containing an image, an image
 * button, a text view and a barrier. inflate builds the item detached and optionally adds it to
 * parent; bind then resolves the four children by ID and returns them together with the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingListItemDropdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView correctImage;

    @NonNull
    public final ImageButton popupListButton;

    @NonNull
    public final ZMCommonTextView questionContent;

    /**
     * A Barrier is a ConstraintLayout helper that positions itself against other views and draws
     * nothing.
     */
    @NonNull
    public final Barrier rightBarrier;

    private PollingListItemDropdownBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView correctImage,
            @NonNull ImageButton popupListButton,
            @NonNull ZMCommonTextView questionContent,
            @NonNull Barrier rightBarrier) {
        this.rootView = rootView;
        this.container = container;
        this.correctImage = correctImage;
        this.popupListButton = popupListButton;
        this.questionContent = questionContent;
        this.rightBarrier = rightBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PollingListItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated against parent but not attached, so parent supplies layout params; addView attaches
     * it afterwards and needs a non-null parent when attachToParent is true.
     */
    public static PollingListItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PollingListItemDropdownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container cast runs before any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before a missing child could be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Each failed lookup breaks out with id left at that ID; the lookups go image, button,
            // text, barrier.
            id = R.id.imgCorrect;
            ImageView correctImage = ViewBindings.findChildViewById(rootView, id);
            if (correctImage == null) {
                break missingId;
            }

            id = R.id.popupList;
            ImageButton popupListButton = ViewBindings.findChildViewById(rootView, id);
            if (popupListButton == null) {
                break missingId;
            }

            id = R.id.questionContent;
            ZMCommonTextView questionContent = ViewBindings.findChildViewById(rootView, id);
            if (questionContent == null) {
                break missingId;
            }

            id = R.id.rightBarrier;
            Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
            if (rightBarrier == null) {
                break missingId;
            }

            return new PollingListItemDropdownBinding((ConstraintLayout) rootView, container,
                    correctImage, popupListButton, questionContent, rightBarrier);
        }
        // Converts the missing ID to its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

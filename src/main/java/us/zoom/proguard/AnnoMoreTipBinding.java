/*
 * Holds typed references to the views of the more-tip annotation menu layout, whose root is a
 * ScrollView, so callers reach its buttons, texts, separators and whiteboard items without
 * repeated lookups. Callers either inflate the layout and bind it in one step through the inflate
 * methods, or pass an already inflated root to bind. bind resolves each required child in a fixed
 * order and either returns a fully populated instance or throws. Because the constructor runs only
 * after every lookup succeeded, a returned binding never holds a null view, and its fields are
 * final and set once.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class AnnoMoreTipBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed root to ScrollView, so a root of another type
     * fails with ClassCastException before this field is ever set.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView createButton;

    @NonNull
    public final TextView pageNumText;

    @NonNull
    public final FrameLayout pageNumLayout;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final ZMCheckedTextView shapeRecognitionCheck;

    @NonNull
    public final View viewAllWbSeparator;

    @NonNull
    public final View newWhiteboardSeparator;

    @NonNull
    public final TextView pageManagementText;

    @NonNull
    public final RelativeLayout newWhiteBoardItem;

    @NonNull
    public final RelativeLayout saveWhiteBoardItem;

    @NonNull
    public final RelativeLayout smartRecognitionItem;

    @NonNull
    public final RelativeLayout viewAllWhiteBoardItem;

    @NonNull
    public final LinearLayout shareItemContainer;

    /**
     * Takes views that bind has already checked as non-null; it does no checks of its own.
     */
    private AnnoMoreTipBinding(@NonNull ScrollView rootView, @NonNull ImageView createButton,
            @NonNull TextView pageNumText, @NonNull FrameLayout pageNumLayout,
            @NonNull ImageView saveButton, @NonNull ZMCheckedTextView shapeRecognitionCheck,
            @NonNull View viewAllWbSeparator, @NonNull View newWhiteboardSeparator,
            @NonNull TextView pageManagementText, @NonNull RelativeLayout newWhiteBoardItem,
            @NonNull RelativeLayout saveWhiteBoardItem,
            @NonNull RelativeLayout smartRecognitionItem,
            @NonNull RelativeLayout viewAllWhiteBoardItem,
            @NonNull LinearLayout shareItemContainer) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.pageNumText = pageNumText;
        this.pageNumLayout = pageNumLayout;
        this.saveButton = saveButton;
        this.shapeRecognitionCheck = shapeRecognitionCheck;
        this.viewAllWbSeparator = viewAllWbSeparator;
        this.newWhiteboardSeparator = newWhiteboardSeparator;
        this.pageManagementText = pageManagementText;
        this.newWhiteBoardItem = newWhiteBoardItem;
        this.saveWhiteBoardItem = saveWhiteBoardItem;
        this.smartRecognitionItem = smartRecognitionItem;
        this.viewAllWhiteBoardItem = viewAllWhiteBoardItem;
        this.shareItemContainer = shareItemContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnoMoreTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnoMoreTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be generated from it, while attach is false
        // here. Attaching is instead done by addView below, because inflate with attach true would
        // return the parent, not the layout root that bind needs.
        View root = inflater.inflate(R.layout.zm_anno_more_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnoMoreTipBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The labeled block lets every failed lookup jump straight to the error path while id
        // still holds the id that failed; only the complete path returns from inside it.
        missingId: {
            // id is assigned before each lookup, not after, so a break leaves it naming the view
            // that was not found. Example: if the create and page-number views exist but the
            // page-number layout is missing, the third lookup breaks and the message names that
            // layout's id.
            id = R.id.id_more_tip_create;
            ImageView createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.id_more_tip_page_num;
            TextView pageNumText = ViewBindings.findChildViewById(rootView, id);
            if (pageNumText == null) {
                break missingId;
            }

            id = R.id.id_more_tip_page_num_layout;
            FrameLayout pageNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageNumLayout == null) {
                break missingId;
            }

            id = R.id.id_more_tip_save;
            ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.id_more_tip_shapeRecognition;
            ZMCheckedTextView shapeRecognitionCheck = ViewBindings.findChildViewById(rootView, id);
            if (shapeRecognitionCheck == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several views are absent; only the
            // first missing one in this sequence appears in the exception.
            id = R.id.id_more_tip_view_all_wb_separator;
            View viewAllWbSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewAllWbSeparator == null) {
                break missingId;
            }

            id = R.id.id_newWhiteboard_separator;
            View newWhiteboardSeparator = ViewBindings.findChildViewById(rootView, id);
            if (newWhiteboardSeparator == null) {
                break missingId;
            }

            id = R.id.id_pageManagement;
            TextView pageManagementText = ViewBindings.findChildViewById(rootView, id);
            if (pageManagementText == null) {
                break missingId;
            }

            id = R.id.item_new_white_board;
            RelativeLayout newWhiteBoardItem = ViewBindings.findChildViewById(rootView, id);
            if (newWhiteBoardItem == null) {
                break missingId;
            }

            id = R.id.item_save_white_board;
            RelativeLayout saveWhiteBoardItem = ViewBindings.findChildViewById(rootView, id);
            if (saveWhiteBoardItem == null) {
                break missingId;
            }

            id = R.id.item_smart_recognition;
            RelativeLayout smartRecognitionItem = ViewBindings.findChildViewById(rootView, id);
            if (smartRecognitionItem == null) {
                break missingId;
            }

            id = R.id.item_view_all_white_board;
            RelativeLayout viewAllWhiteBoardItem = ViewBindings.findChildViewById(rootView, id);
            if (viewAllWhiteBoardItem == null) {
                break missingId;
            }

            id = R.id.shareItemContainer;
            LinearLayout shareItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareItemContainer == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root
            // is a ScrollView.
            return new AnnoMoreTipBinding((ScrollView) rootView, createButton, pageNumText,
                    pageNumLayout, saveButton, shapeRecognitionCheck, viewAllWbSeparator,
                    newWhiteboardSeparator, pageManagementText, newWhiteBoardItem,
                    saveWhiteBoardItem, smartRecognitionItem, viewAllWhiteBoardItem,
                    shareItemContainer);
        }
        // Turns the numeric id into its resource name so the message reads as a layout entry
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, matching the non-null promise of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

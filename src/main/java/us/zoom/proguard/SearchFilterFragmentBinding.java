/*
 * View binding for the search filter layout: a LinearLayout root holding a title bar, back, reset
 * and apply buttons, a checkable at-me group, and five option rows (file type, search in, search
 * type, sent by, when), each with an arrow, label, value text, container and settings panel.
 * inflate creates the layout and passes it to bind, which resolves all 34 child views in one fixed
 * order and throws NullPointerException naming the first one absent. The private constructor only
 * stores what bind found, and getRoot returns the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Fields are final and set once in the constructor, so a binding always reflects the view tree it
 * was bound to; binding another tree needs a new call to bind.
 */
public final class SearchFilterFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * The at-me group has a layout, a panel, a check box and a text, but unlike the five option
     * rows it has no arrow or label.
     */
    public final LinearLayout atMeLayout;
    public final ZMSettingsCategory atMePanel;
    /**
     * Apply, back and reset are plain Button fields; the binding only exposes them and attaches no
     * listeners.
     */
    public final Button applyButton;
    public final Button backButton;
    public final ZMCheckedTextView atMeCheckBox;
    public final ZMSettingsCategory fileTypePanel;
    /**
     * The five arrow fields share a naming pattern with the label, option, text and panel fields
     * below, one set per option row; adding or removing a row means changing all five groups, the
     * constructor and bind together.
     */
    public final ImageView fileTypeArrow;
    public final ImageView searchInArrow;
    public final ImageView searchTypeArrow;
    public final ImageView sentByArrow;
    public final ImageView whenArrow;
    public final TextView fileTypeLabel;
    public final TextView searchInLabel;
    public final TextView searchTypeLabel;
    public final TextView sentByLabel;
    public final TextView whenLabel;
    public final LinearLayout fileTypeOption;
    public final LinearLayout searchInOption;
    public final LinearLayout searchTypeOption;
    public final LinearLayout sentByOption;
    public final LinearLayout whenOption;
    /**
     * Looked up by panelTitleBar below the root, so it is a separate view from rootLayout.
     */
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final Button resetButton;
    public final ZMSettingsCategory searchInPanel;
    public final ZMSettingsCategory searchTypePanel;
    public final ZMSettingsCategory sentByPanel;
    public final TextView atMeText;
    public final TextView fileTypeText;
    public final TextView searchInText;
    public final TextView searchTypeText;
    public final TextView sentByText;
    /**
     * The only text field typed as ZMDynTextSizeTextView; the cast in bind fails with
     * ClassCastException if the layout declares a different class under txtTitle.
     */
    public final ZMDynTextSizeTextView titleText;
    public final TextView whenText;
    /**
     * Declared last, matching when_panel being the last lookup in bind.
     */
    public final ZMSettingsCategory whenPanel;

    /**
     * Private, so bind is the only way to build one. The 35 parameters are positional and many
     * share a type, for example five ImageView arrows in a row, so swapping two arguments still
     * compiles and binds the wrong view to a field.
     */
    private SearchFilterFragmentBinding(LinearLayout rootLayout, LinearLayout atMeLayout, ZMSettingsCategory atMePanel, Button applyButton, Button backButton, ZMCheckedTextView atMeCheckBox, ZMSettingsCategory fileTypePanel, ImageView fileTypeArrow, ImageView searchInArrow, ImageView searchTypeArrow, ImageView sentByArrow, ImageView whenArrow, TextView fileTypeLabel, TextView searchInLabel, TextView searchTypeLabel, TextView sentByLabel, TextView whenLabel, LinearLayout fileTypeOption, LinearLayout searchInOption, LinearLayout searchTypeOption, LinearLayout sentByOption, LinearLayout whenOption, ZMIOSStyleTitlebarLayout titleBar, Button resetButton, ZMSettingsCategory searchInPanel, ZMSettingsCategory searchTypePanel, ZMSettingsCategory sentByPanel, TextView atMeText, TextView fileTypeText, TextView searchInText, TextView searchTypeText, TextView sentByText, ZMDynTextSizeTextView titleText, TextView whenText, ZMSettingsCategory whenPanel) {
        this.rootLayout = rootLayout;
        this.atMeLayout = atMeLayout;
        this.atMePanel = atMePanel;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.atMeCheckBox = atMeCheckBox;
        this.fileTypePanel = fileTypePanel;
        this.fileTypeArrow = fileTypeArrow;
        this.searchInArrow = searchInArrow;
        this.searchTypeArrow = searchTypeArrow;
        this.sentByArrow = sentByArrow;
        this.whenArrow = whenArrow;
        this.fileTypeLabel = fileTypeLabel;
        this.searchInLabel = searchInLabel;
        this.searchTypeLabel = searchTypeLabel;
        this.sentByLabel = sentByLabel;
        this.whenLabel = whenLabel;
        this.fileTypeOption = fileTypeOption;
        this.searchInOption = searchInOption;
        this.searchTypeOption = searchTypeOption;
        this.sentByOption = sentByOption;
        this.whenOption = whenOption;
        this.titleBar = titleBar;
        this.resetButton = resetButton;
        this.searchInPanel = searchInPanel;
        this.searchTypePanel = searchTypePanel;
        this.sentByPanel = sentByPanel;
        this.atMeText = atMeText;
        this.fileTypeText = fileTypeText;
        this.searchInText = searchInText;
        this.searchTypeText = searchTypeText;
        this.sentByText = sentByText;
        this.titleText = titleText;
        this.whenText = whenText;
        this.whenPanel = whenPanel;
    }

    /**
     * Convenience form with no parent: the view is inflated detached and without parent layout
     * params, and the caller must add it to a hierarchy itself.
     */
    public static SearchFilterFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static SearchFilterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root rather than
        // the parent; the parent, when given, only supplies layout params. Attaching is done by
        // addView below, which lets bind receive the inflated view in both cases.
        View view = inflater.inflate(R.layout.zm_mm_search_filter_fragment, parent, false);
        // A true flag with a null parent throws NullPointerException at addView; the one-argument
        // overload avoids this by passing false.
        if (isAttachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks 34 children in a fixed order, with each lookup nested inside the success of the
     * previous one, so the first null skips every later lookup and control falls through to the
     * throw at the end.
     */
    public static SearchFilterFragmentBinding bind(View rootView) {
        // id is overwritten just before each lookup, so when a lookup fails it still holds the
        // failing ID for the exception message. Example: if chkAtMe is missing, id equals
        // R.id.chkAtMe, the four earlier lookups succeeded, and the 29 later ones never run.
        int id = R.id.atMeLayout;
        // findChildViewById searches beneath the root's children and never matches the root's own
        // ID, returning null when nothing matches. A view found under the right ID but of the
        // wrong class throws ClassCastException here, not the missing-view message.
        LinearLayout atMeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (atMeLayout != null) {
            id = R.id.atMePanel;
            ZMSettingsCategory atMePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
            if (atMePanel != null) {
                // Lookups follow the alphabetical order of the ID names, not the screen order, and
                // that order decides which view the message names when several are missing: if
                // both btnBack and txtTitle are absent, the error names btnBack.
                id = R.id.btnApply;
                Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (applyButton != null) {
                    id = R.id.btnBack;
                    Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (backButton != null) {
                        // Cast to ZMCheckedTextView; a plain TextView under chkAtMe would pass the
                        // existence check and then fail this cast.
                        id = R.id.chkAtMe;
                        ZMCheckedTextView atMeCheckBox = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
                        if (atMeCheckBox != null) {
                            // file_type_panel is the only file-type view whose ID uses
                            // underscores; lookups key on the exact R.id spelling, which is
                            // independent of the field name fileTypePanel.
                            id = R.id.file_type_panel;
                            ZMSettingsCategory fileTypePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                            if (fileTypePanel != null) {
                                // Five arrow lookups run back to back, one per option row; a
                                // missing arrow stops the chain before any label or option
                                // container is checked.
                                id = R.id.imgFileTypeArrow;
                                ImageView fileTypeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (fileTypeArrow != null) {
                                    id = R.id.imgSearchInArrow;
                                    ImageView searchInArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (searchInArrow != null) {
                                        id = R.id.imgSearchTypeArrow;
                                        ImageView searchTypeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (searchTypeArrow != null) {
                                            id = R.id.imgSentByArrow;
                                            ImageView sentByArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (sentByArrow != null) {
                                                id = R.id.imgWhenArrow;
                                                ImageView whenArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (whenArrow != null) {
                                                    // All five labels are checked before any option
                                                    // container, so a layout missing both lblWhen and
                                                    // optionFileType reports lblWhen.
                                                    id = R.id.lblFileType;
                                                    TextView fileTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fileTypeLabel != null) {
                                                        id = R.id.lblSearchIn;
                                                        TextView searchInLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (searchInLabel != null) {
                                                            id = R.id.lblSearchType;
                                                            TextView searchTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (searchTypeLabel != null) {
                                                                id = R.id.lblSentBy;
                                                                TextView sentByLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (sentByLabel != null) {
                                                                    id = R.id.lblWhen;
                                                                    TextView whenLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (whenLabel != null) {
                                                                        // Option containers are cast to LinearLayout; the
                                                                        // check only confirms that the ID exists under the
                                                                        // root and has that type, not which children it
                                                                        // holds.
                                                                        id = R.id.optionFileType;
                                                                        LinearLayout fileTypeOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (fileTypeOption != null) {
                                                                            id = R.id.optionSearchIn;
                                                                            LinearLayout searchInOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (searchInOption != null) {
                                                                                id = R.id.optionSearchType;
                                                                                LinearLayout searchTypeOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (searchTypeOption != null) {
                                                                                    id = R.id.optionSentBy;
                                                                                    LinearLayout sentByOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sentByOption != null) {
                                                                                        id = R.id.optionWhen;
                                                                                        LinearLayout whenOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (whenOption != null) {
                                                                                            // panelTitleBar must sit below the root: because
                                                                                            // findChildViewById skips the root itself, a layout
                                                                                            // whose root carried this ID would fail here.
                                                                                            id = R.id.panelTitleBar;
                                                                                            ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (titleBar != null) {
                                                                                                // The reset button's ID is resetBtn while apply and
                                                                                                // back use a btn prefix; only these R.id names
                                                                                                // matter for the lookup, not the field names.
                                                                                                id = R.id.resetBtn;
                                                                                                Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (resetButton != null) {
                                                                                                    // The remaining settings panels use underscore IDs
                                                                                                    // and are checked one after another, each cast to
                                                                                                    // ZMSettingsCategory.
                                                                                                    id = R.id.search_in_panel;
                                                                                                    ZMSettingsCategory searchInPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (searchInPanel != null) {
                                                                                                        id = R.id.search_type_panel;
                                                                                                        ZMSettingsCategory searchTypePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (searchTypePanel != null) {
                                                                                                            id = R.id.sent_by_panel;
                                                                                                            ZMSettingsCategory sentByPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (sentByPanel != null) {
                                                                                                                // Value texts follow, starting with txtAtMe; these
                                                                                                                // are TextView casts, so any TextView subclass in
                                                                                                                // the layout passes.
                                                                                                                id = R.id.txtAtMe;
                                                                                                                TextView atMeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (atMeText != null) {
                                                                                                                    id = R.id.txtFileType;
                                                                                                                    TextView fileTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (fileTypeText != null) {
                                                                                                                        id = R.id.txtSearchIn;
                                                                                                                        TextView searchInText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (searchInText != null) {
                                                                                                                            id = R.id.txtSearchType;
                                                                                                                            TextView searchTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (searchTypeText != null) {
                                                                                                                                id = R.id.txtSentBy;
                                                                                                                                TextView sentByText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (sentByText != null) {
                                                                                                                                    // txtTitle falls among the value texts
                                                                                                                                    // alphabetically but needs the narrower
                                                                                                                                    // ZMDynTextSizeTextView type.
                                                                                                                                    id = R.id.txtTitle;
                                                                                                                                    ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (titleText != null) {
                                                                                                                                        id = R.id.txtWhen;
                                                                                                                                        TextView whenText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (whenText != null) {
                                                                                                                                            // when_panel is the 34th and last lookup; only when
                                                                                                                                            // it succeeds does bind construct the binding.
                                                                                                                                            id = R.id.when_panel;
                                                                                                                                            ZMSettingsCategory whenPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (whenPanel != null) {
                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                // every child is found, so a root of another type
                                                                                                                                                // throws ClassCastException rather than the
                                                                                                                                                // missing-view message. The arguments follow the
                                                                                                                                                // lookup order with the root first, matching the
                                                                                                                                                // constructor's parameter list.
                                                                                                                                                return new SearchFilterFragmentBinding((LinearLayout) rootView, atMeLayout, atMePanel, applyButton, backButton, atMeCheckBox, fileTypePanel, fileTypeArrow, searchInArrow, searchTypeArrow, sentByArrow, whenArrow, fileTypeLabel, searchInLabel, searchTypeLabel, sentByLabel, whenLabel, fileTypeOption, searchInOption, searchTypeOption, sentByOption, whenOption, titleBar, resetButton, searchInPanel, searchTypePanel, sentByPanel, atMeText, fileTypeText, searchInText, searchTypeText, sentByText, titleText, whenText, whenPanel);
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
        // Reached whenever any lookup returned null. getResourceName gives the full
        // package:type/entry name of id, so the message names the exact missing view; the
        // NullPointerException is thrown deliberately, not raised by dereferencing null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

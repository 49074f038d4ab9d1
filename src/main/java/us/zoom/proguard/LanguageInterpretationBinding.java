/*
 * Holds typed references to the views of the language interpretation layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up ten
 * child views by resource id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that view's resource name. Only a full match reaches the private
 * constructor, so every public field of a returned instance is non-null. getRoot returns the same
 * root view that bind received.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class LanguageInterpretationBinding implements ViewBinding {
    public final Button backButton;
    public final Button doneButton;
    /**
     * The view passed to bind, cast to LinearLayout; it is private and reachable only through
     * getRoot, which fixes the binding's root type as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ZMCheckedTextView muteOriginalAudioCheck;
    public final LinearLayout showLanguagesLayout;
    public final LinearLayout showSignLanguagesLayout;
    public final ZMSettingsCategory muteOriginalAudioOption;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMChildListView showLanguagesList;
    public final ZMChildListView showSignLanguagesList;
    public final ZMCommonTextView titleText;

    private LanguageInterpretationBinding(LinearLayout rootView, Button backButton, Button doneButton, ZMCheckedTextView muteOriginalAudioCheck, LinearLayout showLanguagesLayout, LinearLayout showSignLanguagesLayout, ZMSettingsCategory muteOriginalAudioOption, ZMIOSStyleTitlebarLayout titleBar, ZMChildListView showLanguagesList, ZMChildListView showSignLanguagesList, ZMCommonTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.muteOriginalAudioCheck = muteOriginalAudioCheck;
        this.showLanguagesLayout = showLanguagesLayout;
        this.showSignLanguagesLayout = showSignLanguagesLayout;
        this.muteOriginalAudioOption = muteOriginalAudioOption;
        this.titleBar = titleBar;
        this.showLanguagesList = showLanguagesList;
        this.showSignLanguagesList = showSignLanguagesList;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere; the caller must add getRoot() to a view tree itself.
     */
    public static LanguageInterpretationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageInterpretationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps inflate from attaching early, while parent
        // still supplies layout parameters for the root. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.zm_language_interpretation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a LinearLayout, or the cast in the constructor
     * call throws ClassCastException. Example: if btnBack is found but btnDone is not, id holds
     * R.id.btnDone at the break, the message ends with the package:id/btnDone name, and views
     * after btnDone are never looked up.
     */
    public static LanguageInterpretationBinding bind(View rootView) {
        int id = R.id.btnBack;
        // Leaving this block means a required view is missing; id then holds its resource id.
        missingView: {
            // Each result goes into a typed local, so if the layout holds a view of another class
            // under this id, the assignment throws ClassCastException instead of breaking out.
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingView;
            }
            // id is reassigned before each lookup so that, on a break, it names the view that
            // failed rather than the previous one.
            id = R.id.btnDone;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingView;
            }
            id = R.id.chkMuteOriginalAudio;
            ZMCheckedTextView muteOriginalAudioCheck = ViewBindings.findChildViewById(rootView, id);
            if (muteOriginalAudioCheck == null) {
                break missingView;
            }
            id = R.id.ll_show_languages;
            LinearLayout showLanguagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (showLanguagesLayout == null) {
                break missingView;
            }
            id = R.id.ll_show_signlanguages;
            LinearLayout showSignLanguagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (showSignLanguagesLayout == null) {
                break missingView;
            }
            id = R.id.optionMuteOriginalAudio;
            ZMSettingsCategory muteOriginalAudioOption = ViewBindings.findChildViewById(rootView, id);
            if (muteOriginalAudioOption == null) {
                break missingView;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingView;
            }
            id = R.id.show_languages;
            ZMChildListView showLanguagesList = ViewBindings.findChildViewById(rootView, id);
            if (showLanguagesList == null) {
                break missingView;
            }
            id = R.id.show_signlanguages;
            ZMChildListView showSignLanguagesList = ViewBindings.findChildViewById(rootView, id);
            if (showSignLanguagesList == null) {
                break missingView;
            }
            id = R.id.txtTitle;
            ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            return new LanguageInterpretationBinding((LinearLayout) rootView, backButton, doneButton, muteOriginalAudioCheck, showLanguagesLayout, showSignLanguagesLayout, muteOriginalAudioOption, titleBar, showLanguagesList, showSignLanguagesList, titleText);
        }
        // Reached only through a break: getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

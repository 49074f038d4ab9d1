/*
 * Binds the views of the zm_fragment_pbx_setting_forward layout into one object so callers reach
 * every widget through a typed final field instead of repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up each required child by resource
 * id in a fixed order and builds the instance through the private constructor. If any lookup
 * fails, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding always has every field filled. getRoot exposes the LinearLayout root that
 * ViewBinding requires.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class PbxForwardSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and returned by getRoot; bind casts the view it is
     * given to LinearLayout, so the layout's top-level element must be a LinearLayout or the cast
     * fails.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and assigned once in the constructor, and bind only
     * reaches the constructor after every lookup returned non-null, so callers can use these
     * fields without null checks for the life of the binding.
     */
    @NonNull
    public final ImageView btnCallForwardTargetClear;

    @NonNull
    public final ZMSettingsCategory catCallForwardTarget;

    @NonNull
    public final ZMSettingsCategory catCallForwardToMail;

    @NonNull
    public final ZMSettingsCategory catTimeLimit;

    @NonNull
    public final ZMSettingsCategory catTogglePlayGreeting;

    @NonNull
    public final ZMSettingsCategory catTogglePress1;

    @NonNull
    public final ZMCheckedTextView checkTogglePlayGreeting;

    @NonNull
    public final ZMCheckedTextView checkTogglePress1;

    /**
     * leftButton and rightButton are looked up by the ids R.id.leftButton and R.id.rightButton
     * from anywhere below the root, not only inside panelTitleBar, so moving them within the
     * layout does not break the lookup as long as the ids stay the same.
     */
    @NonNull
    public final Button leftButton;

    @NonNull
    public final LinearLayout optionCallForwardTarget;

    @NonNull
    public final LinearLayout optionCallForwardTargetNoSetTip;

    @NonNull
    public final LinearLayout optionCallForwardToMail;

    @NonNull
    public final LinearLayout optionTimeLimit;

    @NonNull
    public final LinearLayout optionTogglePlayGreeting;

    @NonNull
    public final LinearLayout optionTogglePress1;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * The four RadioButton fields and radioGroupCallForwardType are found independently by id;
     * bind does not check that the buttons sit inside that group, so that relation comes only from
     * the layout.
     */
    @NonNull
    public final RadioButton radioCallForwardToContacts;

    @NonNull
    public final RadioButton radioCallForwardToMail;

    @NonNull
    public final RadioButton radioCallForwardToNumber;

    @NonNull
    public final RadioButton radioCallForwardTurnOff;

    /**
     * Filled from the resource id radioGroupCallForwrdType, spelled as it stands in R, so renaming
     * the field does not change the id that bind looks up.
     */
    @NonNull
    public final RadioGroup radioGroupCallForwardType;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView txtCallForwardTargetNoSetTip;

    @NonNull
    public final TextView txtCallForwardTargetValue;

    @NonNull
    public final TextView txtCallForwardToMailTips;

    @NonNull
    public final TextView txtForwardToMailGreetingName;

    @NonNull
    public final TextView txtTimeLimitValue;

    /**
     * Typed as ZMDynTextSizeTextView rather than plain TextView, so the view carrying
     * R.id.txtTitle in the layout must be that class or a subclass, or the assignment in bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtTogglePlayGreetingTips;

    @NonNull
    public final TextView txtTogglePress1Tips;

    /**
     * Private, so bind is the only way to create a binding; the parameter order must match the
     * argument order in bind exactly, because many parameters share a type and a swap would still
     * compile.
     */
    private PbxForwardSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnCallForwardTargetClear, @NonNull ZMSettingsCategory catCallForwardTarget,
            @NonNull ZMSettingsCategory catCallForwardToMail, @NonNull ZMSettingsCategory catTimeLimit,
            @NonNull ZMSettingsCategory catTogglePlayGreeting, @NonNull ZMSettingsCategory catTogglePress1,
            @NonNull ZMCheckedTextView checkTogglePlayGreeting, @NonNull ZMCheckedTextView checkTogglePress1,
            @NonNull Button leftButton, @NonNull LinearLayout optionCallForwardTarget,
            @NonNull LinearLayout optionCallForwardTargetNoSetTip,
            @NonNull LinearLayout optionCallForwardToMail, @NonNull LinearLayout optionTimeLimit,
            @NonNull LinearLayout optionTogglePlayGreeting, @NonNull LinearLayout optionTogglePress1,
            @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull RadioButton radioCallForwardToContacts, @NonNull RadioButton radioCallForwardToMail,
            @NonNull RadioButton radioCallForwardToNumber, @NonNull RadioButton radioCallForwardTurnOff,
            @NonNull RadioGroup radioGroupCallForwardType, @NonNull Button rightButton,
            @NonNull TextView txtCallForwardTargetNoSetTip, @NonNull TextView txtCallForwardTargetValue,
            @NonNull TextView txtCallForwardToMailTips, @NonNull TextView txtForwardToMailGreetingName,
            @NonNull TextView txtTimeLimitValue, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull TextView txtTogglePlayGreetingTips, @NonNull TextView txtTogglePress1Tips) {
        this.rootView = rootView;
        this.btnCallForwardTargetClear = btnCallForwardTargetClear;
        this.catCallForwardTarget = catCallForwardTarget;
        this.catCallForwardToMail = catCallForwardToMail;
        this.catTimeLimit = catTimeLimit;
        this.catTogglePlayGreeting = catTogglePlayGreeting;
        this.catTogglePress1 = catTogglePress1;
        this.checkTogglePlayGreeting = checkTogglePlayGreeting;
        this.checkTogglePress1 = checkTogglePress1;
        this.leftButton = leftButton;
        this.optionCallForwardTarget = optionCallForwardTarget;
        this.optionCallForwardTargetNoSetTip = optionCallForwardTargetNoSetTip;
        this.optionCallForwardToMail = optionCallForwardToMail;
        this.optionTimeLimit = optionTimeLimit;
        this.optionTogglePlayGreeting = optionTogglePlayGreeting;
        this.optionTogglePress1 = optionTogglePress1;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.radioCallForwardToContacts = radioCallForwardToContacts;
        this.radioCallForwardToMail = radioCallForwardToMail;
        this.radioCallForwardToNumber = radioCallForwardToNumber;
        this.radioCallForwardTurnOff = radioCallForwardTurnOff;
        this.radioGroupCallForwardType = radioGroupCallForwardType;
        this.rightButton = rightButton;
        this.txtCallForwardTargetNoSetTip = txtCallForwardTargetNoSetTip;
        this.txtCallForwardTargetValue = txtCallForwardTargetValue;
        this.txtCallForwardToMailTips = txtCallForwardToMailTips;
        this.txtForwardToMailGreetingName = txtForwardToMailGreetingName;
        this.txtTimeLimitValue = txtTimeLimitValue;
        this.txtTitle = txtTitle;
        this.txtTogglePlayGreetingTips = txtTogglePlayGreetingTips;
        this.txtTogglePress1Tips = txtTogglePress1Tips;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the inflater has no container
     * from which to build the root's layout params, so the caller must supply them when it adds
     * the root to a view hierarchy.
     */
    @NonNull
    public static PbxForwardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root; when false, parent is only used to build layout params and may be null.
     */
    @NonNull
    public static PbxForwardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false so inflate returns the layout's own root rather
        // than the parent; the attach step is done by hand below so that bind always receives the
        // layout root.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_setting_forward, parent, false);
        // Attaching after inflating keeps the layout params that the inflater built from parent,
        // so the root is added with the sizes declared in the layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation are shared with callers that already hold an inflated root, so
        // both inflate paths fail in the same way when a view is missing.
        return bind(root);
    }

    /**
     * Looks up the required views in the order of the fields; ViewBindings.findChildViewById
     * searches the children of rootView, not rootView itself, so none of these ids may sit on the
     * root element.
     */
    @NonNull
    public static PbxForwardSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup returns null the block is left
        // with id still set to that view, which lets the code after the block name exactly the
        // first missing view.
        int id;
        // Labelled block used as a single exit for all failures: each null check breaks out to the
        // shared error path, and success returns from inside, so the code after the block runs
        // only when a view is missing.
        missingId: {
            id = R.id.btnCallForwardTargetClear;
            // The generic return type is inferred from the local variable, so a view of the wrong
            // class under this id fails with a ClassCastException here rather than the
            // missing-view exception below.
            ImageView btnCallForwardTargetClear = ViewBindings.findChildViewById(rootView, id);
            if (btnCallForwardTargetClear == null) {
                break missingId;
            }

            id = R.id.catCallForwardTarget;
            ZMSettingsCategory catCallForwardTarget = ViewBindings.findChildViewById(rootView, id);
            if (catCallForwardTarget == null) {
                break missingId;
            }

            id = R.id.catCallForwardToMail;
            ZMSettingsCategory catCallForwardToMail = ViewBindings.findChildViewById(rootView, id);
            if (catCallForwardToMail == null) {
                break missingId;
            }

            id = R.id.catTimeLimit;
            ZMSettingsCategory catTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (catTimeLimit == null) {
                break missingId;
            }

            id = R.id.catTogglePlayGreeting;
            ZMSettingsCategory catTogglePlayGreeting = ViewBindings.findChildViewById(rootView, id);
            if (catTogglePlayGreeting == null) {
                break missingId;
            }

            id = R.id.catTogglePress1;
            ZMSettingsCategory catTogglePress1 = ViewBindings.findChildViewById(rootView, id);
            if (catTogglePress1 == null) {
                break missingId;
            }

            id = R.id.checkTogglePlayGreeting;
            ZMCheckedTextView checkTogglePlayGreeting = ViewBindings.findChildViewById(rootView, id);
            if (checkTogglePlayGreeting == null) {
                break missingId;
            }

            id = R.id.checkTogglePress1;
            ZMCheckedTextView checkTogglePress1 = ViewBindings.findChildViewById(rootView, id);
            if (checkTogglePress1 == null) {
                break missingId;
            }

            id = R.id.leftButton;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.optionCallForwardTarget;
            LinearLayout optionCallForwardTarget = ViewBindings.findChildViewById(rootView, id);
            if (optionCallForwardTarget == null) {
                break missingId;
            }

            id = R.id.optionCallForwardTargetNoSetTip;
            LinearLayout optionCallForwardTargetNoSetTip = ViewBindings.findChildViewById(rootView, id);
            if (optionCallForwardTargetNoSetTip == null) {
                break missingId;
            }

            id = R.id.optionCallForwardToMail;
            LinearLayout optionCallForwardToMail = ViewBindings.findChildViewById(rootView, id);
            if (optionCallForwardToMail == null) {
                break missingId;
            }

            id = R.id.optionTimeLimit;
            LinearLayout optionTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (optionTimeLimit == null) {
                break missingId;
            }

            id = R.id.optionTogglePlayGreeting;
            LinearLayout optionTogglePlayGreeting = ViewBindings.findChildViewById(rootView, id);
            if (optionTogglePlayGreeting == null) {
                break missingId;
            }

            id = R.id.optionTogglePress1;
            LinearLayout optionTogglePress1 = ViewBindings.findChildViewById(rootView, id);
            if (optionTogglePress1 == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.radioCallForwardToContacts;
            RadioButton radioCallForwardToContacts = ViewBindings.findChildViewById(rootView, id);
            if (radioCallForwardToContacts == null) {
                break missingId;
            }

            id = R.id.radioCallForwardToMail;
            RadioButton radioCallForwardToMail = ViewBindings.findChildViewById(rootView, id);
            if (radioCallForwardToMail == null) {
                break missingId;
            }

            id = R.id.radioCallForwardToNumber;
            RadioButton radioCallForwardToNumber = ViewBindings.findChildViewById(rootView, id);
            if (radioCallForwardToNumber == null) {
                break missingId;
            }

            id = R.id.radioCallForwardTurnOff;
            RadioButton radioCallForwardTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (radioCallForwardTurnOff == null) {
                break missingId;
            }

            // A null result here breaks out with id set to R.id.radioGroupCallForwrdType, so the
            // error message shows that resource name rather than the field name.
            id = R.id.radioGroupCallForwrdType;
            RadioGroup radioGroupCallForwardType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupCallForwardType == null) {
                break missingId;
            }

            id = R.id.rightButton;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.txtCallForwardTargetNoSetTip;
            TextView txtCallForwardTargetNoSetTip = ViewBindings.findChildViewById(rootView, id);
            if (txtCallForwardTargetNoSetTip == null) {
                break missingId;
            }

            id = R.id.txtCallForwardTargetValue;
            TextView txtCallForwardTargetValue = ViewBindings.findChildViewById(rootView, id);
            if (txtCallForwardTargetValue == null) {
                break missingId;
            }

            id = R.id.txtCallForwardToMailTips;
            TextView txtCallForwardToMailTips = ViewBindings.findChildViewById(rootView, id);
            if (txtCallForwardToMailTips == null) {
                break missingId;
            }

            id = R.id.txtForwardToMailGreetingName;
            TextView txtForwardToMailGreetingName = ViewBindings.findChildViewById(rootView, id);
            if (txtForwardToMailGreetingName == null) {
                break missingId;
            }

            id = R.id.txtTimeLimitValue;
            TextView txtTimeLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeLimitValue == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTogglePlayGreetingTips;
            TextView txtTogglePlayGreetingTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTogglePlayGreetingTips == null) {
                break missingId;
            }

            // Last required lookup; if the layout lacks several ids, only the first one in this
            // order is reported, for example a missing catTimeLimit hides a later missing
            // txtTitle.
            id = R.id.txtTogglePress1Tips;
            TextView txtTogglePress1Tips = ViewBindings.findChildViewById(rootView, id);
            if (txtTogglePress1Tips == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast to LinearLayout matches the
            // private rootView field and the return type of getRoot.
            return new PbxForwardSettingBinding((LinearLayout) rootView, btnCallForwardTargetClear,
                    catCallForwardTarget, catCallForwardToMail, catTimeLimit, catTogglePlayGreeting,
                    catTogglePress1, checkTogglePlayGreeting, checkTogglePress1, leftButton,
                    optionCallForwardTarget, optionCallForwardTargetNoSetTip, optionCallForwardToMail,
                    optionTimeLimit, optionTogglePlayGreeting, optionTogglePress1, panelOptions,
                    panelTitleBar, radioCallForwardToContacts, radioCallForwardToMail,
                    radioCallForwardToNumber, radioCallForwardTurnOff, radioGroupCallForwardType,
                    rightButton, txtCallForwardTargetNoSetTip, txtCallForwardTargetValue,
                    txtCallForwardToMailTips, txtForwardToMailGreetingName, txtTimeLimitValue,
                    txtTitle, txtTogglePlayGreetingTips, txtTogglePress1Tips);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable; it needs the id to exist in the app's resources, which holds for any R.id
        // constant used above.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, which keeps the @NonNull
        // contract of bind and the inflate methods that delegate to it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return type is narrowed from View to LinearLayout, so callers get the root's concrete class
     * without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

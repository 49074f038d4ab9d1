/*
 * Binds the views of the R.layout.zm_intergreated_phone layout to typed final fields, so callers
 * can reach each settings row, checkbox and label without repeated lookups. Callers go through one
 * of the two inflate methods, which inflate the layout and pass its root to bind, or they call
 * bind directly on a root they already hold. bind looks up 51 child IDs in a fixed order and casts
 * each one to its field type. Only when every lookup returns a view does it call the private
 * constructor; otherwise it throws with the first missing ID. The fields never change after
 * construction, so an instance stays tied to the one view tree it was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMCallQueueOptRecyclerView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * The constructor is private and only bind calls it, after every lookup has returned a view, so
 * each public field of an instance is non-null. Code that reads the fields needs no null checks.
 * It must not expect them to follow a replaced view tree, since they are final and never re-bound.
 */
public final class PhoneCallSettingsBinding implements ViewBinding {
    /**
     * Taken from R.id.btnBack, the first ID bind checks, so a layout missing it is reported before
     * any other missing view.
     */
    public final ImageButton backButton;

    /**
     * Taken from R.id.btnDiagnoistic and cast to LinearLayout, so the view under that ID must be a
     * LinearLayout or a subclass of it; any other class makes bind throw ClassCastException
     * instead of the missing-view exception.
     */
    public final LinearLayout diagnosticButton;

    /**
     * Taken from R.id.callQueueOptList and held as MMCallQueueOptRecyclerView rather than a plain
     * RecyclerView, so callers can use that class's own methods without a cast.
     */
    public final MMCallQueueOptRecyclerView callQueueOptList;

    /**
     * Fields are declared in the same order bind looks them up, and the seven ZMSettingsCategory
     * fields starting here come from the cat-prefixed IDs, each checked for null before the next
     * is searched.
     */
    public final ZMSettingsCategory autoLiveTranscriptCategory;

    /**
     * Taken from R.id.catCallControls; it is a different view from callControlsTitle, which comes
     * from R.id.tvCallControl much later in the lookup order.
     */
    public final ZMSettingsCategory callControlsCategory;

    /**
     * Taken from R.id.catCallForward; the call-forward row, its turn-on state row and its three
     * labels are separate fields, each found from the root rather than through this category.
     */
    public final ZMSettingsCategory callForwardCategory;

    /**
     * Taken from R.id.catLocation; locationOption, locationDescriptionText and locationStateText
     * are bound as separate fields for the same group.
     */
    public final ZMSettingsCategory locationCategory;

    /**
     * Taken from R.id.catReceiveCallsFromCallQueues; the matching checkbox, option row and text
     * are found through their own chk, option and txt IDs.
     */
    public final ZMSettingsCategory receiveCallsFromCallQueuesCategory;

    /**
     * Taken from R.id.catReceiveCallsFromSLG; the field names spell Slg, while all four resource
     * IDs in this group write SLG in capitals, so a search for the IDs needs the capitalised form.
     */
    public final ZMSettingsCategory receiveCallsFromSlgCategory;

    /**
     * Taken from R.id.catVideoGreeting, the last category lookup; the video greeting group also
     * has a ZMSettingsLayout panel, bound later from R.id.panelVideoGreeting.
     */
    public final ZMSettingsCategory videoGreetingCategory;

    /**
     * Taken from R.id.chkAutoLiveTranscript and cast to ZMCheckedTextView; the three checkbox
     * fields are bound in the same relative order as their categories: auto live transcript, call
     * queues, then SLG.
     */
    public final ZMCheckedTextView autoLiveTranscriptCheckbox;

    /**
     * Taken from R.id.chkReceiveCallsFromCallQueues; a view under that ID of any class other than
     * ZMCheckedTextView or a subclass makes bind throw ClassCastException.
     */
    public final ZMCheckedTextView receiveCallsFromCallQueuesCheckbox;

    /**
     * Taken from R.id.chkReceiveCallsFromSLG, the last checkbox lookup, which comes right before
     * directContainer.
     */
    public final ZMCheckedTextView receiveCallsFromSlgCheckbox;

    /**
     * Taken from R.id.directContainer; like callQueueOptList, its field name matches its ID
     * exactly, while every other field is renamed from its ID.
     */
    public final LinearLayout directContainer;

    /**
     * The twelve option rows start here. Each field moves the option prefix of its ID to the end,
     * so R.id.optionAreaCode becomes areaCodeOption, and every row except
     * callForwardTurnOnStateOption is a LinearLayout.
     */
    public final LinearLayout areaCodeOption;

    /**
     * Taken from R.id.optionAutoLiveTranscript; together with the category, checkbox, text and
     * tips fields it makes five bound views for this one setting.
     */
    public final LinearLayout autoLiveTranscriptOption;

    /**
     * Taken from R.id.optionCallForward as a LinearLayout, unlike the turn-on state row declared
     * next.
     */
    public final LinearLayout callForwardOption;

    /**
     * Taken from R.id.optionCallForwardTurnOnState and cast to ConstraintLayout, the only
     * ConstraintLayout in this binding. If that row's root element in the layout changes to
     * another container, this field type, the constructor parameter and the cast in bind must all
     * change together.
     */
    public final ConstraintLayout callForwardTurnOnStateOption;

    /**
     * Taken from R.id.optionCompanyNumber; its labels companyNumberText and companyNumberTitleText
     * are bound near the end from the txtCompanyNumber IDs.
     */
    public final LinearLayout companyNumberOption;

    /**
     * Taken from R.id.optionDeleteVideoGreeting; its label is the ZMDynTextSizeTextView held in
     * deleteVideoGreetingText.
     */
    public final LinearLayout deleteVideoGreetingOption;

    /**
     * Taken from R.id.optionDirectNumber; this row and directContainer are separate views with
     * separate IDs, and the direct number title label comes from R.id.txtTitleDirectNumber.
     */
    public final LinearLayout directNumberOption;

    /**
     * Taken from R.id.optionLocalDialing; its label is localDialingText.
     */
    public final LinearLayout localDialingOption;

    /**
     * Taken from R.id.optionLocation, the row of the location group bound by catLocation.
     */
    public final LinearLayout locationOption;

    /**
     * Taken from R.id.optionReceiveCallsFromCallQueues.
     */
    public final LinearLayout receiveCallsFromCallQueuesOption;

    /**
     * Taken from R.id.optionReceiveCallsFromSLG, again with SLG in capitals in the ID.
     */
    public final LinearLayout receiveCallsFromSlgOption;

    /**
     * Taken from R.id.optionVideoGreeting, the last option lookup before the three panel IDs.
     */
    public final LinearLayout videoGreetingOption;

    /**
     * Taken from R.id.panelOptions and cast to ScrollView; the field name moves Panel to the end,
     * while titleBar below drops it altogether.
     */
    public final ScrollView optionsPanel;

    /**
     * Taken from R.id.panelTitleBar; RingtoneSettingsBinding binds the same ID name to a field of
     * the same name and type.
     */
    public final ZMIOSStyleTitlebarLayout titleBar;

    /**
     * Taken from R.id.panelVideoGreeting and typed as ZMSettingsLayout, not ZMSettingsCategory
     * like videoGreetingCategory.
     */
    public final ZMSettingsLayout videoGreetingPanel;

    /**
     * Taken from R.id.tvCallControl; despite the tv prefix, the view is cast to LinearLayout, so
     * it has no setText of its own and a TextView under that ID would throw ClassCastException.
     */
    public final LinearLayout callControlsTitle;

    /**
     * Text labels start here. Each of the 21 txt-prefixed IDs is cast to either TextView or
     * ZMDynTextSizeTextView, and six of them use ZMDynTextSizeTextView.
     */
    public final TextView areaCodeText;

    /**
     * Taken from R.id.txtAutoLiveTranscript as a ZMDynTextSizeTextView, while the tips label
     * declared next is a plain TextView.
     */
    public final ZMDynTextSizeTextView autoLiveTranscriptText;

    /**
     * Taken from R.id.txtAutoLiveTranscriptTips, which is looked up right after
     * txtAutoLiveTranscript.
     */
    public final TextView autoLiveTranscriptTips;

    /**
     * Taken from R.id.txtCallForwardState; it and the two call-forward labels below are all plain
     * TextViews.
     */
    public final TextView callForwardStateText;

    /**
     * Taken from R.id.txtCallForwardTurnOff.
     */
    public final TextView callForwardTurnOffText;

    /**
     * Taken from R.id.txtCallForwardTurnOnInfo.
     */
    public final TextView callForwardTurnOnInfoText;

    /**
     * Taken from R.id.txtCompanyNumber, which is looked up before its title label
     * txtCompanyNumberTitle.
     */
    public final TextView companyNumberText;

    /**
     * Taken from R.id.txtCompanyNumberTitle.
     */
    public final TextView companyNumberTitleText;

    /**
     * Taken from R.id.txtDeleteVideoGreeting as a ZMDynTextSizeTextView, the label of
     * deleteVideoGreetingOption.
     */
    public final ZMDynTextSizeTextView deleteVideoGreetingText;

    /**
     * Taken from R.id.txtDescVideoGreeting; the field name puts Desc after VideoGreeting, so the
     * field names and the IDs do not sort the same way.
     */
    public final TextView videoGreetingDescText;

    /**
     * Taken from R.id.txtLocalDialing.
     */
    public final TextView localDialingText;

    /**
     * Taken from R.id.txtLocationDescription.
     */
    public final TextView locationDescriptionText;

    /**
     * Taken from R.id.txtLocationState.
     */
    public final TextView locationStateText;

    /**
     * Taken from R.id.txtOptOutReason.
     */
    public final TextView optOutReasonText;

    /**
     * Taken from R.id.txtPBXTips; the field spells pbx in lower case.
     */
    public final TextView pbxTipsText;

    /**
     * Taken from R.id.txtReceiveCallsFromCallQueues as a ZMDynTextSizeTextView.
     */
    public final ZMDynTextSizeTextView receiveCallsFromCallQueuesText;

    /**
     * Taken from R.id.txtReceiveCallsFromSLG as a ZMDynTextSizeTextView.
     */
    public final ZMDynTextSizeTextView receiveCallsFromSlgText;

    /**
     * Taken from R.id.txtTitle; the same ID name also backs titleText in RingtoneSettingsBinding,
     * with the same ZMDynTextSizeTextView type.
     */
    public final ZMDynTextSizeTextView titleText;

    /**
     * Taken from R.id.txtTitleDirectNumber, which is looked up after txtTitle because the IDs are
     * checked in alphabetical order of their names.
     */
    public final TextView directNumberTitleText;

    /**
     * Taken from R.id.txtTitleVideoGreeting.
     */
    public final TextView videoGreetingTitleText;

    /**
     * Taken from R.id.txtVideoGreeting, the last of the 51 lookups; a layout missing only this
     * view fails after every other lookup has succeeded.
     */
    public final ZMDynTextSizeTextView videoGreetingText;

    /**
     * The inflated root, kept private and exposed through getRoot. bind casts the passed view to
     * LinearLayout without checking and only after every child lookup succeeds, so a root of
     * another class throws ClassCastException at that late point.
     */
    private final LinearLayout root;

    /**
     * Only bind calls this, passing the views in field declaration order. Many parameters share
     * the type TextView or LinearLayout, so swapping two arguments still compiles and silently
     * binds the wrong view; any reordering here must be matched in the call in bind.
     */
    private PhoneCallSettingsBinding(
            LinearLayout root,
            ImageButton backButton,
            LinearLayout diagnosticButton,
            MMCallQueueOptRecyclerView callQueueOptList,
            ZMSettingsCategory autoLiveTranscriptCategory,
            ZMSettingsCategory callControlsCategory,
            ZMSettingsCategory callForwardCategory,
            ZMSettingsCategory locationCategory,
            ZMSettingsCategory receiveCallsFromCallQueuesCategory,
            ZMSettingsCategory receiveCallsFromSlgCategory,
            ZMSettingsCategory videoGreetingCategory,
            ZMCheckedTextView autoLiveTranscriptCheckbox,
            ZMCheckedTextView receiveCallsFromCallQueuesCheckbox,
            ZMCheckedTextView receiveCallsFromSlgCheckbox,
            LinearLayout directContainer,
            LinearLayout areaCodeOption,
            LinearLayout autoLiveTranscriptOption,
            LinearLayout callForwardOption,
            ConstraintLayout callForwardTurnOnStateOption,
            LinearLayout companyNumberOption,
            LinearLayout deleteVideoGreetingOption,
            LinearLayout directNumberOption,
            LinearLayout localDialingOption,
            LinearLayout locationOption,
            LinearLayout receiveCallsFromCallQueuesOption,
            LinearLayout receiveCallsFromSlgOption,
            LinearLayout videoGreetingOption,
            ScrollView optionsPanel,
            ZMIOSStyleTitlebarLayout titleBar,
            ZMSettingsLayout videoGreetingPanel,
            LinearLayout callControlsTitle,
            TextView areaCodeText,
            ZMDynTextSizeTextView autoLiveTranscriptText,
            TextView autoLiveTranscriptTips,
            TextView callForwardStateText,
            TextView callForwardTurnOffText,
            TextView callForwardTurnOnInfoText,
            TextView companyNumberText,
            TextView companyNumberTitleText,
            ZMDynTextSizeTextView deleteVideoGreetingText,
            TextView videoGreetingDescText,
            TextView localDialingText,
            TextView locationDescriptionText,
            TextView locationStateText,
            TextView optOutReasonText,
            TextView pbxTipsText,
            ZMDynTextSizeTextView receiveCallsFromCallQueuesText,
            ZMDynTextSizeTextView receiveCallsFromSlgText,
            ZMDynTextSizeTextView titleText,
            TextView directNumberTitleText,
            TextView videoGreetingTitleText,
            ZMDynTextSizeTextView videoGreetingText) {
        // Assignments map parameters to fields one to one, with no null checks, because bind has
        // already rejected missing views.
        this.root = root;
        this.backButton = backButton;
        this.diagnosticButton = diagnosticButton;
        this.callQueueOptList = callQueueOptList;
        this.autoLiveTranscriptCategory = autoLiveTranscriptCategory;
        this.callControlsCategory = callControlsCategory;
        this.callForwardCategory = callForwardCategory;
        this.locationCategory = locationCategory;
        this.receiveCallsFromCallQueuesCategory = receiveCallsFromCallQueuesCategory;
        this.receiveCallsFromSlgCategory = receiveCallsFromSlgCategory;
        this.videoGreetingCategory = videoGreetingCategory;
        this.autoLiveTranscriptCheckbox = autoLiveTranscriptCheckbox;
        this.receiveCallsFromCallQueuesCheckbox = receiveCallsFromCallQueuesCheckbox;
        this.receiveCallsFromSlgCheckbox = receiveCallsFromSlgCheckbox;
        this.directContainer = directContainer;
        this.areaCodeOption = areaCodeOption;
        this.autoLiveTranscriptOption = autoLiveTranscriptOption;
        this.callForwardOption = callForwardOption;
        this.callForwardTurnOnStateOption = callForwardTurnOnStateOption;
        this.companyNumberOption = companyNumberOption;
        this.deleteVideoGreetingOption = deleteVideoGreetingOption;
        this.directNumberOption = directNumberOption;
        this.localDialingOption = localDialingOption;
        this.locationOption = locationOption;
        this.receiveCallsFromCallQueuesOption = receiveCallsFromCallQueuesOption;
        this.receiveCallsFromSlgOption = receiveCallsFromSlgOption;
        this.videoGreetingOption = videoGreetingOption;
        this.optionsPanel = optionsPanel;
        this.titleBar = titleBar;
        this.videoGreetingPanel = videoGreetingPanel;
        this.callControlsTitle = callControlsTitle;
        this.areaCodeText = areaCodeText;
        this.autoLiveTranscriptText = autoLiveTranscriptText;
        this.autoLiveTranscriptTips = autoLiveTranscriptTips;
        this.callForwardStateText = callForwardStateText;
        this.callForwardTurnOffText = callForwardTurnOffText;
        this.callForwardTurnOnInfoText = callForwardTurnOnInfoText;
        this.companyNumberText = companyNumberText;
        this.companyNumberTitleText = companyNumberTitleText;
        this.deleteVideoGreetingText = deleteVideoGreetingText;
        this.videoGreetingDescText = videoGreetingDescText;
        this.localDialingText = localDialingText;
        this.locationDescriptionText = locationDescriptionText;
        this.locationStateText = locationStateText;
        this.optOutReasonText = optOutReasonText;
        this.pbxTipsText = pbxTipsText;
        this.receiveCallsFromCallQueuesText = receiveCallsFromCallQueuesText;
        this.receiveCallsFromSlgText = receiveCallsFromSlgText;
        this.titleText = titleText;
        this.directNumberTitleText = directNumberTitleText;
        this.videoGreetingTitleText = videoGreetingTitleText;
        this.videoGreetingText = videoGreetingText;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and is not
     * attached; the caller must add getRoot() to a view hierarchy itself.
     */
    public static PhoneCallSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets LayoutParams suited to it, always
     * with false, and attachment is done by the explicit addView below. Passing true for
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    public static PhoneCallSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_intergreated_phone, parent, false);
        // The root is added before bind runs, so if bind then throws, parent already holds the new
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns bind's result directly, so a missing-view exception from bind also comes out of
        // inflate.
        return bind(root);
    }

    /**
     * Checks the IDs in alphabetical order of their resource names, with one nested null check per
     * lookup. id always holds the ID being looked up, so when a lookup returns null the nesting
     * falls through to the throw with id naming that view. For example, if btnBack and
     * btnDiagnoistic are found but callQueueOptList is missing, id is R.id.callQueueOptList when
     * the exception is built.
     */
    public static PhoneCallSettingsBinding bind(View rootView) {
        // Assigned before each lookup instead of being inlined, because the throw at the end reads
        // id to report which view was missing.
        int id = R.id.btnBack;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself; the
        // cast runs before the null check, which works because casting null does not throw.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        // Each success nests the next lookup inside this branch, so views after the first missing
        // one are never searched.
        if (backButton != null) {
            id = R.id.btnDiagnoistic;
            LinearLayout diagnosticButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (diagnosticButton != null) {
                id = R.id.callQueueOptList;
                MMCallQueueOptRecyclerView callQueueOptList = (MMCallQueueOptRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (callQueueOptList != null) {
                    id = R.id.catAutoLiveTranscript;
                    ZMSettingsCategory autoLiveTranscriptCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                    if (autoLiveTranscriptCategory != null) {
                        id = R.id.catCallControls;
                        ZMSettingsCategory callControlsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                        if (callControlsCategory != null) {
                            id = R.id.catCallForward;
                            ZMSettingsCategory callForwardCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                            if (callForwardCategory != null) {
                                id = R.id.catLocation;
                                ZMSettingsCategory locationCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                if (locationCategory != null) {
                                    id = R.id.catReceiveCallsFromCallQueues;
                                    ZMSettingsCategory receiveCallsFromCallQueuesCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                    if (receiveCallsFromCallQueuesCategory != null) {
                                        id = R.id.catReceiveCallsFromSLG;
                                        ZMSettingsCategory receiveCallsFromSlgCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                        if (receiveCallsFromSlgCategory != null) {
                                            id = R.id.catVideoGreeting;
                                            ZMSettingsCategory videoGreetingCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                            if (videoGreetingCategory != null) {
                                                id = R.id.chkAutoLiveTranscript;
                                                ZMCheckedTextView autoLiveTranscriptCheckbox = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (autoLiveTranscriptCheckbox != null) {
                                                    id = R.id.chkReceiveCallsFromCallQueues;
                                                    ZMCheckedTextView receiveCallsFromCallQueuesCheckbox = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (receiveCallsFromCallQueuesCheckbox != null) {
                                                        id = R.id.chkReceiveCallsFromSLG;
                                                        ZMCheckedTextView receiveCallsFromSlgCheckbox = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (receiveCallsFromSlgCheckbox != null) {
                                                            id = R.id.directContainer;
                                                            LinearLayout directContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (directContainer != null) {
                                                                id = R.id.optionAreaCode;
                                                                LinearLayout areaCodeOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (areaCodeOption != null) {
                                                                    id = R.id.optionAutoLiveTranscript;
                                                                    LinearLayout autoLiveTranscriptOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (autoLiveTranscriptOption != null) {
                                                                        id = R.id.optionCallForward;
                                                                        LinearLayout callForwardOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (callForwardOption != null) {
                                                                            id = R.id.optionCallForwardTurnOnState;
                                                                            // A view under R.id.optionCallForwardTurnOnState
                                                                            // that is not a ConstraintLayout fails here with
                                                                            // ClassCastException, not with the missing-view
                                                                            // exception.
                                                                            ConstraintLayout callForwardTurnOnStateOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (callForwardTurnOnStateOption != null) {
                                                                                id = R.id.optionCompanyNumber;
                                                                                LinearLayout companyNumberOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (companyNumberOption != null) {
                                                                                    id = R.id.optionDeleteVideoGreeting;
                                                                                    LinearLayout deleteVideoGreetingOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (deleteVideoGreetingOption != null) {
                                                                                        id = R.id.optionDirectNumber;
                                                                                        LinearLayout directNumberOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (directNumberOption != null) {
                                                                                            id = R.id.optionLocalDialing;
                                                                                            LinearLayout localDialingOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (localDialingOption != null) {
                                                                                                id = R.id.optionLocation;
                                                                                                LinearLayout locationOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (locationOption != null) {
                                                                                                    id = R.id.optionReceiveCallsFromCallQueues;
                                                                                                    LinearLayout receiveCallsFromCallQueuesOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (receiveCallsFromCallQueuesOption != null) {
                                                                                                        id = R.id.optionReceiveCallsFromSLG;
                                                                                                        LinearLayout receiveCallsFromSlgOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (receiveCallsFromSlgOption != null) {
                                                                                                            id = R.id.optionVideoGreeting;
                                                                                                            LinearLayout videoGreetingOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (videoGreetingOption != null) {
                                                                                                                id = R.id.panelOptions;
                                                                                                                // A scrolling container other than ScrollView under
                                                                                                                // R.id.panelOptions would fail at this cast, even
                                                                                                                // though the ID exists.
                                                                                                                ScrollView optionsPanel = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (optionsPanel != null) {
                                                                                                                    id = R.id.panelTitleBar;
                                                                                                                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (titleBar != null) {
                                                                                                                        id = R.id.panelVideoGreeting;
                                                                                                                        ZMSettingsLayout videoGreetingPanel = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (videoGreetingPanel != null) {
                                                                                                                            id = R.id.tvCallControl;
                                                                                                                            // The tv-prefixed ID is cast to LinearLayout here,
                                                                                                                            // matching the field type of callControlsTitle.
                                                                                                                            LinearLayout callControlsTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (callControlsTitle != null) {
                                                                                                                                id = R.id.txtAreaCode;
                                                                                                                                TextView areaCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (areaCodeText != null) {
                                                                                                                                    id = R.id.txtAutoLiveTranscript;
                                                                                                                                    ZMDynTextSizeTextView autoLiveTranscriptText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (autoLiveTranscriptText != null) {
                                                                                                                                        id = R.id.txtAutoLiveTranscriptTips;
                                                                                                                                        TextView autoLiveTranscriptTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (autoLiveTranscriptTips != null) {
                                                                                                                                            id = R.id.txtCallForwardState;
                                                                                                                                            TextView callForwardStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (callForwardStateText != null) {
                                                                                                                                                id = R.id.txtCallForwardTurnOff;
                                                                                                                                                TextView callForwardTurnOffText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (callForwardTurnOffText != null) {
                                                                                                                                                    id = R.id.txtCallForwardTurnOnInfo;
                                                                                                                                                    TextView callForwardTurnOnInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (callForwardTurnOnInfoText != null) {
                                                                                                                                                        id = R.id.txtCompanyNumber;
                                                                                                                                                        TextView companyNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (companyNumberText != null) {
                                                                                                                                                            id = R.id.txtCompanyNumberTitle;
                                                                                                                                                            TextView companyNumberTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (companyNumberTitleText != null) {
                                                                                                                                                                id = R.id.txtDeleteVideoGreeting;
                                                                                                                                                                ZMDynTextSizeTextView deleteVideoGreetingText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (deleteVideoGreetingText != null) {
                                                                                                                                                                    id = R.id.txtDescVideoGreeting;
                                                                                                                                                                    TextView videoGreetingDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (videoGreetingDescText != null) {
                                                                                                                                                                        id = R.id.txtLocalDialing;
                                                                                                                                                                        TextView localDialingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (localDialingText != null) {
                                                                                                                                                                            id = R.id.txtLocationDescription;
                                                                                                                                                                            TextView locationDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (locationDescriptionText != null) {
                                                                                                                                                                                id = R.id.txtLocationState;
                                                                                                                                                                                TextView locationStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (locationStateText != null) {
                                                                                                                                                                                    id = R.id.txtOptOutReason;
                                                                                                                                                                                    TextView optOutReasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (optOutReasonText != null) {
                                                                                                                                                                                        id = R.id.txtPBXTips;
                                                                                                                                                                                        TextView pbxTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (pbxTipsText != null) {
                                                                                                                                                                                            id = R.id.txtReceiveCallsFromCallQueues;
                                                                                                                                                                                            ZMDynTextSizeTextView receiveCallsFromCallQueuesText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (receiveCallsFromCallQueuesText != null) {
                                                                                                                                                                                                id = R.id.txtReceiveCallsFromSLG;
                                                                                                                                                                                                ZMDynTextSizeTextView receiveCallsFromSlgText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (receiveCallsFromSlgText != null) {
                                                                                                                                                                                                    id = R.id.txtTitle;
                                                                                                                                                                                                    ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (titleText != null) {
                                                                                                                                                                                                        id = R.id.txtTitleDirectNumber;
                                                                                                                                                                                                        TextView directNumberTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (directNumberTitleText != null) {
                                                                                                                                                                                                            id = R.id.txtTitleVideoGreeting;
                                                                                                                                                                                                            TextView videoGreetingTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (videoGreetingTitleText != null) {
                                                                                                                                                                                                                id = R.id.txtVideoGreeting;
                                                                                                                                                                                                                // Final lookup; control reaches the constructor only
                                                                                                                                                                                                                // when this one also returns a view.
                                                                                                                                                                                                                ZMDynTextSizeTextView videoGreetingText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (videoGreetingText != null) {
                                                                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                                                                    // exactly. This is the only place an instance is
                                                                                                                                                                                                                    // created, which is what guarantees its fields are
                                                                                                                                                                                                                    // non-null.
                                                                                                                                                                                                                    return new PhoneCallSettingsBinding((LinearLayout) rootView, backButton, diagnosticButton, callQueueOptList, autoLiveTranscriptCategory, callControlsCategory, callForwardCategory, locationCategory, receiveCallsFromCallQueuesCategory, receiveCallsFromSlgCategory, videoGreetingCategory, autoLiveTranscriptCheckbox, receiveCallsFromCallQueuesCheckbox, receiveCallsFromSlgCheckbox, directContainer, areaCodeOption, autoLiveTranscriptOption, callForwardOption, callForwardTurnOnStateOption, companyNumberOption, deleteVideoGreetingOption, directNumberOption, localDialingOption, locationOption, receiveCallsFromCallQueuesOption, receiveCallsFromSlgOption, videoGreetingOption, optionsPanel, titleBar, videoGreetingPanel, callControlsTitle, areaCodeText, autoLiveTranscriptText, autoLiveTranscriptTips, callForwardStateText, callForwardTurnOffText, callForwardTurnOnInfoText, companyNumberText, companyNumberTitleText, deleteVideoGreetingText, videoGreetingDescText, localDialingText, locationDescriptionText, locationStateText, optOutReasonText, pbxTipsText, receiveCallsFromCallQueuesText, receiveCallsFromSlgText, titleText, directNumberTitleText, videoGreetingTitleText, videoGreetingText);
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

        // Reached only after some lookup returned null. getResourceName turns id into a
        // package:type/entry string for the message, and throws Resources.NotFoundException
        // instead if the ID is not in the resources. Callers that handle a failed bind or inflate
        // must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the same root that
     * was passed to bind without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

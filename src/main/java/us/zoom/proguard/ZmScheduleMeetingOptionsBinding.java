/*
 * Gives typed access to the child views of the schedule-meeting options layout. inflate builds
 * that layout from R.layout.zm_schedule_meeting_options, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each child by resource ID and hands the root plus every
 * child to the private constructor, which stores them in final fields. Every child is required:
 * the first ID that cannot be found stops the lookups and raises a NullPointerException naming
 * that ID. bind and the constructor only gather references and change no view state.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.schedule.ZMMeetingSecurityOptionLayout;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmScheduleMeetingOptionsBinding implements ViewBinding {
    /**
     * This is the inflated root itself, kept private and exposed through getRoot. bind casts the
     * view it receives to LinearLayout, so the layout's root element must be a LinearLayout or a
     * subclass of it, or bind fails with ClassCastException before the constructor runs.
     */
    private final LinearLayout rootView;
    /**
     * The public fields below are declared in the same order as the constructor parameters that
     * fill them. All are final and assigned once, so a binding cannot be repointed at other views
     * later; to bind a different view tree, call bind again and use the new binding. This field
     * comes from the ID chkAltHostEditPoll and is the first child argument in both the constructor
     * and bind's call.
     */
    public final ZMCheckedTextView altHostEditPoll;
    /**
     * Filled from the view with ID txtAdditionalData, which bind keeps in a local named
     * optionsText. The local's name differs from this field's, so trace the value by its position
     * in the constructor call, where it is the second argument after the root.
     */
    public final ZMCommonTextView additionalDataText;
    public final ZMCommonTextView advancedOptionsText;
    /**
     * One of two ImageView fields, found by imgAudioMore. The other, recordMoreImage, comes from
     * imgRecordMore. They are the imageView and imageView2 constructor parameters, in that order,
     * and swapping them would still compile.
     */
    public final ImageView audioMoreImage;
    public final ZMCommonTextView audioOptionText;
    public final ZMCheckedTextView attendeeVideo;
    public final ZMCheckedTextView audioWaterMark;
    public final ZMCheckedTextView autoRecording;
    public final ZMCommonTextView alterHostText;
    public final ZMCommonTextView approveOrBlockText;
    public final ZMCheckedTextView enableCnMeeting;
    public final ZMCheckedTextView enableQa;
    /**
     * The only EditText field in the binding, found by the ID edt3rdPartyAudioInfo, whose spelling
     * differs from the field name.
     */
    public final EditText thirdPartyAudioInfo;
    /**
     * Bound to the resource ID spelled chkFoucsMode, and optionFocusMode is bound to
     * optionFoucsMode. Searching the layout for the field names will not find these views; the IDs
     * in bind must match the layout exactly as it spells them.
     */
    public final ZMCheckedTextView focusMode;
    public final ZMCheckedTextView hostVideo;
    public final ZMCheckedTextView languageInterpretation;
    /**
     * Found by chkPmiEnableJBH, and optionPmiEnableJbh by optionPmiEnableJBH. The capitalization
     * of these IDs differs from the field names, and resource IDs are matched exactly, so copy
     * them as written when editing the lookups.
     */
    public final ZMCheckedTextView pmiEnableJbh;
    public final ZMCheckedTextView publicCalendar;
    public final ZMCheckedTextView slInterpretation;
    /**
     * Comes from txtRecordLocationDesc. It is passed to the constructor before dialInDescText
     * (from txtDialInDesc), although bind looks it up after that view, so constructor order and
     * lookup order must not be confused.
     */
    public final ZMCommonTextView recordLocationDescText;
    public final ZMCommonTextView dialInDescText;
    public final ImageView recordMoreImage;
    public final ZMCheckedTextView requestUnmuteCheck;
    /**
     * Found by ID zmOptionRequestUnmute, while requestUnmuteCheck comes from zmChkRequestUnmute.
     * Both are looked up near the end of bind, after every txt ID, which matches the ID-name order
     * the lookups follow.
     */
    public final LinearLayout requestUnmuteOption;
    public final ZMCommonTextView oneTimeJbhStatusText;
    /**
     * Each option-prefixed LinearLayout field is filled from the ID of the same name, apart from
     * the spellings noted on focusMode, pmiEnableJbh and optionThirdPartyAudioInfo. They occupy
     * linearLayout3 through linearLayout21 in the constructor, in the order declared here.
     */
    public final LinearLayout optionAdditional;
    public final LinearLayout optionAttendeeVideo;
    public final LinearLayout optionAllowAltHostEditPoll;
    public final LinearLayout optionAudioWaterMark;
    public final LinearLayout optionAudio;
    public final LinearLayout optionAlterHost;
    public final LinearLayout optionAutoRecording;
    public final LinearLayout optionApproveOrBlock;
    public final LinearLayout optionEnableCnMeeting;
    public final LinearLayout optionEnableQa;
    /**
     * Comes from the ID option3rdPartyAudioInfo, whose spelling differs from this field name.
     */
    public final LinearLayout optionThirdPartyAudioInfo;
    public final LinearLayout optionFocusMode;
    public final LinearLayout optionHostVideo;
    public final LinearLayout optionOneTimeJbh;
    public final LinearLayout optionLanguageInterpretation;
    public final LinearLayout optionPmiEnableJbh;
    public final LinearLayout optionPublicCalendar;
    public final LinearLayout optionSlInterpretation;
    public final LinearLayout optionRecordLocation;
    /**
     * Comes from txtScheduleFor. It and optionScheduleFor (from optionScheduleFor) are adjacent
     * constructor arguments of different types, a text view and then a LinearLayout, so a swap
     * between those two would not compile.
     */
    public final ZMCommonTextView scheduleForText;
    public final LinearLayout optionScheduleFor;
    public final ZMCommonTextView templateDataText;
    public final LinearLayout optionTemplate;
    /**
     * A RecyclerView subclass found by ID zmTrackingField. The binding only locates it and sets no
     * adapter or layout manager on it.
     */
    public final ZMRecyclerView trackingField;
    /**
     * Found by ID zmMeetingSecurityOptions. Its declared type is a custom layout class, so the
     * view at that ID must be of that class. Otherwise bind fails with ClassCastException at the
     * point where the lookup result is assigned, not with the missing-view message.
     */
    public final ZMMeetingSecurityOptionLayout meetingSecurityOptions;

    /**
     * Only bind calls this private constructor, passing the root first and then each child in
     * field-declaration order. Many parameters share a type: there are thirteen ZMCheckedTextView
     * parameters, and twenty-three LinearLayout parameters counting the root. Swapping two
     * same-typed arguments therefore still compiles but wires a field to the wrong view, so check
     * the order against the field list whenever a view is added or removed.
     */
    private ZmScheduleMeetingOptionsBinding(LinearLayout linearLayout, ZMCheckedTextView checkedTextView,
                                            ZMCommonTextView commonTextView, ZMCommonTextView commonTextView2,
                                            ImageView imageView, ZMCommonTextView commonTextView3,
                                            ZMCheckedTextView checkedTextView2, ZMCheckedTextView checkedTextView3,
                                            ZMCheckedTextView checkedTextView4, ZMCommonTextView commonTextView4,
                                            ZMCommonTextView commonTextView5, ZMCheckedTextView checkedTextView5,
                                            ZMCheckedTextView checkedTextView6, EditText editText,
                                            ZMCheckedTextView checkedTextView7, ZMCheckedTextView checkedTextView8,
                                            ZMCheckedTextView checkedTextView9, ZMCheckedTextView checkedTextView10,
                                            ZMCheckedTextView checkedTextView11, ZMCheckedTextView checkedTextView12,
                                            ZMCommonTextView commonTextView6, ZMCommonTextView commonTextView7,
                                            ImageView imageView2, ZMCheckedTextView checkedTextView13,
                                            LinearLayout linearLayout2, ZMCommonTextView commonTextView8,
                                            LinearLayout linearLayout3, LinearLayout linearLayout4,
                                            LinearLayout linearLayout5, LinearLayout linearLayout6,
                                            LinearLayout linearLayout7, LinearLayout linearLayout8,
                                            LinearLayout linearLayout9, LinearLayout linearLayout10,
                                            LinearLayout linearLayout11, LinearLayout linearLayout12,
                                            LinearLayout linearLayout13, LinearLayout linearLayout14,
                                            LinearLayout linearLayout15, LinearLayout linearLayout16,
                                            LinearLayout linearLayout17, LinearLayout linearLayout18,
                                            LinearLayout linearLayout19, LinearLayout linearLayout20,
                                            LinearLayout linearLayout21, ZMCommonTextView commonTextView9,
                                            LinearLayout linearLayout22, ZMCommonTextView commonTextView10,
                                            LinearLayout linearLayout23, ZMRecyclerView zMRecyclerView,
                                            ZMMeetingSecurityOptionLayout zMMeetingSecurityOptionLayout) {
        // Each assignment copies one parameter into one field without checks. bind rejects any
        // missing view before calling here, so none of these values are null on that path.
        rootView = linearLayout;
        altHostEditPoll = checkedTextView;
        additionalDataText = commonTextView;
        advancedOptionsText = commonTextView2;
        audioMoreImage = imageView;
        audioOptionText = commonTextView3;
        attendeeVideo = checkedTextView2;
        audioWaterMark = checkedTextView3;
        autoRecording = checkedTextView4;
        alterHostText = commonTextView4;
        approveOrBlockText = commonTextView5;
        enableCnMeeting = checkedTextView5;
        enableQa = checkedTextView6;
        thirdPartyAudioInfo = editText;
        focusMode = checkedTextView7;
        hostVideo = checkedTextView8;
        languageInterpretation = checkedTextView9;
        pmiEnableJbh = checkedTextView10;
        publicCalendar = checkedTextView11;
        slInterpretation = checkedTextView12;
        recordLocationDescText = commonTextView6;
        dialInDescText = commonTextView7;
        recordMoreImage = imageView2;
        requestUnmuteCheck = checkedTextView13;
        // requestUnmuteOption takes linearLayout2, the first LinearLayout after the root, while
        // the option-prefixed fields start at linearLayout3. The parameter numbering follows
        // position only and says nothing about which ID the view came from.
        requestUnmuteOption = linearLayout2;
        oneTimeJbhStatusText = commonTextView8;
        optionAdditional = linearLayout3;
        optionAttendeeVideo = linearLayout4;
        optionAllowAltHostEditPoll = linearLayout5;
        optionAudioWaterMark = linearLayout6;
        optionAudio = linearLayout7;
        optionAlterHost = linearLayout8;
        optionAutoRecording = linearLayout9;
        optionApproveOrBlock = linearLayout10;
        optionEnableCnMeeting = linearLayout11;
        optionEnableQa = linearLayout12;
        optionThirdPartyAudioInfo = linearLayout13;
        optionFocusMode = linearLayout14;
        optionHostVideo = linearLayout15;
        optionOneTimeJbh = linearLayout16;
        optionLanguageInterpretation = linearLayout17;
        optionPmiEnableJbh = linearLayout18;
        optionPublicCalendar = linearLayout19;
        optionSlInterpretation = linearLayout20;
        optionRecordLocation = linearLayout21;
        this.scheduleForText = commonTextView9;
        optionScheduleFor = linearLayout22;
        templateDataText = commonTextView10;
        // optionTemplate takes linearLayout23, the last LinearLayout parameter. templateDataText,
        // just before it, is the tenth and last ZMCommonTextView.
        optionTemplate = linearLayout23;
        trackingField = zMRecyclerView;
        // The last argument. Once it is stored every field is set, so getRoot and all public
        // fields are usable as soon as the constructor returns.
        meetingSecurityOptions = zMMeetingSecurityOptionLayout;
    }

    /**
     * Inflates without a parent. The inflater therefore builds no parent-specific layout
     * parameters for the root, and the root is not attached, so the caller places it in a view
     * hierarchy itself.
     */
    @NonNull
    public static ZmScheduleMeetingOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the attach branch in the
        // three-argument overload is never taken on this path.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the options layout and binds it. When attachToParent is true, viewGroup is
     * dereferenced to add the root, so a non-null parent must be passed in that case.
     */
    @NonNull
    public static ZmScheduleMeetingOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters
        // suited to that parent from the root's XML attributes without attaching yet. It also
        // makes inflate return the layout's own root rather than the parent.
        View root = layoutInflater.inflate(R.layout.zm_schedule_meeting_options, viewGroup, false);
        // Attaching by hand after inflation keeps root pointing at the layout's LinearLayout,
        // which bind needs for its cast and lookups. If attachToParent were passed straight to
        // inflate, the returned view would be the parent and bind would run on the wrong view.
        if (attachToParent) {
            // addView with no explicit parameters reuses the layout parameters the inflater set on
            // root in the step above, so the root's XML layout attributes take effect in the
            // parent.
            viewGroup.addView(root);
        }
        // bind runs after any attach, so a missing child view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding over a root view inflated elsewhere. Each lookup result is checked for null
     * before the next lookup runs, so the first missing view ends the search; later views are not
     * searched, and only that one ID is reported. A view found at the right ID but of another
     * class fails differently, with ClassCastException, because the generic lookup result is cast
     * to the local's declared type on assignment.
     */
    @NonNull
    public static ZmScheduleMeetingOptionsBinding bind(@NonNull View rootView) {
            // id is reassigned just before every lookup and never after a failure. When a null
            // sends control out of the nesting, id still holds the ID that was not found, and the
            // error path at the end reads it from here.
            int id = R.id.chkAltHostEditPoll;
            // ViewBindings.findChildViewById searches below rootView by ID and returns null when
            // nothing matches. It is generic, so the declared type of the receiving local decides
            // what the result is cast to.
            ZMCheckedTextView altHostEditPoll = ViewBindings.findChildViewById(rootView, id);
            // Every guard in this chain has the same shape. On null, all remaining lookups are
            // skipped and control drops through every enclosing block to the error path. On
            // success, the next ID is tried one level deeper.
            if (altHostEditPoll != null) {
                id = R.id.chkAttendeeVideo;
                ZMCheckedTextView attendeeVideo = ViewBindings.findChildViewById(rootView, id);
                if (attendeeVideo != null) {
                    id = R.id.chkAudioWaterMark;
                    ZMCheckedTextView audioWaterMark = ViewBindings.findChildViewById(rootView, id);
                    if (audioWaterMark != null) {
                        id = R.id.chkAutoRecording;
                        ZMCheckedTextView autoRecording = ViewBindings.findChildViewById(rootView, id);
                        if (autoRecording != null) {
                            id = R.id.chkEnableCNMeeting;
                            ZMCheckedTextView enableCnMeeting = ViewBindings.findChildViewById(rootView, id);
                            if (enableCnMeeting != null) {
                                id = R.id.chkEnableQA;
                                ZMCheckedTextView enableQa = ViewBindings.findChildViewById(rootView, id);
                                if (enableQa != null) {
                                    id = R.id.chkFoucsMode;
                                    ZMCheckedTextView focusMode = ViewBindings.findChildViewById(rootView, id);
                                    if (focusMode != null) {
                                        id = R.id.chkHostVideo;
                                        ZMCheckedTextView hostVideo = ViewBindings.findChildViewById(rootView, id);
                                        if (hostVideo != null) {
                                            id = R.id.chkLanguageInterpretation;
                                            ZMCheckedTextView languageInterpretation = ViewBindings.findChildViewById(rootView, id);
                                            if (languageInterpretation != null) {
                                                id = R.id.chkPmiEnableJBH;
                                                ZMCheckedTextView pmiEnableJbh = ViewBindings.findChildViewById(rootView, id);
                                                if (pmiEnableJbh != null) {
                                                    id = R.id.chkPublicCalendar;
                                                    ZMCheckedTextView publicCalendar = ViewBindings.findChildViewById(rootView, id);
                                                    if (publicCalendar != null) {
                                                        id = R.id.chkSLInterpretation;
                                                        ZMCheckedTextView slInterpretation = ViewBindings.findChildViewById(rootView, id);
                                                        if (slInterpretation != null) {
                                                            // The lookups run in the ASCII order of their ID
                                                            // names: chk, then edt, img, option, tv, txt and
                                                            // finally zm. That order decides which missing ID is
                                                            // reported first, so place a new lookup by its ID
                                                            // name to keep it.
                                                            id = R.id.edt3rdPartyAudioInfo;
                                                            EditText thirdPartyAudioInfo = ViewBindings.findChildViewById(rootView, id);
                                                            if (thirdPartyAudioInfo != null) {
                                                                id = R.id.imgAudioMore;
                                                                ImageView audioMoreImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (audioMoreImage != null) {
                                                                    id = R.id.imgRecordMore;
                                                                    ImageView recordMoreImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (recordMoreImage != null) {
                                                                        id = R.id.option3rdPartyAudioInfo;
                                                                        LinearLayout optionThirdPartyAudioInfo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (optionThirdPartyAudioInfo != null) {
                                                                            id = R.id.optionAdditional;
                                                                            LinearLayout optionAdditional = ViewBindings.findChildViewById(rootView, id);
                                                                            if (optionAdditional != null) {
                                                                                id = R.id.optionAllowAltHostEditPoll;
                                                                                LinearLayout optionAllowAltHostEditPoll = ViewBindings.findChildViewById(rootView, id);
                                                                                if (optionAllowAltHostEditPoll != null) {
                                                                                    id = R.id.optionAlterHost;
                                                                                    LinearLayout optionAlterHost = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (optionAlterHost != null) {
                                                                                        id = R.id.optionApproveOrBlock;
                                                                                        LinearLayout optionApproveOrBlock = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (optionApproveOrBlock != null) {
                                                                                            id = R.id.optionAttendeeVideo;
                                                                                            LinearLayout optionAttendeeVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (optionAttendeeVideo != null) {
                                                                                                id = R.id.optionAudio;
                                                                                                LinearLayout optionAudio = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (optionAudio != null) {
                                                                                                    id = R.id.optionAudioWaterMark;
                                                                                                    LinearLayout optionAudioWaterMark = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (optionAudioWaterMark != null) {
                                                                                                        id = R.id.optionAutoRecording;
                                                                                                        LinearLayout optionAutoRecording = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (optionAutoRecording != null) {
                                                                                                            id = R.id.optionEnableCNMeeting;
                                                                                                            LinearLayout optionEnableCnMeeting = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (optionEnableCnMeeting != null) {
                                                                                                                id = R.id.optionEnableQA;
                                                                                                                LinearLayout optionEnableQa = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (optionEnableQa != null) {
                                                                                                                    id = R.id.optionFoucsMode;
                                                                                                                    LinearLayout optionFocusMode = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (optionFocusMode != null) {
                                                                                                                        id = R.id.optionHostVideo;
                                                                                                                        LinearLayout optionHostVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (optionHostVideo != null) {
                                                                                                                            id = R.id.optionLanguageInterpretation;
                                                                                                                            LinearLayout optionLanguageInterpretation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (optionLanguageInterpretation != null) {
                                                                                                                                id = R.id.optionOneTimeJbh;
                                                                                                                                LinearLayout optionOneTimeJbh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (optionOneTimeJbh != null) {
                                                                                                                                    id = R.id.optionPmiEnableJBH;
                                                                                                                                    LinearLayout optionPmiEnableJbh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (optionPmiEnableJbh != null) {
                                                                                                                                        id = R.id.optionPublicCalendar;
                                                                                                                                        LinearLayout optionPublicCalendar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (optionPublicCalendar != null) {
                                                                                                                                            id = R.id.optionRecordLocation;
                                                                                                                                            LinearLayout optionRecordLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (optionRecordLocation != null) {
                                                                                                                                                // In that ordering optionSLInterpretation precedes
                                                                                                                                                // optionScheduleFor, because uppercase L has a lower
                                                                                                                                                // character code than lowercase c.
                                                                                                                                                id = R.id.optionSLInterpretation;
                                                                                                                                                LinearLayout optionSlInterpretation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (optionSlInterpretation != null) {
                                                                                                                                                    id = R.id.optionScheduleFor;
                                                                                                                                                    LinearLayout optionScheduleFor = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (optionScheduleFor != null) {
                                                                                                                                                        id = R.id.optionTemplate;
                                                                                                                                                        LinearLayout optionTemplate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (optionTemplate != null) {
                                                                                                                                                            // tvAdvancedOptions is the only ID here with the tv
                                                                                                                                                            // prefix. Its view goes into advancedOptionsText,
                                                                                                                                                            // the third argument after the root in the
                                                                                                                                                            // constructor call, not among the later text-view
                                                                                                                                                            // arguments.
                                                                                                                                                            id = R.id.tvAdvancedOptions;
                                                                                                                                                            ZMCommonTextView advancedOptionsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (advancedOptionsText != null) {
                                                                                                                                                                id = R.id.txtAdditionalData;
                                                                                                                                                                ZMCommonTextView optionsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (optionsText != null) {
                                                                                                                                                                    id = R.id.txtAlterHost;
                                                                                                                                                                    ZMCommonTextView alterHostText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (alterHostText != null) {
                                                                                                                                                                        id = R.id.txtApproveOrBlock;
                                                                                                                                                                        ZMCommonTextView approveOrBlockText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (approveOrBlockText != null) {
                                                                                                                                                                            id = R.id.txtAudioOption;
                                                                                                                                                                            ZMCommonTextView audioOptionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (audioOptionText != null) {
                                                                                                                                                                                id = R.id.txtDialInDesc;
                                                                                                                                                                                // Worked case: if the layout lacked txtDialInDesc,
                                                                                                                                                                                // every lookup from chkAltHostEditPoll through
                                                                                                                                                                                // txtAudioOption would succeed and this one would
                                                                                                                                                                                // return null. id would still equal
                                                                                                                                                                                // R.id.txtDialInDesc, and the exception would name
                                                                                                                                                                                // that ID even if later IDs were missing too.
                                                                                                                                                                                ZMCommonTextView dialInDescText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (dialInDescText != null) {
                                                                                                                                                                                    id = R.id.txtOneTimeJbhStatus;
                                                                                                                                                                                    ZMCommonTextView oneTimeJbhStatusText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (oneTimeJbhStatusText != null) {
                                                                                                                                                                                        id = R.id.txtRecordLocationDesc;
                                                                                                                                                                                        ZMCommonTextView recordLocationDescText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (recordLocationDescText != null) {
                                                                                                                                                                                            id = R.id.txtScheduleFor;
                                                                                                                                                                                            ZMCommonTextView scheduleForText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (scheduleForText != null) {
                                                                                                                                                                                                id = R.id.txtTemplateData;
                                                                                                                                                                                                ZMCommonTextView templateDataText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (templateDataText != null) {
                                                                                                                                                                                                    // The zm-prefixed IDs come last. requestUnmuteCheck
                                                                                                                                                                                                    // found here and requestUnmuteOption found two
                                                                                                                                                                                                    // lookups later become adjacent constructor
                                                                                                                                                                                                    // arguments.
                                                                                                                                                                                                    id = R.id.zmChkRequestUnmute;
                                                                                                                                                                                                    ZMCheckedTextView requestUnmuteCheck = ViewBindings
                                                                                                                                                                                                            .findChildViewById(rootView, id);
                                                                                                                                                                                                    if (requestUnmuteCheck != null) {
                                                                                                                                                                                                        id = R.id.zmMeetingSecurityOptions;
                                                                                                                                                                                                        ZMMeetingSecurityOptionLayout meetingSecurityOptions = ViewBindings
                                                                                                                                                                                                                .findChildViewById(rootView, id);
                                                                                                                                                                                                        if (meetingSecurityOptions != null) {
                                                                                                                                                                                                            id = R.id.zmOptionRequestUnmute;
                                                                                                                                                                                                            LinearLayout requestUnmuteOption = ViewBindings
                                                                                                                                                                                                                    .findChildViewById(rootView, id);
                                                                                                                                                                                                            if (requestUnmuteOption != null) {
                                                                                                                                                                                                                // The final lookup. Only when this one is also
                                                                                                                                                                                                                // non-null does bind construct the binding, so every
                                                                                                                                                                                                                // field of a binding returned by bind is non-null.
                                                                                                                                                                                                                id = R.id.zmTrackingField;
                                                                                                                                                                                                                ZMRecyclerView trackingField = ViewBindings
                                                                                                                                                                                                                        .findChildViewById(rootView, id);
                                                                                                                                                                                                                if (trackingField != null) {
                                                                                                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                                                                                                    // order, which is the field order, not the lookup
                                                                                                                                                                                                                    // order above. For example, altHostEditPoll is first
                                                                                                                                                                                                                    // in both, but optionsText, from txtAdditionalData,
                                                                                                                                                                                                                    // comes second here although it was the
                                                                                                                                                                                                                    // thirty-eighth lookup. The cast of rootView to
                                                                                                                                                                                                                    // LinearLayout happens only on this success path.
                                                                                                                                                                                                                    return new ZmScheduleMeetingOptionsBinding((LinearLayout) rootView, altHostEditPoll,
                                                                                                                                                                                                                            optionsText, advancedOptionsText, audioMoreImage, audioOptionText,
                                                                                                                                                                                                                            attendeeVideo, audioWaterMark, autoRecording, alterHostText,
                                                                                                                                                                                                                            approveOrBlockText, enableCnMeeting, enableQa, thirdPartyAudioInfo,
                                                                                                                                                                                                                            focusMode, hostVideo, languageInterpretation, pmiEnableJbh,
                                                                                                                                                                                                                            publicCalendar, slInterpretation, recordLocationDescText, dialInDescText,
                                                                                                                                                                                                                            recordMoreImage, requestUnmuteCheck, requestUnmuteOption, oneTimeJbhStatusText,
                                                                                                                                                                                                                            optionAdditional, optionAttendeeVideo, optionAllowAltHostEditPoll, optionAudioWaterMark,
                                                                                                                                                                                                                            optionAudio, optionAlterHost, optionAutoRecording, optionApproveOrBlock,
                                                                                                                                                                                                                            optionEnableCnMeeting, optionEnableQa, optionThirdPartyAudioInfo, optionFocusMode,
                                                                                                                                                                                                                            optionHostVideo, optionOneTimeJbh, optionLanguageInterpretation, optionPmiEnableJbh,
                                                                                                                                                                                                                            optionPublicCalendar, optionSlInterpretation, optionRecordLocation, scheduleForText,
                                                                                                                                                                                                                            optionScheduleFor, templateDataText, optionTemplate, trackingField,
                                                                                                                                                                                                                            meetingSecurityOptions);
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
        // Reached only when some lookup returned null, because every success path returns above.
        // getResourceName turns the numeric id into its full resource name in the
        // package:type/entry form, so the message shows a readable ID name rather than a number.
        // It throws Resources.NotFoundException instead if the id is not found in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the ID name. inflate does not
        // catch it, so it reaches inflate's caller, after any attach to the parent has already
        // happened.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same LinearLayout that was passed to bind, whether or not inflate attached it to
     * a parent.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

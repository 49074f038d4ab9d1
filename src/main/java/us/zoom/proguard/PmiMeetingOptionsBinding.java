/*
 * Inflates the zm_pmi_meeting_options layout, or wraps one already inflated, and exposes its root
 * LinearLayout and 38 required child views as final fields. Both inflate overloads end in bind.
 * bind looks up each child by id beneath the root in a fixed sequence. It either passes them all
 * to the private constructor or throws a NullPointerException naming the first id not found. The
 * binding keeps no state beyond these references and does no lookups once built, so views replaced
 * later are not reflected in the fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.schedule.ZMMeetingSecurityOptionLayout;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PmiMeetingOptionsBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. bind casts the inflated root to LinearLayout, so the
     * layout's top element must be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The nine check-prefixed fields are bound to ids that start with chk instead; for example,
     * checkAltHostEditPoll comes from R.id.chkAltHostEditPoll. Searching the layout for a field
     * name will therefore not find its id.
     */
    @NonNull
    public final ZMCheckedTextView checkAltHostEditPoll;

    @NonNull
    public final ZMCheckedTextView checkAttendeeVideo;

    @NonNull
    public final ZMCheckedTextView checkAudioWaterMark;

    @NonNull
    public final ZMCheckedTextView checkAutoRecording;

    @NonNull
    public final ZMCheckedTextView checkEnableCNMeeting;

    @NonNull
    public final ZMCheckedTextView checkEnableQA;

    @NonNull
    public final ZMCheckedTextView checkFoucsMode;

    @NonNull
    public final ZMCheckedTextView checkHostVideo;

    @NonNull
    public final ZMCheckedTextView checkPmiEnableJBH;

    /**
     * Typed as the platform EditText, unlike the ZM-prefixed text views around it. bind assigns
     * the view carrying R.id.edt3rdPartyAudioInfo to this type, so that view must be an EditText
     * or a subclass.
     */
    @NonNull
    public final EditText edt3rdPartyAudioInfo;

    /**
     * imgAudioMore and imgRecordMore are the only ImageView fields, and bind fills them from ids
     * with the same names.
     */
    @NonNull
    public final ImageView imgAudioMore;

    @NonNull
    public final ImageView imgRecordMore;

    /**
     * Fifteen fields from option3rdPartyAudioInfo to optionRecordLocation are LinearLayout, as are
     * zmOptionRequestUnmute and the root. The type casts cannot tell these apart, so a swapped id
     * in this group binds without error and simply yields the other row.
     */
    @NonNull
    public final LinearLayout option3rdPartyAudioInfo;

    @NonNull
    public final LinearLayout optionAdditional;

    @NonNull
    public final LinearLayout optionAllowAltHostEditPoll;

    @NonNull
    public final LinearLayout optionAlterHost;

    @NonNull
    public final LinearLayout optionApproveOrBlock;

    @NonNull
    public final LinearLayout optionAttendeeVideo;

    @NonNull
    public final LinearLayout optionAudio;

    @NonNull
    public final LinearLayout optionAudioWaterMark;

    @NonNull
    public final LinearLayout optionAutoRecording;

    @NonNull
    public final LinearLayout optionEnableCNMeeting;

    @NonNull
    public final LinearLayout optionEnableQA;

    @NonNull
    public final LinearLayout optionFoucsMode;

    @NonNull
    public final LinearLayout optionHostVideo;

    @NonNull
    public final LinearLayout optionPmiEnableJBH;

    @NonNull
    public final LinearLayout optionRecordLocation;

    /**
     * tvAdvancedOptions and the six txt-prefixed fields share the ZMCommonTextView type, and each
     * of these field names matches its id exactly.
     */
    @NonNull
    public final ZMCommonTextView tvAdvancedOptions;

    @NonNull
    public final ZMCommonTextView txtAdditionalData;

    @NonNull
    public final ZMCommonTextView txtAlterHost;

    @NonNull
    public final ZMCommonTextView txtApproveOrBlock;

    @NonNull
    public final ZMCommonTextView txtAudioOption;

    @NonNull
    public final ZMCommonTextView txtDialInDesc;

    @NonNull
    public final ZMCommonTextView txtRecordLocationDesc;

    /**
     * The tenth ZMCheckedTextView field. Unlike the nine check-prefixed fields, its name and its
     * id match.
     */
    @NonNull
    public final ZMCheckedTextView zmChkRequestUnmute;

    /**
     * Bound as one view. Its own children are not looked up by this binding, so anything inside it
     * has to be reached through this reference.
     */
    @NonNull
    public final ZMMeetingSecurityOptionLayout zmMeetingSecurityOptions;

    @NonNull
    public final LinearLayout zmOptionRequestUnmute;

    /**
     * A ZMRecyclerView bound like any other child. This binding sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final ZMRecyclerView zmTrackingField;

    /**
     * Private, so only bind constructs the binding, after all 38 lookups succeed. The 39 arguments
     * are positional and many share a type, so reordering same-typed parameters or arguments
     * compiles yet puts the wrong view in a field.
     */
    private PmiMeetingOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView checkAltHostEditPoll,
            @NonNull ZMCheckedTextView checkAttendeeVideo,
            @NonNull ZMCheckedTextView checkAudioWaterMark,
            @NonNull ZMCheckedTextView checkAutoRecording,
            @NonNull ZMCheckedTextView checkEnableCNMeeting,
            @NonNull ZMCheckedTextView checkEnableQA,
            @NonNull ZMCheckedTextView checkFoucsMode,
            @NonNull ZMCheckedTextView checkHostVideo,
            @NonNull ZMCheckedTextView checkPmiEnableJBH,
            @NonNull EditText edt3rdPartyAudioInfo,
            @NonNull ImageView imgAudioMore,
            @NonNull ImageView imgRecordMore,
            @NonNull LinearLayout option3rdPartyAudioInfo,
            @NonNull LinearLayout optionAdditional,
            @NonNull LinearLayout optionAllowAltHostEditPoll,
            @NonNull LinearLayout optionAlterHost,
            @NonNull LinearLayout optionApproveOrBlock,
            @NonNull LinearLayout optionAttendeeVideo,
            @NonNull LinearLayout optionAudio,
            @NonNull LinearLayout optionAudioWaterMark,
            @NonNull LinearLayout optionAutoRecording,
            @NonNull LinearLayout optionEnableCNMeeting,
            @NonNull LinearLayout optionEnableQA,
            @NonNull LinearLayout optionFoucsMode,
            @NonNull LinearLayout optionHostVideo,
            @NonNull LinearLayout optionPmiEnableJBH,
            @NonNull LinearLayout optionRecordLocation,
            @NonNull ZMCommonTextView tvAdvancedOptions,
            @NonNull ZMCommonTextView txtAdditionalData,
            @NonNull ZMCommonTextView txtAlterHost,
            @NonNull ZMCommonTextView txtApproveOrBlock,
            @NonNull ZMCommonTextView txtAudioOption,
            @NonNull ZMCommonTextView txtDialInDesc,
            @NonNull ZMCommonTextView txtRecordLocationDesc,
            @NonNull ZMCheckedTextView zmChkRequestUnmute,
            @NonNull ZMMeetingSecurityOptionLayout zmMeetingSecurityOptions,
            @NonNull LinearLayout zmOptionRequestUnmute,
            @NonNull ZMRecyclerView zmTrackingField) {
        // Plain assignments with no checks. The NonNull contract rests on bind having broken out
        // for any null lookup before it reaches the constructor.
        this.root = rootView;
        this.checkAltHostEditPoll = checkAltHostEditPoll;
        this.checkAttendeeVideo = checkAttendeeVideo;
        this.checkAudioWaterMark = checkAudioWaterMark;
        this.checkAutoRecording = checkAutoRecording;
        this.checkEnableCNMeeting = checkEnableCNMeeting;
        this.checkEnableQA = checkEnableQA;
        this.checkFoucsMode = checkFoucsMode;
        this.checkHostVideo = checkHostVideo;
        this.checkPmiEnableJBH = checkPmiEnableJBH;
        this.edt3rdPartyAudioInfo = edt3rdPartyAudioInfo;
        this.imgAudioMore = imgAudioMore;
        this.imgRecordMore = imgRecordMore;
        this.option3rdPartyAudioInfo = option3rdPartyAudioInfo;
        this.optionAdditional = optionAdditional;
        this.optionAllowAltHostEditPoll = optionAllowAltHostEditPoll;
        this.optionAlterHost = optionAlterHost;
        this.optionApproveOrBlock = optionApproveOrBlock;
        this.optionAttendeeVideo = optionAttendeeVideo;
        this.optionAudio = optionAudio;
        this.optionAudioWaterMark = optionAudioWaterMark;
        this.optionAutoRecording = optionAutoRecording;
        this.optionEnableCNMeeting = optionEnableCNMeeting;
        this.optionEnableQA = optionEnableQA;
        this.optionFoucsMode = optionFoucsMode;
        this.optionHostVideo = optionHostVideo;
        this.optionPmiEnableJBH = optionPmiEnableJBH;
        this.optionRecordLocation = optionRecordLocation;
        this.tvAdvancedOptions = tvAdvancedOptions;
        this.txtAdditionalData = txtAdditionalData;
        this.txtAlterHost = txtAlterHost;
        this.txtApproveOrBlock = txtApproveOrBlock;
        this.txtAudioOption = txtAudioOption;
        this.txtDialInDesc = txtDialInDesc;
        this.txtRecordLocationDesc = txtRecordLocationDesc;
        this.zmChkRequestUnmute = zmChkRequestUnmute;
        this.zmMeetingSecurityOptions = zmMeetingSecurityOptions;
        this.zmOptionRequestUnmute = zmOptionRequestUnmute;
        this.zmTrackingField = zmTrackingField;
    }

    /**
     * Returns the stored root: the view a caller attaches, or sets as content, when inflate was
     * called without attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has nothing to create layout params from. The root's layout
     * attributes are therefore not applied until the caller adds the view with params of its own.
     */
    @NonNull
    public static PmiMeetingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PmiMeetingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and parent serves only to generate layout params.
        // Attaching happens in the next step, so bind always receives the inflated layout root
        // rather than parent.
        View root = inflater.inflate(R.layout.zm_pmi_meeting_options, parent, false);
        // Requires a non-null parent when attachToParent is true. With a null parent, addView
        // throws a NullPointerException and no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a view inflated by other means, provided it is this layout's LinearLayout root
     * and all 38 children exist beneath it.
     */
    @NonNull
    public static PmiMeetingOptionsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the failing id, which
        // the code after the block turns into the error message. Apart from the break, the block's
        // only exit is the return.
        missingId: {
            // The lookup sequence matters only for reporting: when several ids are missing, the
            // first in this sequence is the one named. A view that exists under the id but has
            // another type fails with a ClassCastException at the assignment, not by breaking out.
            id = R.id.chkAltHostEditPoll;
            ZMCheckedTextView checkAltHostEditPoll = ViewBindings.findChildViewById(rootView, id);
            if (checkAltHostEditPoll == null) {
                break missingId;
            }

            id = R.id.chkAttendeeVideo;
            ZMCheckedTextView checkAttendeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (checkAttendeeVideo == null) {
                break missingId;
            }

            id = R.id.chkAudioWaterMark;
            ZMCheckedTextView checkAudioWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (checkAudioWaterMark == null) {
                break missingId;
            }

            id = R.id.chkAutoRecording;
            ZMCheckedTextView checkAutoRecording = ViewBindings.findChildViewById(rootView, id);
            if (checkAutoRecording == null) {
                break missingId;
            }

            id = R.id.chkEnableCNMeeting;
            ZMCheckedTextView checkEnableCNMeeting = ViewBindings.findChildViewById(rootView, id);
            if (checkEnableCNMeeting == null) {
                break missingId;
            }

            id = R.id.chkEnableQA;
            ZMCheckedTextView checkEnableQA = ViewBindings.findChildViewById(rootView, id);
            if (checkEnableQA == null) {
                break missingId;
            }

            id = R.id.chkFoucsMode;
            ZMCheckedTextView checkFoucsMode = ViewBindings.findChildViewById(rootView, id);
            if (checkFoucsMode == null) {
                break missingId;
            }

            id = R.id.chkHostVideo;
            ZMCheckedTextView checkHostVideo = ViewBindings.findChildViewById(rootView, id);
            if (checkHostVideo == null) {
                break missingId;
            }

            id = R.id.chkPmiEnableJBH;
            ZMCheckedTextView checkPmiEnableJBH = ViewBindings.findChildViewById(rootView, id);
            if (checkPmiEnableJBH == null) {
                break missingId;
            }

            // The same pattern as the checks above. Each new required view needs its own id
            // assignment, lookup and null break, plus a matching constructor parameter and field.
            id = R.id.edt3rdPartyAudioInfo;
            EditText edt3rdPartyAudioInfo = ViewBindings.findChildViewById(rootView, id);
            if (edt3rdPartyAudioInfo == null) {
                break missingId;
            }

            id = R.id.imgAudioMore;
            ImageView imgAudioMore = ViewBindings.findChildViewById(rootView, id);
            if (imgAudioMore == null) {
                break missingId;
            }

            id = R.id.imgRecordMore;
            ImageView imgRecordMore = ViewBindings.findChildViewById(rootView, id);
            if (imgRecordMore == null) {
                break missingId;
            }

            id = R.id.option3rdPartyAudioInfo;
            LinearLayout option3rdPartyAudioInfo = ViewBindings.findChildViewById(rootView, id);
            if (option3rdPartyAudioInfo == null) {
                break missingId;
            }

            id = R.id.optionAdditional;
            LinearLayout optionAdditional = ViewBindings.findChildViewById(rootView, id);
            if (optionAdditional == null) {
                break missingId;
            }

            id = R.id.optionAllowAltHostEditPoll;
            LinearLayout optionAllowAltHostEditPoll = ViewBindings.findChildViewById(rootView, id);
            if (optionAllowAltHostEditPoll == null) {
                break missingId;
            }

            id = R.id.optionAlterHost;
            LinearLayout optionAlterHost = ViewBindings.findChildViewById(rootView, id);
            if (optionAlterHost == null) {
                break missingId;
            }

            id = R.id.optionApproveOrBlock;
            LinearLayout optionApproveOrBlock = ViewBindings.findChildViewById(rootView, id);
            if (optionApproveOrBlock == null) {
                break missingId;
            }

            id = R.id.optionAttendeeVideo;
            LinearLayout optionAttendeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (optionAttendeeVideo == null) {
                break missingId;
            }

            id = R.id.optionAudio;
            LinearLayout optionAudio = ViewBindings.findChildViewById(rootView, id);
            if (optionAudio == null) {
                break missingId;
            }

            id = R.id.optionAudioWaterMark;
            LinearLayout optionAudioWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (optionAudioWaterMark == null) {
                break missingId;
            }

            id = R.id.optionAutoRecording;
            LinearLayout optionAutoRecording = ViewBindings.findChildViewById(rootView, id);
            if (optionAutoRecording == null) {
                break missingId;
            }

            id = R.id.optionEnableCNMeeting;
            LinearLayout optionEnableCNMeeting = ViewBindings.findChildViewById(rootView, id);
            if (optionEnableCNMeeting == null) {
                break missingId;
            }

            id = R.id.optionEnableQA;
            LinearLayout optionEnableQA = ViewBindings.findChildViewById(rootView, id);
            if (optionEnableQA == null) {
                break missingId;
            }

            id = R.id.optionFoucsMode;
            LinearLayout optionFoucsMode = ViewBindings.findChildViewById(rootView, id);
            if (optionFoucsMode == null) {
                break missingId;
            }

            id = R.id.optionHostVideo;
            LinearLayout optionHostVideo = ViewBindings.findChildViewById(rootView, id);
            if (optionHostVideo == null) {
                break missingId;
            }

            id = R.id.optionPmiEnableJBH;
            LinearLayout optionPmiEnableJBH = ViewBindings.findChildViewById(rootView, id);
            if (optionPmiEnableJBH == null) {
                break missingId;
            }

            id = R.id.optionRecordLocation;
            LinearLayout optionRecordLocation = ViewBindings.findChildViewById(rootView, id);
            if (optionRecordLocation == null) {
                break missingId;
            }

            // tvAdvancedOptions comes before the txt ids because the sequence follows id names
            // alphabetically. A new lookup can go anywhere in the sequence, since position affects
            // only which missing id is reported.
            id = R.id.tvAdvancedOptions;
            ZMCommonTextView tvAdvancedOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvancedOptions == null) {
                break missingId;
            }

            id = R.id.txtAdditionalData;
            ZMCommonTextView txtAdditionalData = ViewBindings.findChildViewById(rootView, id);
            if (txtAdditionalData == null) {
                break missingId;
            }

            id = R.id.txtAlterHost;
            ZMCommonTextView txtAlterHost = ViewBindings.findChildViewById(rootView, id);
            if (txtAlterHost == null) {
                break missingId;
            }

            id = R.id.txtApproveOrBlock;
            ZMCommonTextView txtApproveOrBlock = ViewBindings.findChildViewById(rootView, id);
            if (txtApproveOrBlock == null) {
                break missingId;
            }

            id = R.id.txtAudioOption;
            ZMCommonTextView txtAudioOption = ViewBindings.findChildViewById(rootView, id);
            if (txtAudioOption == null) {
                break missingId;
            }

            id = R.id.txtDialInDesc;
            ZMCommonTextView txtDialInDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDialInDesc == null) {
                break missingId;
            }

            id = R.id.txtRecordLocationDesc;
            ZMCommonTextView txtRecordLocationDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtRecordLocationDesc == null) {
                break missingId;
            }

            id = R.id.zmChkRequestUnmute;
            ZMCheckedTextView zmChkRequestUnmute = ViewBindings.findChildViewById(rootView, id);
            if (zmChkRequestUnmute == null) {
                break missingId;
            }

            id = R.id.zmMeetingSecurityOptions;
            ZMMeetingSecurityOptionLayout zmMeetingSecurityOptions = ViewBindings.findChildViewById(rootView, id);
            if (zmMeetingSecurityOptions == null) {
                break missingId;
            }

            id = R.id.zmOptionRequestUnmute;
            LinearLayout zmOptionRequestUnmute = ViewBindings.findChildViewById(rootView, id);
            if (zmOptionRequestUnmute == null) {
                break missingId;
            }

            // The last lookup. Getting past it means every one of the 38 ids resolved to a
            // non-null view.
            id = R.id.zmTrackingField;
            ZMRecyclerView zmTrackingField = ViewBindings.findChildViewById(rootView, id);
            if (zmTrackingField == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found. A root of the wrong type
            // is therefore reported as a ClassCastException only when no child is missing.
            return new PmiMeetingOptionsBinding((LinearLayout) rootView, checkAltHostEditPoll,
                    checkAttendeeVideo, checkAudioWaterMark, checkAutoRecording,
                    checkEnableCNMeeting, checkEnableQA, checkFoucsMode, checkHostVideo,
                    checkPmiEnableJBH, edt3rdPartyAudioInfo, imgAudioMore, imgRecordMore,
                    option3rdPartyAudioInfo, optionAdditional, optionAllowAltHostEditPoll,
                    optionAlterHost, optionApproveOrBlock, optionAttendeeVideo, optionAudio,
                    optionAudioWaterMark, optionAutoRecording, optionEnableCNMeeting,
                    optionEnableQA, optionFoucsMode, optionHostVideo, optionPmiEnableJBH,
                    optionRecordLocation, tvAdvancedOptions, txtAdditionalData, txtAlterHost,
                    txtApproveOrBlock, txtAudioOption, txtDialInDesc, txtRecordLocationDesc,
                    zmChkRequestUnmute, zmMeetingSecurityOptions, zmOptionRequestUnmute,
                    zmTrackingField);
        }
        // Converts the numeric id to a name such as package:id/chkAltHostEditPoll for the message.
        // This runs only after a break, because a full set of successful lookups returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tablet center control view layout, R.layout.zm_conf_control_view_center_tablet, to
 * typed fields. inflate inflates the layout, optionally adds it to a parent and hands the root to
 * bind. bind looks up each required child by id in a fixed order, wraps the backstagePropmt child
 * in a nested BackstagePromptBinding, and passes everything to the private constructor. A null
 * from any lookup sends control to a single throw that reports the id being looked up at that
 * moment. The root is kept both as the private rootView returned by getRoot and as the public root
 * field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding; all fields are final and set once by the constructor, so a binding never
 * changes which views it refers to, though the views themselves stay mutable.
 */
public final class CenterControlViewTabletBinding implements ViewBinding {
    /**
     * Same object as the public root field; getRoot returns this one so ViewBinding callers see
     * the layout's top element.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout backstageOnAir;
    /**
     * A nested binding rather than a view: bind wraps the child found under the id
     * backstagePropmt, and the views inside that child are reached through this binding's own
     * fields.
     */
    @NonNull
    public final BackstagePromptBinding backstagePrompt;
    /**
     * Looked up by the id backstageWatchWebinar. Several fields here have names that differ from
     * their ids, so match layout changes by id, not by field name.
     */
    @NonNull
    public final ZMCommonTextView watchWebinarText;
    /**
     * Comes from the id broadcastingVideo_sign_language_label.
     */
    @NonNull
    public final ZMCommonTextView signLanguageLabel;
    /**
     * Comes from the id btnBOHelp and is a LinearLayout. Changing the element type in the layout
     * needs the field type, the constructor parameter and the cast in bind changed together.
     */
    @NonNull
    public final LinearLayout boHelpButton;
    /**
     * Found by the id btnBreakout; as a LinearLayout, the layout element under that id must be one
     * or a subclass.
     */
    @NonNull
    public final LinearLayout breakoutButton;
    /**
     * Found by btnKubi, a LinearLayout. imgKubi and txtKubiStatus are looked up by their own ids,
     * so none of the three depends on the others' place in the tree.
     */
    @NonNull
    public final LinearLayout kubiButton;
    /**
     * The only ZMTextButton here; bind casts the btnStopCameraControl child to that type.
     */
    @NonNull
    public final ZMTextButton stopCameraControlButton;
    /**
     * Comes from the id btnSwitchScence, spelled that way in the resources; renaming the resource
     * alone breaks the R.id reference at compile time.
     */
    @NonNull
    public final LinearLayout switchSceneButton;
    /**
     * Found by btnSwitchSignLanguage, a LinearLayout; the sign-language text views
     * showSignInterpretationLanguage and signLanguageLabel have separate ids.
     */
    @NonNull
    public final LinearLayout switchSignLanguageButton;
    /**
     * Typed ZMCommonTextView although the id is btnSwitchToShare, so the element under that id
     * must be a text view of that type.
     */
    @NonNull
    public final ZMCommonTextView switchToShareButton;
    /**
     * A ConstraintLayout Flow helper, which lays out the views it references rather than holding
     * them as children; bind still finds it by the id centerControlPanel like any other child.
     */
    @NonNull
    public final Flow centerControlPanel;
    /**
     * The view passed to bind, cast to ConstraintLayout. It is the same object as rootView,
     * exposed publicly; bind does not look it up but casts the root directly.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * A nested ConstraintLayout found by id below the root, so it is a different object from root.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutLeftBar;
    /**
     * Flow helper like centerControlPanel, found by the id flowtop; flowtopleft below is found the
     * same way by its own id.
     */
    @NonNull
    public final Flow flowtop;
    @NonNull
    public final Flow flowtopleft;
    /**
     * imgArchive, imgKubi, imgRecordAnim, panelPaired and pollIndicator are typed ImageView, while
     * the other image fields are AppCompatImageView; the casts in bind follow these types, so the
     * layout elements must match.
     */
    @NonNull
    public final ImageView imgArchive;
    @NonNull
    public final AppCompatImageView imgAudioWatermark;
    /**
     * imgAudioWatermark, imgBandwidthLimit, imgGov, imgNDI, imgUnmuteBtn and imgViewApps are
     * AppCompatImageView, each from the id of the same name.
     */
    @NonNull
    public final AppCompatImageView imgBandwidthLimit;
    @NonNull
    public final AppCompatImageView imgGov;
    @NonNull
    public final ImageView imgKubi;
    @NonNull
    public final AppCompatImageView imgNDI;
    @NonNull
    public final ImageView imgRecordAnim;
    @NonNull
    public final AppCompatImageView imgUnmuteBtn;
    @NonNull
    public final AppCompatImageView imgViewApps;
    /**
     * Found by largeBtnSwitchCamera; a LinearLayout, like the btn-prefixed buttons.
     */
    @NonNull
    public final LinearLayout largeBtnSwitchCamera;
    /**
     * panelBroadcastingVideo, panelFocusMode, panelLiveStream, panelLobby, panelRecordBtn and
     * panelSwitchShareSource are LinearLayouts; panelPaired is the only panel field typed
     * ImageView.
     */
    @NonNull
    public final LinearLayout panelBroadcastingVideo;
    @NonNull
    public final LinearLayout panelFocusMode;
    @NonNull
    public final LinearLayout panelLiveStream;
    /**
     * textLobby is a separate ZMCommonTextView looked up by its own id, not reached through this
     * layout.
     */
    @NonNull
    public final LinearLayout panelLobby;
    @NonNull
    public final ImageView panelPaired;
    @NonNull
    public final LinearLayout panelRecordBtn;
    @NonNull
    public final LinearLayout panelSwitchShareSource;
    @NonNull
    public final ImageView pollIndicator;
    /**
     * presentingAvatar and shareUserAvatar are both AvatarView, each filled from the id of the
     * same name.
     */
    @NonNull
    public final AvatarView presentingAvatar;
    /**
     * Field and id share the spelling presentingPropmt, so both must be renamed together.
     */
    @NonNull
    public final LinearLayout presentingPropmt;
    @NonNull
    public final ZMCommonTextView shareInfo;
    @NonNull
    public final AvatarView shareUserAvatar;
    /**
     * A LinearLayout, while showLanguageImg, showLanguageName and showSignInterpretationLanguage
     * are ZMCommonTextView fields found directly by their own ids.
     */
    @NonNull
    public final LinearLayout showInterpretationLanguage;
    /**
     * Typed ZMCommonTextView although the name ends in Img; bind casts the showLanguageImg child
     * to that type.
     */
    @NonNull
    public final ZMCommonTextView showLanguageImg;
    @NonNull
    public final ZMCommonTextView showLanguageName;
    @NonNull
    public final ZMCommonTextView showSignInterpretationLanguage;
    @NonNull
    public final ZMCommonTextView switchToText;
    /**
     * An AppCompatImageView, while switchWithInterpretationText below is a ZMCommonTextView; both
     * come from ids of the same names.
     */
    @NonNull
    public final AppCompatImageView switchWithInterpretationIcon;
    @NonNull
    public final ZMCommonTextView switchWithInterpretationText;
    @NonNull
    public final ZMCommonTextView textLobby;
    @NonNull
    public final ZMCommonTextView txtKubiStatus;
    
    /**
     * Private, so bind is the only creator. The argument order must match the call in bind
     * exactly, since many parameters share a type and a swap would compile yet bind the wrong
     * views.
     */
    private CenterControlViewTabletBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout backstageOnAir, @NonNull final BackstagePromptBinding backstagePrompt, @NonNull final ZMCommonTextView watchWebinarText, @NonNull final ZMCommonTextView signLanguageLabel, @NonNull final LinearLayout boHelpButton, @NonNull final LinearLayout breakoutButton, @NonNull final LinearLayout kubiButton, @NonNull final ZMTextButton stopCameraControlButton, @NonNull final LinearLayout switchSceneButton, @NonNull final LinearLayout switchSignLanguageButton, @NonNull final ZMCommonTextView switchToShareButton, @NonNull final Flow centerControlPanel, @NonNull final ConstraintLayout root, @NonNull final ConstraintLayout constraintLayoutLeftBar, @NonNull final Flow flowtop, @NonNull final Flow flowtopleft, @NonNull final ImageView imgArchive, @NonNull final AppCompatImageView imgAudioWatermark, @NonNull final AppCompatImageView imgBandwidthLimit, @NonNull final AppCompatImageView imgGov, @NonNull final ImageView imgKubi, @NonNull final AppCompatImageView imgNDI, @NonNull final ImageView imgRecordAnim, @NonNull final AppCompatImageView imgUnmuteBtn, @NonNull final AppCompatImageView imgViewApps, @NonNull final LinearLayout largeBtnSwitchCamera, @NonNull final LinearLayout panelBroadcastingVideo, @NonNull final LinearLayout panelFocusMode, @NonNull final LinearLayout panelLiveStream, @NonNull final LinearLayout panelLobby, @NonNull final ImageView panelPaired, @NonNull final LinearLayout panelRecordBtn, @NonNull final LinearLayout panelSwitchShareSource, @NonNull final ImageView pollIndicator, @NonNull final AvatarView presentingAvatar, @NonNull final LinearLayout presentingPropmt, @NonNull final ZMCommonTextView shareInfo, @NonNull final AvatarView shareUserAvatar, @NonNull final LinearLayout showInterpretationLanguage, @NonNull final ZMCommonTextView showLanguageImg, @NonNull final ZMCommonTextView showLanguageName, @NonNull final ZMCommonTextView showSignInterpretationLanguage, @NonNull final ZMCommonTextView switchToText, @NonNull final AppCompatImageView switchWithInterpretationIcon, @NonNull final ZMCommonTextView switchWithInterpretationText, @NonNull final ZMCommonTextView textLobby, @NonNull final ZMCommonTextView txtKubiStatus) {
        this.rootView = rootView;
        this.backstageOnAir = backstageOnAir;
        this.backstagePrompt = backstagePrompt;
        this.watchWebinarText = watchWebinarText;
        this.signLanguageLabel = signLanguageLabel;
        this.boHelpButton = boHelpButton;
        this.breakoutButton = breakoutButton;
        this.kubiButton = kubiButton;
        this.stopCameraControlButton = stopCameraControlButton;
        this.switchSceneButton = switchSceneButton;
        this.switchSignLanguageButton = switchSignLanguageButton;
        this.switchToShareButton = switchToShareButton;
        this.centerControlPanel = centerControlPanel;
        this.root = root;
        this.constraintLayoutLeftBar = constraintLayoutLeftBar;
        this.flowtop = flowtop;
        this.flowtopleft = flowtopleft;
        this.imgArchive = imgArchive;
        this.imgAudioWatermark = imgAudioWatermark;
        this.imgBandwidthLimit = imgBandwidthLimit;
        this.imgGov = imgGov;
        this.imgKubi = imgKubi;
        this.imgNDI = imgNDI;
        this.imgRecordAnim = imgRecordAnim;
        this.imgUnmuteBtn = imgUnmuteBtn;
        this.imgViewApps = imgViewApps;
        this.largeBtnSwitchCamera = largeBtnSwitchCamera;
        this.panelBroadcastingVideo = panelBroadcastingVideo;
        this.panelFocusMode = panelFocusMode;
        this.panelLiveStream = panelLiveStream;
        this.panelLobby = panelLobby;
        this.panelPaired = panelPaired;
        this.panelRecordBtn = panelRecordBtn;
        this.panelSwitchShareSource = panelSwitchShareSource;
        this.pollIndicator = pollIndicator;
        this.presentingAvatar = presentingAvatar;
        this.presentingPropmt = presentingPropmt;
        this.shareInfo = shareInfo;
        this.shareUserAvatar = shareUserAvatar;
        this.showInterpretationLanguage = showInterpretationLanguage;
        this.showLanguageImg = showLanguageImg;
        this.showLanguageName = showLanguageName;
        this.showSignInterpretationLanguage = showSignInterpretationLanguage;
        this.switchToText = switchToText;
        this.switchWithInterpretationIcon = switchWithInterpretationIcon;
        this.switchWithInterpretationText = switchWithInterpretationText;
        this.textLobby = textLobby;
        this.txtKubiStatus = txtKubiStatus;
    }
    
    /**
     * Returns the same ConstraintLayout as the root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static CenterControlViewTabletBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so no layout params from a parent are applied
        // until a caller adds the root somewhere.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CenterControlViewTabletBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false even when b is true: the parent only supplies layout params here
        // and attaching is done by addView below, so viewGroup must be non-null when b is true.
        final View inflate = layoutInflater.inflate(R.layout.zm_conf_control_view_center_tablet, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional attach, so if a child is missing the root has already been
        // added to the parent when the exception is thrown.
        return bind(inflate);
    }
    
    @NonNull
    public static CenterControlViewTabletBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so the error names the missing one
        int id = R.id.backstageOnAir;
        // Lookups run in a fixed order and each waits on the previous non-null result. Only the
        // first missing id is reported, so with several ids missing, fixing one may surface the
        // next.
        final LinearLayout backstageOnAir = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (backstageOnAir != null) {
            id = R.id.backstagePropmt;
            // Found as a plain View because its content is bound by BackstagePromptBinding rather
            // than cast to a widget type.
            final View backstagePromptView = ViewBindings.findChildViewById(view, id);
            if (backstagePromptView != null) {
                // Runs before the next lookup, so whatever BackstagePromptBinding.bind does on bad
                // input happens here, before any later id is checked.
                final BackstagePromptBinding backstagePrompt = BackstagePromptBinding.bind(backstagePromptView);
                id = R.id.backstageWatchWebinar;
                final ZMCommonTextView watchWebinarText = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (watchWebinarText != null) {
                    id = R.id.broadcastingVideo_sign_language_label;
                    // A missing element reports broadcastingVideo_sign_language_label in the error
                    // message; that id is how signLanguageLabel maps back to the layout.
                    final ZMCommonTextView signLanguageLabel = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (signLanguageLabel != null) {
                        id = R.id.btnBOHelp;
                        final LinearLayout boHelpButton = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (boHelpButton != null) {
                            id = R.id.btnBreakout;
                            final LinearLayout breakoutButton = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (breakoutButton != null) {
                                id = R.id.btnKubi;
                                final LinearLayout kubiButton = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                if (kubiButton != null) {
                                    id = R.id.btnStopCameraControl;
                                    // Cast to ZMTextButton; a different element type under this id
                                    // throws ClassCastException here instead of reaching the
                                    // NullPointerException below.
                                    final ZMTextButton stopCameraControlButton = (ZMTextButton)ViewBindings.findChildViewById(view, id);
                                    if (stopCameraControlButton != null) {
                                        id = R.id.btnSwitchScence;
                                        final LinearLayout switchSceneButton = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if (switchSceneButton != null) {
                                            id = R.id.btnSwitchSignLanguage;
                                            final LinearLayout switchSignLanguageButton = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                            if (switchSignLanguageButton != null) {
                                                id = R.id.btnSwitchToShare;
                                                final ZMCommonTextView switchToShareButton = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                if (switchToShareButton != null) {
                                                    id = R.id.centerControlPanel;
                                                    // Flow is found like a view even though, as a
                                                    // ConstraintLayout helper, it lays out the views it
                                                    // references.
                                                    final Flow centerControlPanel = (Flow)ViewBindings.findChildViewById(view, id);
                                                    if (centerControlPanel != null) {
                                                        // The root needs no lookup. The cast requires the
                                                        // layout's top element to be a ConstraintLayout,
                                                        // else ClassCastException is thrown here before any
                                                        // later child is checked.
                                                        final ConstraintLayout root = (ConstraintLayout)view;
                                                        id = R.id.constraintLayoutLeftBar;
                                                        // Found below the root, so this is a different
                                                        // ConstraintLayout from root.
                                                        final ConstraintLayout constraintLayoutLeftBar = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayoutLeftBar != null) {
                                                            id = R.id.flowtop;
                                                            // flowtop and flowtopleft follow the left-bar layout
                                                            // in the order, so a missing flowtop is reported
                                                            // before any image view is checked.
                                                            final Flow flowtop = (Flow)ViewBindings.findChildViewById(view, id);
                                                            if (flowtop != null) {
                                                                id = R.id.flowtopleft;
                                                                final Flow flowtopleft = (Flow)ViewBindings.findChildViewById(view, id);
                                                                if (flowtopleft != null) {
                                                                    id = R.id.imgArchive;
                                                                    // ImageView rather than AppCompatImageView, so any
                                                                    // ImageView subclass in the layout satisfies this
                                                                    // cast.
                                                                    final ImageView imgArchive = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                    if (imgArchive != null) {
                                                                        id = R.id.imgAudioWatermark;
                                                                        // AppCompatImageView cast: an element under
                                                                        // imgAudioWatermark that is not an
                                                                        // AppCompatImageView fails here with
                                                                        // ClassCastException.
                                                                        final AppCompatImageView imgAudioWatermark = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                        if (imgAudioWatermark != null) {
                                                                            id = R.id.imgBandwidthLimit;
                                                                            final AppCompatImageView imgBandwidthLimit = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                            if (imgBandwidthLimit != null) {
                                                                                id = R.id.imgGov;
                                                                                final AppCompatImageView imgGov = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                if (imgGov != null) {
                                                                                    id = R.id.imgKubi;
                                                                                    final ImageView imgKubi = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                    if (imgKubi != null) {
                                                                                        id = R.id.imgNDI;
                                                                                        final AppCompatImageView imgNDI = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                        if (imgNDI != null) {
                                                                                            id = R.id.imgRecordAnim;
                                                                                            final ImageView imgRecordAnim = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                            if (imgRecordAnim != null) {
                                                                                                id = R.id.imgUnmuteBtn;
                                                                                                final AppCompatImageView imgUnmuteBtn = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                if (imgUnmuteBtn != null) {
                                                                                                    id = R.id.imgViewApps;
                                                                                                    final AppCompatImageView imgViewApps = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                    if (imgViewApps != null) {
                                                                                                        id = R.id.largeBtnSwitchCamera;
                                                                                                        // largeBtnSwitchCamera starts the run of
                                                                                                        // LinearLayout panels checked before the poll
                                                                                                        // indicator, the avatars and the text views.
                                                                                                        final LinearLayout largeBtnSwitchCamera = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                        if (largeBtnSwitchCamera != null) {
                                                                                                            id = R.id.panelBroadcastingVideo;
                                                                                                            final LinearLayout panelBroadcastingVideo = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                            if (panelBroadcastingVideo != null) {
                                                                                                                id = R.id.panelFocusMode;
                                                                                                                final LinearLayout panelFocusMode = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                if (panelFocusMode != null) {
                                                                                                                    id = R.id.panelLiveStream;
                                                                                                                    final LinearLayout panelLiveStream = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                    if (panelLiveStream != null) {
                                                                                                                        id = R.id.panelLobby;
                                                                                                                        final LinearLayout panelLobby = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                        if (panelLobby != null) {
                                                                                                                            id = R.id.panelPaired;
                                                                                                                            // Cast to ImageView, although the other panel ids
                                                                                                                            // hold LinearLayouts.
                                                                                                                            final ImageView panelPaired = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                            if (panelPaired != null) {
                                                                                                                                id = R.id.panelRecordBtn;
                                                                                                                                final LinearLayout panelRecordBtn = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                if (panelRecordBtn != null) {
                                                                                                                                    id = R.id.panelSwitchShareSource;
                                                                                                                                    final LinearLayout panelSwitchShareSource = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (panelSwitchShareSource != null) {
                                                                                                                                        id = R.id.pollIndicator;
                                                                                                                                        final ImageView pollIndicator = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (pollIndicator != null) {
                                                                                                                                            id = R.id.presentingAvatar;
                                                                                                                                            // AvatarView lookup; the same type is used for
                                                                                                                                            // shareUserAvatar further down.
                                                                                                                                            final AvatarView presentingAvatar = (AvatarView)ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (presentingAvatar != null) {
                                                                                                                                                id = R.id.presentingPropmt;
                                                                                                                                                final LinearLayout presentingPropmt = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (presentingPropmt != null) {
                                                                                                                                                    id = R.id.shareInfo;
                                                                                                                                                    final ZMCommonTextView shareInfo = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (shareInfo != null) {
                                                                                                                                                        id = R.id.shareUserAvatar;
                                                                                                                                                        final AvatarView shareUserAvatar = (AvatarView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (shareUserAvatar != null) {
                                                                                                                                                            id = R.id.showInterpretationLanguage;
                                                                                                                                                            // A container cast to LinearLayout; the three text
                                                                                                                                                            // views after it are found directly by id, not
                                                                                                                                                            // through it.
                                                                                                                                                            final LinearLayout showInterpretationLanguage = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (showInterpretationLanguage != null) {
                                                                                                                                                                id = R.id.showLanguageImg;
                                                                                                                                                                // Cast to ZMCommonTextView, so the element under
                                                                                                                                                                // showLanguageImg must be a text view of that type
                                                                                                                                                                // despite the name.
                                                                                                                                                                final ZMCommonTextView showLanguageImg = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (showLanguageImg != null) {
                                                                                                                                                                    id = R.id.showLanguageName;
                                                                                                                                                                    final ZMCommonTextView showLanguageName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (showLanguageName != null) {
                                                                                                                                                                        id = R.id.showSignInterpretationLanguage;
                                                                                                                                                                        final ZMCommonTextView showSignInterpretationLanguage = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (showSignInterpretationLanguage != null) {
                                                                                                                                                                            id = R.id.switchToText;
                                                                                                                                                                            final ZMCommonTextView switchToText = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (switchToText != null) {
                                                                                                                                                                                id = R.id.switchWithInterpretationIcon;
                                                                                                                                                                                final AppCompatImageView switchWithInterpretationIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (switchWithInterpretationIcon != null) {
                                                                                                                                                                                    id = R.id.switchWithInterpretationText;
                                                                                                                                                                                    final ZMCommonTextView switchWithInterpretationText = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (switchWithInterpretationText != null) {
                                                                                                                                                                                        id = R.id.textLobby;
                                                                                                                                                                                        final ZMCommonTextView textLobby = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textLobby != null) {
                                                                                                                                                                                            id = R.id.txtKubiStatus;
                                                                                                                                                                                            // Final lookup; it must succeed for control to reach
                                                                                                                                                                                            // the constructor call below.
                                                                                                                                                                                            final ZMCommonTextView txtKubiStatus = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (txtKubiStatus != null) {
                                                                                                                                                                                                // Reached only when all lookups succeeded. The view
                                                                                                                                                                                                // is cast again here and is also passed as root, so
                                                                                                                                                                                                // rootView and root end up the same object; the
                                                                                                                                                                                                // arguments follow the constructor's parameter
                                                                                                                                                                                                // order.
                                                                                                                                                                                                return new CenterControlViewTabletBinding((ConstraintLayout)view, backstageOnAir, backstagePrompt, watchWebinarText, signLanguageLabel, boHelpButton, breakoutButton, kubiButton, stopCameraControlButton, switchSceneButton, switchSignLanguageButton, switchToShareButton, centerControlPanel, root, constraintLayoutLeftBar, flowtop, flowtopleft, imgArchive, imgAudioWatermark, imgBandwidthLimit, imgGov, imgKubi, imgNDI, imgRecordAnim, imgUnmuteBtn, imgViewApps, largeBtnSwitchCamera, panelBroadcastingVideo, panelFocusMode, panelLiveStream, panelLobby, panelPaired, panelRecordBtn, panelSwitchShareSource, pollIndicator, presentingAvatar, presentingPropmt, shareInfo, shareUserAvatar, showInterpretationLanguage, showLanguageImg, showLanguageName, showSignInterpretationLanguage, switchToText, switchWithInterpretationIcon, switchWithInterpretationText, textLobby, txtKubiStatus);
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
        // Reached on the first null result, with id holding that lookup's id. For example, if
        // backstageOnAir is found but backstagePropmt is not, id was set to R.id.backstagePropmt
        // and the message names that resource, not the field name backstagePrompt.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

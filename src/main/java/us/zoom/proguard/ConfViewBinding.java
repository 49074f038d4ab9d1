/*
 * Builds a typed handle on the conference layout: the root FrameLayout plus 65 required child
 * views, each kept in a public final field. Callers either inflate R.layout.zm_confview through
 * one of the inflate overloads, which then hand the new tree to bind, or call bind directly on a
 * tree that already exists. bind looks up every id in one fixed order, continues only while each
 * lookup finds a view, and throws a NullPointerException naming the first id it cannot find. As a
 * result, none of the 65 child fields in a returned binding is null. One child,
 * shareBackstagePropmt, is wrapped in its own BackstagePromptBinding instead of being stored as a
 * plain view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.ZmCloudDocumentView;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmShareCameraBtn;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveViewPager;
import com.belrozo.videobox.confapp.meeting.reaction.ZmBulletEmojiView;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.conference.viewgroup.ZmConfTopFloatBar;
import com.belrozo.videobox.share.ShareView;
import com.belrozo.videobox.view.BackstageHostWillBeBackModeView;
import com.belrozo.videobox.view.BackstageOffAirModeView;
import com.belrozo.videobox.view.CompanionModeView;
import com.belrozo.videobox.view.ConfInterpretationSwitch;
import com.belrozo.videobox.view.ConfToolbar;
import com.belrozo.videobox.view.ConfToolsPanel;
import com.belrozo.videobox.view.LiveWebinarView;
import com.belrozo.videobox.view.SwitchScenePanel;
import com.belrozo.videobox.view.ZMFeccView;
import com.belrozo.videobox.view.btrecycle.ConfRecycleToolbar;
import com.belrozo.videobox.view.panel.ZmIdpVerifyPanel;
import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;
import com.belrozo.videobox.view.panel.ZmLegalNoticeTranscriptionPanel;
import com.belrozo.videobox.view.video.RCFloatView;
import com.belrozo.videobox.view.video.RCMouseView;
import com.belrozo.videobox.view.video.ThumbnailRenderView;
import com.belrozo.videobox.view.video.VideoView;
import com.belrozo.videobox.webwb.view.MeetingWebCanvasOuterView;

import us.zoom.uicommon.widget.view.CaptionView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMVerticalFlowLayout;
import us.zoom.videomeetings.R;

/**
 * Meets the ViewBinding contract by returning the FrameLayout that bind received. Every view field
 * is public and final, so callers read the views directly but cannot reassign them once the
 * constructor has run.
 */
public final class ConfViewBinding implements ViewBinding {
    /**
     * This is the view handed to bind, and every child field below was found among its
     * descendants. It is private, so outside code reaches it only through getRoot.
     */
    private final FrameLayout rootView;
    /**
     * This is the first id bind checks. If the tree lacks it, the exception names this id and no
     * later lookup runs, even when other ids are also missing.
     */
    public final BackstageHostWillBeBackModeView backstageHostWillBeBackModeView;
    /**
     * Checked second. bind's lookup order follows the order of these fields, so the first missing
     * view in this list is the one that gets reported.
     */
    public final BackstageOffAirModeView backstageOffAirModeView;
    /**
     * Checked third. This is one of 13 LinearLayout fields, so the compiler cannot tell it apart
     * from its LinearLayout neighbours in the constructor call.
     */
    public final LinearLayout btnBOHelp;
    /**
     * Filled from R.id.btn_back_to_call. That id's spelling differs from the field name, as do
     * rc_float_view and rc_mouse. A rename on either side must be mirrored by hand in bind.
     */
    public final Button btnBackToCall;
    public final LinearLayout btnBreakout;
    /**
     * Looked up sixth, under R.id.btnKubi. Like every field here, it must be present, or binding
     * stops before any later id is searched.
     */
    public final LinearLayout btnKubi;
    /**
     * If the view under R.id.btnShareCamera is not a ZmShareCameraBtn or a subclass, the
     * assignment in bind throws ClassCastException rather than the missing-view exception.
     */
    public final ZmShareCameraBtn btnShareCamera;
    public final LinearLayout btnSwitchToShare;
    public final ZmBulletEmojiView bulletEmojiView;
    /**
     * Looked up tenth. A layout without this id fails after the nine lookups before it have all
     * succeeded.
     */
    public final CompanionModeView companionModeView;
    /**
     * confToolbar and confToolbarNew are separate required ids of different types. A layout that
     * carries only one of them cannot be bound.
     */
    public final ConfToolbar confToolbar;
    public final ConfRecycleToolbar confToolbarNew;
    /**
     * One of three RelativeLayout fields, along with deviceTest and panelBottom.
     */
    public final RelativeLayout contentViewCenter;
    public final RelativeLayout deviceTest;
    /**
     * fadeview and fadeview1 are both plain ImageView, so swapping them in the constructor call
     * would still compile. Only their argument positions keep them apart.
     */
    public final ImageView fadeview;
    /**
     * Assigned from the local fadeview2 in bind, which holds the view found under R.id.fadeview1.
     * The id used for the lookup is what decides the value, not the local's name.
     */
    public final ImageView fadeview1;
    public final ImageView imgKubi;
    /**
     * AppCompatImageView extends ImageView, so the cast in bind succeeds only if the element at
     * R.id.ivToolbarExpand inflates to AppCompatImageView or a subclass of it.
     */
    public final AppCompatImageView ivToolbarExpand;
    public final ConfInterpretationSwitch languageInterpretationPanel;
    public final LiveWebinarView liveWebinarView;
    /**
     * A LinearLayout under its own id, separate from shareBackstagePropmt below, which is kept as
     * a nested binding rather than a view.
     */
    public final LinearLayout llShareBackstagePropmt;
    /**
     * Space is a View that draws nothing, yet it is still required. A layout without
     * R.id.notifySpace fails to bind at the 22nd lookup.
     */
    public final Space notifySpace;
    /**
     * One of four FrameLayout child fields, with panelAudioShare, panelThumbnail and
     * panelTopContent. All four are required, just like the others.
     */
    public final FrameLayout oldUIVideoEmojiPanel;
    public final FrameLayout panelAudioShare;
    /**
     * Found directly as a LinearLayout at lookup 25. It is separate from the ViewStub
     * vBOStatusChange, which is checked at lookup 61, and both must be present when bind runs.
     */
    public final LinearLayout panelBOStatusChange;
    public final RelativeLayout panelBottom;
    public final LinearLayout panelClosedCaption;
    public final ZmCloudDocumentView panelCloudDocument;
    public final LinearLayout panelConnecting;
    public final ZMFeccView panelFecc;
    public final ZmIdpVerifyPanel panelIdpVerify;
    /**
     * Typed as ZmConfTopFloatBar, so bind casts whatever sits at R.id.panelPrompt to that class.
     */
    public final ZmConfTopFloatBar panelPrompt;
    public final LinearLayout panelSharingTitle;
    public final SwitchScenePanel panelSwitchScene;
    public final LinearLayout panelSwitchSceneButtons;
    public final FrameLayout panelThumbnail;
    public final ConfToolsPanel panelTools;
    /**
     * panelTop and panelTop2 are two different ids with different types, LinearLayout and
     * ZMVerticalFlowLayout. Both must exist, and panelTop is searched first, at position 38.
     */
    public final LinearLayout panelTop;
    public final ZMVerticalFlowLayout panelTop2;
    public final FrameLayout panelTopContent;
    /**
     * The field keeps the same spelling as its id, R.id.panelTranscriptLegelNotice. Correcting the
     * spelling on only one side would break the lookup or the build.
     */
    public final ZmLegalNoticeTranscriptionPanel panelTranscriptLegelNotice;
    public final LinearLayout panelWaitingShare;
    public final MeetingWebCanvasOuterView panelWebCanvasOuterView;
    /**
     * Filled from R.id.rc_float_view. The snake_case id and the camelCase field name have to be
     * kept in step by hand.
     */
    public final RCFloatView rcFloatView;
    /**
     * Filled from R.id.rc_mouse, so a miss is reported with that entry name, not rcMouse.
     */
    public final RCMouseView rcMouse;
    /**
     * Not a View but a BackstagePromptBinding, built in bind from the view at
     * R.id.shareBackstagePropmt. The prompt's own child views are reached through this object.
     */
    public final BackstagePromptBinding shareBackstagePropmt;
    /**
     * Looked up only after the nested binding for shareBackstagePropmt has been built. If that
     * nested bind throws, the lookups stop before this one.
     */
    public final ShareView sharingView;
    public final ThumbnailRenderView thumbnailRenderView;
    public final LinearLayout titleBar;
    /**
     * First of ten ZMCommonTextView fields that sit side by side in the constructor. Their order
     * there must match bind's final call one for one, because a swap would still type-check.
     */
    public final ZMCommonTextView txtAudioShareInfo;
    /**
     * The only txt field typed as CaptionView. All the others are ZMCommonTextView, so only this
     * position in the constructor call can catch a mix-up at compile time.
     */
    public final CaptionView txtClosedCaption;
    public final ZMCommonTextView txtConnecting;
    public final ZMCommonTextView txtCountdown;
    public final ZMCommonTextView txtDeviceTestMode;
    public final ZMCommonTextView txtInBackstageHint;
    public final ZMCommonTextView txtKubiStatus;
    public final ZMCommonTextView txtMsgWaitingShare;
    public final ZMCommonTextView txtMyScreenName;
    public final ZMCommonTextView txtSharingTitle;
    /**
     * Last of the ten ZMCommonTextView fields, looked up at position 60.
     */
    public final ZMCommonTextView txtTimer;
    /**
     * Holds the ViewStub itself, not the view it inflates. An inflated ViewStub removes itself
     * from its parent, so after inflation this field still points at the detached stub, and bind
     * must run while the stub is still in the tree.
     */
    public final ViewStub vBOStatusChange;
    /**
     * Typed as the imported com.belrozo VideoView, not android.widget.VideoView. The import
     * decides which class the lookup casts to.
     */
    public final VideoView videoView;
    public final ZmImmersiveViewPager videoViewPager;
    /**
     * Looked up at position 64, after every text field, the stub, videoView and videoViewPager
     * have been found.
     */
    public final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel;
    /**
     * The last id checked. It is looked up only after all 64 earlier lookups have succeeded, and
     * when it is found too, bind returns the binding.
     */
    public final ZmLeaveCancelPanel zmLeaveCancelPanel;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed a null check there. The parameter order must match the argument order in bind's final
     * call exactly, because neighbouring parameters often share a type and a swap would compile.
     */
    private ConfViewBinding(final FrameLayout rootView,
                            final BackstageHostWillBeBackModeView backstageHostWillBeBackModeView,
                            final BackstageOffAirModeView backstageOffAirModeView,
                            final LinearLayout btnBOHelp,
                            final Button btnBackToCall,
                            final LinearLayout btnBreakout,
                            final LinearLayout btnKubi,
                            final ZmShareCameraBtn btnShareCamera,
                            final LinearLayout btnSwitchToShare,
                            final ZmBulletEmojiView bulletEmojiView,
                            final CompanionModeView companionModeView,
                            final ConfToolbar confToolbar,
                            final ConfRecycleToolbar confToolbarNew,
                            final RelativeLayout contentViewCenter,
                            final RelativeLayout deviceTest,
                            final ImageView fadeview,
                            final ImageView fadeview1,
                            final ImageView imgKubi,
                            final AppCompatImageView ivToolbarExpand,
                            final ConfInterpretationSwitch languageInterpretationPanel,
                            final LiveWebinarView liveWebinarView,
                            final LinearLayout llShareBackstagePropmt,
                            final Space notifySpace,
                            final FrameLayout oldUIVideoEmojiPanel,
                            final FrameLayout panelAudioShare,
                            final LinearLayout panelBOStatusChange,
                            final RelativeLayout panelBottom,
                            final LinearLayout panelClosedCaption,
                            final ZmCloudDocumentView panelCloudDocument,
                            final LinearLayout panelConnecting,
                            final ZMFeccView panelFecc,
                            final ZmIdpVerifyPanel panelIdpVerify,
                            final ZmConfTopFloatBar panelPrompt,
                            final LinearLayout panelSharingTitle,
                            final SwitchScenePanel panelSwitchScene,
                            final LinearLayout panelSwitchSceneButtons,
                            final FrameLayout panelThumbnail,
                            final ConfToolsPanel panelTools,
                            final LinearLayout panelTop,
                            final ZMVerticalFlowLayout panelTop2,
                            final FrameLayout panelTopContent,
                            final ZmLegalNoticeTranscriptionPanel panelTranscriptLegelNotice,
                            final LinearLayout panelWaitingShare,
                            final MeetingWebCanvasOuterView panelWebCanvasOuterView,
                            final RCFloatView rcFloatView,
                            final RCMouseView rcMouse,
                            final BackstagePromptBinding shareBackstagePropmt,
                            final ShareView sharingView,
                            final ThumbnailRenderView thumbnailRenderView,
                            final LinearLayout titleBar,
                            final ZMCommonTextView txtAudioShareInfo,
                            final CaptionView txtClosedCaption,
                            final ZMCommonTextView txtConnecting,
                            final ZMCommonTextView txtCountdown,
                            final ZMCommonTextView txtDeviceTestMode,
                            final ZMCommonTextView txtInBackstageHint,
                            final ZMCommonTextView txtKubiStatus,
                            final ZMCommonTextView txtMsgWaitingShare,
                            final ZMCommonTextView txtMyScreenName,
                            final ZMCommonTextView txtSharingTitle,
                            final ZMCommonTextView txtTimer,
                            final ViewStub vBOStatusChange,
                            final VideoView videoView,
                            final ZmImmersiveViewPager videoViewPager,
                            final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel,
                            final ZmLeaveCancelPanel zmLeaveCancelPanel) {
        // Stored as given. bind passes the same view it searched, cast to FrameLayout, so getRoot
        // and the child fields all refer to one tree.
        this.rootView = rootView;
        this.backstageHostWillBeBackModeView = backstageHostWillBeBackModeView;
        this.backstageOffAirModeView = backstageOffAirModeView;
        this.btnBOHelp = btnBOHelp;
        this.btnBackToCall = btnBackToCall;
        this.btnBreakout = btnBreakout;
        this.btnKubi = btnKubi;
        this.btnShareCamera = btnShareCamera;
        this.btnSwitchToShare = btnSwitchToShare;
        this.bulletEmojiView = bulletEmojiView;
        this.companionModeView = companionModeView;
        this.confToolbar = confToolbar;
        this.confToolbarNew = confToolbarNew;
        this.contentViewCenter = contentViewCenter;
        this.deviceTest = deviceTest;
        this.fadeview = fadeview;
        // The parameter named fadeview1 receives bind's local fadeview2. Its position in the call
        // decides this, not the local's name.
        this.fadeview1 = fadeview1;
        this.imgKubi = imgKubi;
        this.ivToolbarExpand = ivToolbarExpand;
        this.languageInterpretationPanel = languageInterpretationPanel;
        this.liveWebinarView = liveWebinarView;
        this.llShareBackstagePropmt = llShareBackstagePropmt;
        this.notifySpace = notifySpace;
        this.oldUIVideoEmojiPanel = oldUIVideoEmojiPanel;
        this.panelAudioShare = panelAudioShare;
        this.panelBOStatusChange = panelBOStatusChange;
        this.panelBottom = panelBottom;
        this.panelClosedCaption = panelClosedCaption;
        this.panelCloudDocument = panelCloudDocument;
        this.panelConnecting = panelConnecting;
        this.panelFecc = panelFecc;
        this.panelIdpVerify = panelIdpVerify;
        this.panelPrompt = panelPrompt;
        this.panelSharingTitle = panelSharingTitle;
        this.panelSwitchScene = panelSwitchScene;
        this.panelSwitchSceneButtons = panelSwitchSceneButtons;
        this.panelThumbnail = panelThumbnail;
        this.panelTools = panelTools;
        this.panelTop = panelTop;
        this.panelTop2 = panelTop2;
        this.panelTopContent = panelTopContent;
        this.panelTranscriptLegelNotice = panelTranscriptLegelNotice;
        this.panelWaitingShare = panelWaitingShare;
        this.panelWebCanvasOuterView = panelWebCanvasOuterView;
        this.rcFloatView = rcFloatView;
        this.rcMouse = rcMouse;
        // Stores the nested binding object rather than a view. Callers reach the prompt's subviews
        // through it.
        this.shareBackstagePropmt = shareBackstagePropmt;
        this.sharingView = sharingView;
        this.thumbnailRenderView = thumbnailRenderView;
        this.titleBar = titleBar;
        this.txtAudioShareInfo = txtAudioShareInfo;
        this.txtClosedCaption = txtClosedCaption;
        this.txtConnecting = txtConnecting;
        this.txtCountdown = txtCountdown;
        this.txtDeviceTestMode = txtDeviceTestMode;
        this.txtInBackstageHint = txtInBackstageHint;
        this.txtKubiStatus = txtKubiStatus;
        this.txtMsgWaitingShare = txtMsgWaitingShare;
        this.txtMyScreenName = txtMyScreenName;
        this.txtSharingTitle = txtSharingTitle;
        this.txtTimer = txtTimer;
        // The stub reference is kept as it is, even once the stub has inflated and left the tree.
        this.vBOStatusChange = vBOStatusChange;
        this.videoView = videoView;
        this.videoViewPager = videoViewPager;
        this.webinarEmojiSendingPanel = webinarEmojiSendingPanel;
        // The final assignment. No field is filled lazily, so the binding is complete when the
        // constructor returns.
        this.zmLeaveCancelPanel = zmLeaveCancelPanel;
    }

    /**
     * A covariant override. ViewBinding declares a View return type, and narrowing it to
     * FrameLayout lets callers use FrameLayout methods without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        // Returns the same instance on every call, the one bind received.
        return rootView;
    }

    /**
     * A convenience overload that inflates with no parent and does not attach. The caller adds
     * getRoot() to a container afterwards.
     */
    public static ConfViewBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent, the inflater has no parent to generate layout params from. The
        // layout's root-level layout_ attributes are therefore not applied as params until the
        // root is added to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * b controls attachment. When true, the new root is added to viewGroup after inflation. When
     * false, the root is only inflated, and viewGroup, if non-null, serves only to build layout
     * params.
     */
    public static ConfViewBinding inflate(final LayoutInflater layoutInflater,
                                          final ViewGroup viewGroup,
                                          final boolean b) {
        // attachToRoot is false here even when b is true, because LayoutInflater.inflate returns
        // the parent instead of the new view when it attaches. bind needs the layout's own root so
        // it can cast it to FrameLayout and search it.
        final View inflate = layoutInflater.inflate(R.layout.zm_confview, viewGroup, false);
        // Precondition: when b is true, viewGroup must be non-null, since addView is called on it.
        if (b) {
            // Attached before bind runs. Lookups search only the inflated subtree, so attaching it
            // first does not change which views are found.
            viewGroup.addView(inflate);
        }
        // A required child missing from R.layout.zm_confview surfaces here as bind's
        // NullPointerException. When b is true, the root has already been added to viewGroup by
        // then.
        return bind(inflate);
    }

    /**
     * Builds a binding from an existing tree. Each of the 65 ids is looked up in a fixed order,
     * each guarded by a null check, and the constructor runs only if all of them succeed. On the
     * first miss, control falls out of the branches to the final throw, with id still naming the
     * failed lookup. view must be a FrameLayout, because the final call casts it, and any other
     * type throws ClassCastException there.
     */
    public static ConfViewBinding bind(final View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.backstageHostWillBeBackModeView;
        // ViewBindings.findChildViewById is generic in its return type, so this assignment casts
        // to BackstageHostWillBeBackModeView. A view of another class under this id throws
        // ClassCastException, which this method does not catch.
        final BackstageHostWillBeBackModeView backstageHostWillBeBackModeView = ViewBindings.findChildViewById(view, id);
        // A null result skips every later lookup and drops straight to the throw after the
        // branches, with id still equal to R.id.backstageHostWillBeBackModeView.
        if (backstageHostWillBeBackModeView != null) {
            id = R.id.backstageOffAirModeView;
            // Reached only if the first view was found. This pattern repeats for all 65 ids, so
            // each lookup runs only when every earlier one succeeded.
            final BackstageOffAirModeView backstageOffAirModeView = ViewBindings.findChildViewById(view, id);
            if (backstageOffAirModeView != null) {
                id = R.id.btnBOHelp;
                final LinearLayout btnBOHelp = ViewBindings.findChildViewById(view, id);
                if (btnBOHelp != null) {
                    // The id is R.id.btn_back_to_call, so a miss at this step is reported as
                    // id/btn_back_to_call rather than under the field's camelCase name.
                    id = R.id.btn_back_to_call;
                    final Button btnBackToCall = ViewBindings.findChildViewById(view, id);
                    if (btnBackToCall != null) {
                        id = R.id.btnBreakout;
                        final LinearLayout btnBreakout = ViewBindings.findChildViewById(view, id);
                        if (btnBreakout != null) {
                            id = R.id.btnKubi;
                            final LinearLayout btnKubi = ViewBindings.findChildViewById(view, id);
                            if (btnKubi != null) {
                                id = R.id.btnShareCamera;
                                // The cast here happens at assignment. A wrong class under
                                // R.id.btnShareCamera throws before the null check below can run.
                                final ZmShareCameraBtn btnShareCamera = ViewBindings.findChildViewById(view, id);
                                if (btnShareCamera != null) {
                                    id = R.id.btnSwitchToShare;
                                    final LinearLayout btnSwitchToShare = ViewBindings.findChildViewById(view, id);
                                    if (btnSwitchToShare != null) {
                                        id = R.id.bulletEmojiView;
                                        // Each step reassigns id before its lookup, never after,
                                        // so at any failed check id equals the id of the view just
                                        // found missing.
                                        final ZmBulletEmojiView bulletEmojiView = ViewBindings.findChildViewById(view, id);
                                        if (bulletEmojiView != null) {
                                            id = R.id.companionModeView;
                                            final CompanionModeView companionModeView = ViewBindings.findChildViewById(view, id);
                                            if (companionModeView != null) {
                                                id = R.id.confToolbar;
                                                // Worked case: if R.id.confToolbar is absent but
                                                // every earlier id is present, eleven lookups run,
                                                // this one returns null, and the message ends with
                                                // the entry name confToolbar.
                                                final ConfToolbar confToolbar = ViewBindings.findChildViewById(view, id);
                                                if (confToolbar != null) {
                                                    id = R.id.confToolbarNew;
                                                    // confToolbarNew is required as well, so a tree
                                                    // holding only one of the two toolbars stops either
                                                    // here or at the check above.
                                                    final ConfRecycleToolbar confToolbarNew = ViewBindings.findChildViewById(view, id);
                                                    if (confToolbarNew != null) {
                                                        id = R.id.contentViewCenter;
                                                        // The first of three RelativeLayout lookups. The
                                                        // others are deviceTest, which comes next, and
                                                        // panelBottom at position 26.
                                                        final RelativeLayout contentViewCenter = ViewBindings.findChildViewById(view, id);
                                                        if (contentViewCenter != null) {
                                                            id = R.id.deviceTest;
                                                            final RelativeLayout deviceTest = ViewBindings.findChildViewById(view, id);
                                                            if (deviceTest != null) {
                                                                id = R.id.fadeview;
                                                                final ImageView fadeview = ViewBindings.findChildViewById(view, id);
                                                                if (fadeview != null) {
                                                                    id = R.id.fadeview1;
                                                                    // The local is named fadeview2, but it is looked up
                                                                    // under R.id.fadeview1 and ends up in the fadeview1
                                                                    // field.
                                                                    final ImageView fadeview2 = ViewBindings.findChildViewById(view, id);
                                                                    if (fadeview2 != null) {
                                                                        id = R.id.imgKubi;
                                                                        final ImageView imgKubi = ViewBindings.findChildViewById(view, id);
                                                                        if (imgKubi != null) {
                                                                            id = R.id.ivToolbarExpand;
                                                                            // The lookup succeeds only if the element inflates
                                                                            // to AppCompatImageView or a subclass. A plain
                                                                            // ImageView under this id fails the cast.
                                                                            final AppCompatImageView ivToolbarExpand = ViewBindings.findChildViewById(view, id);
                                                                            if (ivToolbarExpand != null) {
                                                                                id = R.id.languageInterpretationPanel;
                                                                                final ConfInterpretationSwitch languageInterpretationPanel = ViewBindings.findChildViewById(view, id);
                                                                                if (languageInterpretationPanel != null) {
                                                                                    id = R.id.liveWebinarView;
                                                                                    final LiveWebinarView liveWebinarView = ViewBindings.findChildViewById(view, id);
                                                                                    if (liveWebinarView != null) {
                                                                                        id = R.id.llShareBackstagePropmt;
                                                                                        // This is the LinearLayout under
                                                                                        // R.id.llShareBackstagePropmt. The similarly named
                                                                                        // R.id.shareBackstagePropmt is looked up separately
                                                                                        // at position 46.
                                                                                        final LinearLayout llShareBackstagePropmt = ViewBindings.findChildViewById(view, id);
                                                                                        if (llShareBackstagePropmt != null) {
                                                                                            id = R.id.notifySpace;
                                                                                            // Space draws nothing, but it must still exist under
                                                                                            // R.id.notifySpace for binding to continue.
                                                                                            final Space notifySpace = ViewBindings.findChildViewById(view, id);
                                                                                            if (notifySpace != null) {
                                                                                                id = R.id.oldUIVideoEmojiPanel;
                                                                                                final FrameLayout oldUIVideoEmojiPanel = ViewBindings.findChildViewById(view, id);
                                                                                                if (oldUIVideoEmojiPanel != null) {
                                                                                                    id = R.id.panelAudioShare;
                                                                                                    final FrameLayout panelAudioShare = ViewBindings.findChildViewById(view, id);
                                                                                                    if (panelAudioShare != null) {
                                                                                                        id = R.id.panelBOStatusChange;
                                                                                                        // panelBOStatusChange is looked up here as a
                                                                                                        // LinearLayout. The ViewStub under
                                                                                                        // R.id.vBOStatusChange is a different id, checked
                                                                                                        // much later.
                                                                                                        final LinearLayout panelBOStatusChange = ViewBindings.findChildViewById(view, id);
                                                                                                        if (panelBOStatusChange != null) {
                                                                                                            id = R.id.panelBottom;
                                                                                                            final RelativeLayout panelBottom = ViewBindings.findChildViewById(view, id);
                                                                                                            if (panelBottom != null) {
                                                                                                                id = R.id.panelClosedCaption;
                                                                                                                final LinearLayout panelClosedCaption = ViewBindings.findChildViewById(view, id);
                                                                                                                if (panelClosedCaption != null) {
                                                                                                                    id = R.id.panelCloudDocument;
                                                                                                                    final ZmCloudDocumentView panelCloudDocument = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (panelCloudDocument != null) {
                                                                                                                        id = R.id.panelConnecting;
                                                                                                                        final LinearLayout panelConnecting = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (panelConnecting != null) {
                                                                                                                            id = R.id.panelFecc;
                                                                                                                            // Lookup 30 of 65. Reaching it means the first 29
                                                                                                                            // views were all found.
                                                                                                                            final ZMFeccView panelFecc = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (panelFecc != null) {
                                                                                                                                id = R.id.panelIdpVerify;
                                                                                                                                final ZmIdpVerifyPanel panelIdpVerify = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (panelIdpVerify != null) {
                                                                                                                                    id = R.id.panelPrompt;
                                                                                                                                    final ZmConfTopFloatBar panelPrompt = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (panelPrompt != null) {
                                                                                                                                        id = R.id.panelSharingTitle;
                                                                                                                                        final LinearLayout panelSharingTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (panelSharingTitle != null) {
                                                                                                                                            id = R.id.panelSwitchScene;
                                                                                                                                            final SwitchScenePanel panelSwitchScene = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (panelSwitchScene != null) {
                                                                                                                                                id = R.id.panelSwitchSceneButtons;
                                                                                                                                                final LinearLayout panelSwitchSceneButtons = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (panelSwitchSceneButtons != null) {
                                                                                                                                                    id = R.id.panelThumbnail;
                                                                                                                                                    final FrameLayout panelThumbnail = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (panelThumbnail != null) {
                                                                                                                                                        id = R.id.panelTools;
                                                                                                                                                        final ConfToolsPanel panelTools = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (panelTools != null) {
                                                                                                                                                            id = R.id.panelTop;
                                                                                                                                                            // Worked case: if panelTop and txtTimer are both
                                                                                                                                                            // absent, lookups stop here with id holding
                                                                                                                                                            // R.id.panelTop. txtTimer is never searched, so only
                                                                                                                                                            // panelTop appears in the message.
                                                                                                                                                            final LinearLayout panelTop = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (panelTop != null) {
                                                                                                                                                                id = R.id.panelTop2;
                                                                                                                                                                // panelTop2 must be a ZMVerticalFlowLayout, which is
                                                                                                                                                                // a different type from panelTop's LinearLayout, so
                                                                                                                                                                // the two ids cannot be interchanged in the layout.
                                                                                                                                                                final ZMVerticalFlowLayout panelTop2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (panelTop2 != null) {
                                                                                                                                                                    id = R.id.panelTopContent;
                                                                                                                                                                    final FrameLayout panelTopContent = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (panelTopContent != null) {
                                                                                                                                                                        id = R.id.panelTranscriptLegelNotice;
                                                                                                                                                                        final ZmLegalNoticeTranscriptionPanel panelTranscriptLegelNotice = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (panelTranscriptLegelNotice != null) {
                                                                                                                                                                            id = R.id.panelWaitingShare;
                                                                                                                                                                            final LinearLayout panelWaitingShare = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (panelWaitingShare != null) {
                                                                                                                                                                                id = R.id.panelWebCanvasOuterView;
                                                                                                                                                                                final MeetingWebCanvasOuterView panelWebCanvasOuterView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (panelWebCanvasOuterView != null) {
                                                                                                                                                                                    id = R.id.rc_float_view;
                                                                                                                                                                                    // The id is the snake_case R.id.rc_float_view, so a
                                                                                                                                                                                    // miss is reported as id/rc_float_view.
                                                                                                                                                                                    final RCFloatView rcFloatView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (rcFloatView != null) {
                                                                                                                                                                                        id = R.id.rc_mouse;
                                                                                                                                                                                        // The same applies to R.id.rc_mouse, the second of
                                                                                                                                                                                        // the three ids whose names differ from their
                                                                                                                                                                                        // fields.
                                                                                                                                                                                        final RCMouseView rcMouse = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (rcMouse != null) {
                                                                                                                                                                                            id = R.id.shareBackstagePropmt;
                                                                                                                                                                                            // Looked up as a plain View because it is not stored
                                                                                                                                                                                            // directly. Only its presence matters at this step.
                                                                                                                                                                                            final View shareBackstagePropmt = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (shareBackstagePropmt != null) {
                                                                                                                                                                                                // The nested binding is built at once from the found
                                                                                                                                                                                                // subtree, before the remaining lookups. If
                                                                                                                                                                                                // BackstagePromptBinding.bind throws, the exception
                                                                                                                                                                                                // leaves this method directly and the final throw
                                                                                                                                                                                                // below is never reached.
                                                                                                                                                                                                final BackstagePromptBinding bind = BackstagePromptBinding.bind(shareBackstagePropmt);
                                                                                                                                                                                                // id is reassigned only after the nested bind
                                                                                                                                                                                                // returns, so until then it still names
                                                                                                                                                                                                // shareBackstagePropmt.
                                                                                                                                                                                                id = R.id.sharingView;
                                                                                                                                                                                                final ShareView sharingView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (sharingView != null) {
                                                                                                                                                                                                    id = R.id.thumbnailRenderView;
                                                                                                                                                                                                    final ThumbnailRenderView thumbnailRenderView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (thumbnailRenderView != null) {
                                                                                                                                                                                                        id = R.id.titleBar;
                                                                                                                                                                                                        final LinearLayout titleBar = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (titleBar != null) {
                                                                                                                                                                                                            id = R.id.txtAudioShareInfo;
                                                                                                                                                                                                            // The first of ten ZMCommonTextView lookups. They
                                                                                                                                                                                                            // run in the same order as their constructor
                                                                                                                                                                                                            // parameters.
                                                                                                                                                                                                            final ZMCommonTextView txtAudioShareInfo = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (txtAudioShareInfo != null) {
                                                                                                                                                                                                                id = R.id.txtClosedCaption;
                                                                                                                                                                                                                // The only CaptionView lookup. Any other class under
                                                                                                                                                                                                                // R.id.txtClosedCaption throws ClassCastException at
                                                                                                                                                                                                                // this assignment.
                                                                                                                                                                                                                final CaptionView txtClosedCaption = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (txtClosedCaption != null) {
                                                                                                                                                                                                                    id = R.id.txtConnecting;
                                                                                                                                                                                                                    final ZMCommonTextView txtConnecting = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (txtConnecting != null) {
                                                                                                                                                                                                                        id = R.id.txtCountdown;
                                                                                                                                                                                                                        final ZMCommonTextView txtCountdown = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (txtCountdown != null) {
                                                                                                                                                                                                                            id = R.id.txtDeviceTestMode;
                                                                                                                                                                                                                            final ZMCommonTextView txtDeviceTestMode = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (txtDeviceTestMode != null) {
                                                                                                                                                                                                                                id = R.id.txtInBackstageHint;
                                                                                                                                                                                                                                final ZMCommonTextView txtInBackstageHint = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (txtInBackstageHint != null) {
                                                                                                                                                                                                                                    id = R.id.txtKubiStatus;
                                                                                                                                                                                                                                    final ZMCommonTextView txtKubiStatus = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (txtKubiStatus != null) {
                                                                                                                                                                                                                                        id = R.id.txtMsgWaitingShare;
                                                                                                                                                                                                                                        final ZMCommonTextView txtMsgWaitingShare = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (txtMsgWaitingShare != null) {
                                                                                                                                                                                                                                            id = R.id.txtMyScreenName;
                                                                                                                                                                                                                                            final ZMCommonTextView txtMyScreenName = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (txtMyScreenName != null) {
                                                                                                                                                                                                                                                id = R.id.txtSharingTitle;
                                                                                                                                                                                                                                                final ZMCommonTextView txtSharingTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (txtSharingTitle != null) {
                                                                                                                                                                                                                                                    id = R.id.txtTimer;
                                                                                                                                                                                                                                                    // Lookup 60, the last text view. After it, only five
                                                                                                                                                                                                                                                    // ids remain to be checked.
                                                                                                                                                                                                                                                    final ZMCommonTextView txtTimer = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (txtTimer != null) {
                                                                                                                                                                                                                                                        id = R.id.vBOStatusChange;
                                                                                                                                                                                                                                                        // A ViewStub replaces itself in its parent once
                                                                                                                                                                                                                                                        // inflated, so this lookup finds a ViewStub only
                                                                                                                                                                                                                                                        // while the stub is still uninflated. bind therefore
                                                                                                                                                                                                                                                        // has to run before the stub is inflated.
                                                                                                                                                                                                                                                        final ViewStub vBOStatusChange = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (vBOStatusChange != null) {
                                                                                                                                                                                                                                                            id = R.id.videoView;
                                                                                                                                                                                                                                                            // Resolves to the imported VideoView type, so the
                                                                                                                                                                                                                                                            // element under R.id.videoView must be that class or
                                                                                                                                                                                                                                                            // a subclass of it.
                                                                                                                                                                                                                                                            final VideoView videoView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (videoView != null) {
                                                                                                                                                                                                                                                                id = R.id.videoViewPager;
                                                                                                                                                                                                                                                                final ZmImmersiveViewPager videoViewPager = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (videoViewPager != null) {
                                                                                                                                                                                                                                                                    id = R.id.webinarEmojiSendingPanel;
                                                                                                                                                                                                                                                                    final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (webinarEmojiSendingPanel != null) {
                                                                                                                                                                                                                                                                        id = R.id.zmLeaveCancelPanel;
                                                                                                                                                                                                                                                                        // The last lookup. When it succeeds, all 65 children
                                                                                                                                                                                                                                                                        // are known to be non-null.
                                                                                                                                                                                                                                                                        final ZmLeaveCancelPanel zmLeaveCancelPanel = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (zmLeaveCancelPanel != null) {
                                                                                                                                                                                                                                                                            // The cast of view to FrameLayout happens only here,
                                                                                                                                                                                                                                                                            // after all lookups. The arguments must follow the
                                                                                                                                                                                                                                                                            // constructor's parameter order exactly, with the
                                                                                                                                                                                                                                                                            // nested binding bind placed in the
                                                                                                                                                                                                                                                                            // shareBackstagePropmt slot, because a swapped pair
                                                                                                                                                                                                                                                                            // of same-typed neighbours would compile and store
                                                                                                                                                                                                                                                                            // the wrong view in each field.
                                                                                                                                                                                                                                                                            return new ConfViewBinding((FrameLayout) view, backstageHostWillBeBackModeView, backstageOffAirModeView, btnBOHelp, btnBackToCall, btnBreakout, btnKubi, btnShareCamera, btnSwitchToShare, bulletEmojiView, companionModeView, confToolbar, confToolbarNew, contentViewCenter, deviceTest, fadeview, fadeview2, imgKubi, ivToolbarExpand, languageInterpretationPanel, liveWebinarView, llShareBackstagePropmt, notifySpace, oldUIVideoEmojiPanel, panelAudioShare, panelBOStatusChange, panelBottom, panelClosedCaption, panelCloudDocument, panelConnecting, panelFecc, panelIdpVerify, panelPrompt, panelSharingTitle, panelSwitchScene, panelSwitchSceneButtons, panelThumbnail, panelTools, panelTop, panelTop2, panelTopContent, panelTranscriptLegelNotice, panelWaitingShare, panelWebCanvasOuterView, rcFloatView, rcMouse, bind, sharingView, thumbnailRenderView, titleBar, txtAudioShareInfo, txtClosedCaption, txtConnecting, txtCountdown, txtDeviceTestMode, txtInBackstageHint, txtKubiStatus, txtMsgWaitingShare, txtMyScreenName, txtSharingTitle, txtTimer, vBOStatusChange, videoView, videoViewPager, webinarEmojiSendingPanel, zmLeaveCancelPanel);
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
        // Reached only when some lookup returned null, since every successful path returns inside
        // the branches. getResourceName turns the int id into a full name in package:type/entry
        // form for the message.
        final String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException rather than as a null
        // return. Callers of bind and inflate therefore get either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

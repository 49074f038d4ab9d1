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
 * View binding for the tablet center control layout. Every field is looked up once in bind and is
 * never null afterwards, so callers need no null checks. The field names differ from several
 * layout ids; for example, backstagePrompt comes from R.id.backstagePropmt, and switchSceneButton
 * comes from R.id.btnSwitchScence.
 */
public final class CenterControlViewTabletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout backstageOnAir;
    @NonNull
    public final BackstagePromptBinding backstagePrompt;
    @NonNull
    public final ZMCommonTextView watchWebinarText;
    @NonNull
    public final ZMCommonTextView signLanguageLabel;
    @NonNull
    public final LinearLayout boHelpButton;
    @NonNull
    public final LinearLayout breakoutButton;
    @NonNull
    public final LinearLayout kubiButton;
    @NonNull
    public final ZMTextButton stopCameraControlButton;
    @NonNull
    public final LinearLayout switchSceneButton;
    @NonNull
    public final LinearLayout switchSignLanguageButton;
    @NonNull
    public final ZMCommonTextView switchToShareButton;
    @NonNull
    public final Flow centerControlPanel;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout constraintLayoutLeftBar;
    @NonNull
    public final Flow flowtop;
    @NonNull
    public final Flow flowtopleft;
    @NonNull
    public final ImageView imgArchive;
    @NonNull
    public final AppCompatImageView imgAudioWatermark;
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
    @NonNull
    public final LinearLayout largeBtnSwitchCamera;
    @NonNull
    public final LinearLayout panelBroadcastingVideo;
    @NonNull
    public final LinearLayout panelFocusMode;
    @NonNull
    public final LinearLayout panelLiveStream;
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
    @NonNull
    public final AvatarView presentingAvatar;
    @NonNull
    public final LinearLayout presentingPropmt;
    @NonNull
    public final ZMCommonTextView shareInfo;
    @NonNull
    public final AvatarView shareUserAvatar;
    @NonNull
    public final LinearLayout showInterpretationLanguage;
    @NonNull
    public final ZMCommonTextView showLanguageImg;
    @NonNull
    public final ZMCommonTextView showLanguageName;
    @NonNull
    public final ZMCommonTextView showSignInterpretationLanguage;
    @NonNull
    public final ZMCommonTextView switchToText;
    @NonNull
    public final AppCompatImageView switchWithInterpretationIcon;
    @NonNull
    public final ZMCommonTextView switchWithInterpretationText;
    @NonNull
    public final ZMCommonTextView textLobby;
    @NonNull
    public final ZMCommonTextView txtKubiStatus;
    
    /**
     * Private so that instances come only from bind. bind guarantees that every argument was found
     * in the layout before this runs.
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
     * Returns the view that was passed to bind, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates the layout without a parent, so the root's layout params from XML are not resolved
     * against any container.
     */
    @NonNull
    public static CenterControlViewTabletBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates against viewGroup so the root layout params resolve, but passes false to the
     * inflater and attaches manually. When b is true, viewGroup must be non-null, or addView
     * throws a NullPointerException. bind runs after attaching, so a missing view still leaves the
     * inflated root added to the parent.
     */
    @NonNull
    public static CenterControlViewTabletBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The attachToRoot value of false is required here: with true, the inflater would return
        // the parent instead of the inflated root, and bind would then search and cast the wrong
        // view.
        final View inflate = layoutInflater.inflate(R.layout.zm_conf_control_view_center_tablet, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated root. Missing children make this throw even though the root may
        // already be attached.
        return bind(inflate);
    }
    
    /**
     * Looks up each required child under view in a fixed order and stops at the first one that is
     * missing. view itself must be a ConstraintLayout, or the cast in the constructor call throws
     * a ClassCastException. A child of the wrong widget type throws a ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public static CenterControlViewTabletBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so the error names the missing one
        int id = R.id.backstageOnAir;
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.backstagePropmt;
            // The backstage prompt is an included layout, so it gets its own binding from the
            // found view rather than a widget cast.
            final View backstagePromptView = ViewBindings.findChildViewById(view, id);
            if (backstagePromptView != null) {
                // Any missing view inside the included layout makes BackstagePromptBinding.bind
                // throw its own error before the lookups below run.
                final BackstagePromptBinding backstagePromptBinding = BackstagePromptBinding.bind(backstagePromptView);
                id = R.id.backstageWatchWebinar;
                final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (zmCommonTextView != null) {
                    id = R.id.broadcastingVideo_sign_language_label;
                    final ZMCommonTextView zmCommonTextView2 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (zmCommonTextView2 != null) {
                        id = R.id.btnBOHelp;
                        final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.btnBreakout;
                            final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                id = R.id.btnKubi;
                                final LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                if (linearLayout4 != null) {
                                    id = R.id.btnStopCameraControl;
                                    final ZMTextButton zmTextButton = (ZMTextButton)ViewBindings.findChildViewById(view, id);
                                    if (zmTextButton != null) {
                                        id = R.id.btnSwitchScence;
                                        final LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if (linearLayout5 != null) {
                                            id = R.id.btnSwitchSignLanguage;
                                            final LinearLayout linearLayout6 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                            if (linearLayout6 != null) {
                                                id = R.id.btnSwitchToShare;
                                                final ZMCommonTextView zmCommonTextView3 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                if (zmCommonTextView3 != null) {
                                                    id = R.id.centerControlPanel;
                                                    final Flow flow = (Flow)ViewBindings.findChildViewById(view, id);
                                                    if (flow != null) {
                                                        // The field root is the same object as the root view
                                                        // itself, with no child lookup. The later cast of
                                                        // view in the constructor call yields the same
                                                        // instance, so getRoot() and root are one view.
                                                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                                        id = R.id.constraintLayoutLeftBar;
                                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.flowtop;
                                                            final Flow flow2 = (Flow)ViewBindings.findChildViewById(view, id);
                                                            if (flow2 != null) {
                                                                id = R.id.flowtopleft;
                                                                final Flow flow3 = (Flow)ViewBindings.findChildViewById(view, id);
                                                                if (flow3 != null) {
                                                                    id = R.id.imgArchive;
                                                                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                    if (imageView != null) {
                                                                        id = R.id.imgAudioWatermark;
                                                                        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                        if (appCompatImageView != null) {
                                                                            id = R.id.imgBandwidthLimit;
                                                                            final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatImageView2 != null) {
                                                                                id = R.id.imgGov;
                                                                                final AppCompatImageView appCompatImageView3 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                if (appCompatImageView3 != null) {
                                                                                    id = R.id.imgKubi;
                                                                                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                    if (imageView2 != null) {
                                                                                        id = R.id.imgNDI;
                                                                                        final AppCompatImageView appCompatImageView4 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                        if (appCompatImageView4 != null) {
                                                                                            id = R.id.imgRecordAnim;
                                                                                            final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                            if (imageView3 != null) {
                                                                                                id = R.id.imgUnmuteBtn;
                                                                                                final AppCompatImageView appCompatImageView5 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView5 != null) {
                                                                                                    id = R.id.imgViewApps;
                                                                                                    final AppCompatImageView appCompatImageView6 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatImageView6 != null) {
                                                                                                        id = R.id.largeBtnSwitchCamera;
                                                                                                        final LinearLayout linearLayout7 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                        if (linearLayout7 != null) {
                                                                                                            id = R.id.panelBroadcastingVideo;
                                                                                                            final LinearLayout linearLayout8 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                            if (linearLayout8 != null) {
                                                                                                                id = R.id.panelFocusMode;
                                                                                                                final LinearLayout linearLayout9 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                if (linearLayout9 != null) {
                                                                                                                    id = R.id.panelLiveStream;
                                                                                                                    final LinearLayout linearLayout10 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                    if (linearLayout10 != null) {
                                                                                                                        id = R.id.panelLobby;
                                                                                                                        final LinearLayout linearLayout11 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                        if (linearLayout11 != null) {
                                                                                                                            id = R.id.panelPaired;
                                                                                                                            final ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                            if (imageView4 != null) {
                                                                                                                                id = R.id.panelRecordBtn;
                                                                                                                                final LinearLayout linearLayout12 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                    id = R.id.panelSwitchShareSource;
                                                                                                                                    final LinearLayout linearLayout13 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (linearLayout13 != null) {
                                                                                                                                        id = R.id.pollIndicator;
                                                                                                                                        final ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (imageView5 != null) {
                                                                                                                                            id = R.id.presentingAvatar;
                                                                                                                                            final AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (avatarView != null) {
                                                                                                                                                id = R.id.presentingPropmt;
                                                                                                                                                final LinearLayout linearLayout14 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (linearLayout14 != null) {
                                                                                                                                                    id = R.id.shareInfo;
                                                                                                                                                    final ZMCommonTextView zmCommonTextView4 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (zmCommonTextView4 != null) {
                                                                                                                                                        id = R.id.shareUserAvatar;
                                                                                                                                                        final AvatarView avatarView2 = (AvatarView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (avatarView2 != null) {
                                                                                                                                                            id = R.id.showInterpretationLanguage;
                                                                                                                                                            final LinearLayout linearLayout15 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                id = R.id.showLanguageImg;
                                                                                                                                                                final ZMCommonTextView zmCommonTextView5 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (zmCommonTextView5 != null) {
                                                                                                                                                                    id = R.id.showLanguageName;
                                                                                                                                                                    final ZMCommonTextView zmCommonTextView6 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (zmCommonTextView6 != null) {
                                                                                                                                                                        id = R.id.showSignInterpretationLanguage;
                                                                                                                                                                        final ZMCommonTextView zmCommonTextView7 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (zmCommonTextView7 != null) {
                                                                                                                                                                            id = R.id.switchToText;
                                                                                                                                                                            final ZMCommonTextView zmCommonTextView8 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (zmCommonTextView8 != null) {
                                                                                                                                                                                id = R.id.switchWithInterpretationIcon;
                                                                                                                                                                                final AppCompatImageView appCompatImageView7 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (appCompatImageView7 != null) {
                                                                                                                                                                                    id = R.id.switchWithInterpretationText;
                                                                                                                                                                                    final ZMCommonTextView zmCommonTextView9 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (zmCommonTextView9 != null) {
                                                                                                                                                                                        id = R.id.textLobby;
                                                                                                                                                                                        final ZMCommonTextView zmCommonTextView10 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (zmCommonTextView10 != null) {
                                                                                                                                                                                            id = R.id.txtKubiStatus;
                                                                                                                                                                                            final ZMCommonTextView zmCommonTextView11 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (zmCommonTextView11 != null) {
                                                                                                                                                                                                // Argument order must match the constructor's
                                                                                                                                                                                                // parameter order exactly. Many parameters share a
                                                                                                                                                                                                // type, so a swap would still compile but bind
                                                                                                                                                                                                // widgets to the wrong fields.
                                                                                                                                                                                                return new CenterControlViewTabletBinding((ConstraintLayout)view, linearLayout, backstagePromptBinding, zmCommonTextView, zmCommonTextView2, linearLayout2, linearLayout3, linearLayout4, zmTextButton, linearLayout5, linearLayout6, zmCommonTextView3, flow, constraintLayout, constraintLayout2, flow2, flow3, imageView, appCompatImageView, appCompatImageView2, appCompatImageView3, imageView2, appCompatImageView4, imageView3, appCompatImageView5, appCompatImageView6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, imageView4, linearLayout12, linearLayout13, imageView5, avatarView, linearLayout14, zmCommonTextView4, avatarView2, linearLayout15, zmCommonTextView5, zmCommonTextView6, zmCommonTextView7, zmCommonTextView8, appCompatImageView7, zmCommonTextView9, zmCommonTextView10, zmCommonTextView11);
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
        // Reached only when a lookup returned null. At that point id is the last one tried, so the
        // message names the first missing view in lookup order. getResourceName can itself throw
        // if the id is not present in the resources of view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

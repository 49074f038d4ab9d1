/*
 * Shows a short meeting tip with an icon and a message; tapping it runs the action tied to the
 * tip's identifier and then dismisses it. show stores the extras of the message arguments as
 * fragment arguments and uses the identifier as the fragment tag. onCreateTip rebuilds the
 * arguments from that bundle and tag, picks the icon by comparing the identifier with enum
 * constant names, and wraps the inflated view in a transparent ZMTip. Clicks dispatch on the same
 * identifier, branching between the new meeting UI and the older activities. bindMessage can later
 * replace the shown text, but only after onCreateTip has set messageView.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class NormalMessageButtonTip extends BaseTipFragment {
    /**
     * Tag for ZMLog output from this class.
     */
    private final String logTag = "NormalMessageButtonTipNew";
    /**
     * These are set in onCreateTip, and bindMessage dereferences messageView, so it must not run
     * before the tip view is created.
     */
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;

    public NormalMessageButtonTip() {
        super();
    }

    public static void show(FragmentManager fm, PollingMessageArgs params) {
        NormalMessageButtonTip tip = new NormalMessageButtonTip();
        tip.setArguments(params.getExtras());
        // The identifier becomes the fragment tag, which onCreateTip reads back through getTag()
        // to learn the tip type.
        tip.show(fm, params.getIdentifier(), params.getDuration());
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, an args object is built from the tag alone, so an identifier is still
        // available for the icon and click dispatch.
        PollingMessageArgs params = args != null ? PollingMessageArgs.fromBundle(args, StringUtils.safeString(getTag())) :
            new PollingMessageArgs.Builder(StringUtils.safeString(getTag())).build();
        String title = "";
        String message = "";
        // Title and message stay empty strings when there are no arguments.
        if (args != null) {
            title = params.getTitle();
            message = params.getMessage();
        }

        View view = inflater.inflate(R.layout.zm_normal_message_button_tip_new, null);
        titleView = view.findViewById(R.id.txtTitle);
        messageView = view.findViewById(R.id.txtMessage);
        iconView = view.findViewById(R.id.imgIcon);

        // The identifier is compared with names from two enums, TipMessageType and TipType. For
        // example, a tip shown with identifier TIP_RECONNECT_AUDIO gets the audio toolbar icon
        // here and runs onClickAudioButton on tap.
        final String tipType = params.getIdentifier();
        if (tipType.equals(TipMessageType.TIP_WAITING_TO_INVITE.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_plist_btn);
        } else if (tipType.equals(TipMessageType.TIP_BACKSTAGE_CHANGE.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_more_btn);
        } else if (tipType.equals(TipMessageType.TIP_RECONNECT_AUDIO.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_audio_btn);
        } else if (tipType.equals(TipMessageType.TIP_CHAT_RE_ENABLED.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_chat_btn);
        } else if (tipType.equals(TipType.TIP_SIDECAR_CTA.name()))  {
            iconView.setImageResource(R.drawable.zm_tip_icon_sidecar_cta_toolbar_355714);
        } else if (tipType.equals(TipMessageType.TIP_DIM_SHARE_VIDEO.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_accessibility_btn);
        } else if (tipType.equals(TipType.TIP_INTERPRETATION.name())) {
            iconView.setImageResource(R.drawable.zm_new_toolbar_more_btn);
        } else {
            // Any identifier not listed shows no icon.
            iconView.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tipType.equals(TipMessageType.TIP_WAITING_TO_INVITE.name())) {
                        // The new meeting UI opens the participant list through the
                        // ConfTopTitleModel view model. The older UI starts PListActivity and
                        // cancels the waiting notification.
                        if (ContextUtil.isNewMeetingUI()) {
                            if (getActivity() != null) {
                                ConfTopTitleModel model =
                                    (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                                        ConfTopTitleModel.class.getName());
                                if (model != null) {
                                    model.onClickParticipants();
                                }
                            }
                        } else {
                            if ((getActivity() != null) && (getActivity() instanceof ZMActivity)) {
                                PListActivity.show((ZMActivity)getActivity(), 1001);
                                NotificationMgr.cancelWaitingNotification(VideoBoxApplication.getGlobalContext());
                            }
                        }
                    } else if (tipType.equals(TipMessageType.TIP_BACKSTAGE_CHANGE.name())) {
                        if (ContextUtil.isNewMeetingUI()) {
                            if (getActivity() != null) {
                                GrMoveConfirmDialog.show(getActivity().getSupportFragmentManager());
                            }
                        } else {
                            if (getActivity() != null) {
                                ZmGRMoveConfirmDialog.show(getActivity().getSupportFragmentManager());
                            }
                        }
                    } else if (tipType.equals(TipMessageType.TIP_RECONNECT_AUDIO.name())) {
                        onClickAudioButton();
                    } else if (tipType.equals(TipMessageType.TIP_CHAT_RE_ENABLED.name())) {
                        onClickReconnectChat();
                    } else if (tipType.equals(TipType.TIP_SIDECAR_CTA.name())) {
                        FragmentActivity act = getActivity();
                        if (act != null) {
                            ZappSidecarService.onClickZapp(act, ZmZappMsgType.EXT_SIDECAR_CTA_URL.name());
                        }
                    } else if (tipType.equals(TipType.TIP_INTERPRETATION.name())) {
                        // Returning here skips dismiss, so this tip stays on screen when the
                        // fragment has no activity.
                        if (getActivity() == null) {
                            return;
                        }

                        if (getActivity() instanceof ZMActivity) {
                            LanguageInterpretationFragment.show((ZMActivity) getActivity());
                        }
                    }
                    // Every branch reaches this except the TIP_INTERPRETATION case without an
                    // activity. Tips with no click branch, such as TIP_DIM_SHARE_VIDEO, simply
                    // close when tapped.
                    dismiss();
                } catch (Exception ex) {
                    // A failing click action is only logged, and dismiss is skipped, leaving the
                    // tip shown.
                    ZMLog.d(logTag, "click button tip meet error " + ex.toString().trim());
                }
            }
        });
        // Neither text view takes focus, so they do not take focus away from the clickable root
        // view.
        titleView.setFocusable(false);
        messageView.setFocusable(false);
        if (StringUtils.isEmptyOrNull(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        // only has message for button tip
        titleView.setVisibility(View.GONE);
        messageView.setText(message);
        // Fixed text color, applied whatever the theme.
        messageView.setTextColor(Color.parseColor("#252A30"));

        final ZMTip buttonTip =  new ZMTip(context);
        // Background, border and shadow are cleared so that only the inflated layout's own styling
        // shows.
        buttonTip.setBackgroundColor(Color.TRANSPARENT);
        buttonTip.setBorderColor(Color.TRANSPARENT);
        buttonTip.setShadowColor(Color.TRANSPARENT);
        buttonTip.addView(view);
        return buttonTip;
    }

    /**
     * In the new UI, unmutes through the audio view model only when the activity is a
     * ZmBaseConfPermissionActivity and requestAudioPermission returns true. In the older UI, the
     * unmute is delegated to ConfActivityNormal's checkPermissionAndDoUnmuteByRequest.
     */
    private void onClickAudioButton() {
        ZMLog.i(logTag, "onClick mBtnAudio");
        if (ContextUtil.isNewMeetingUI()) {
            if (getActivity() instanceof ZmBaseConfPermissionActivity
                && AudioUIHelper.requestAudioPermission((ZmBaseConfPermissionActivity) getActivity())) {
                AudioConfPipModel audioConfModel = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AudioConfViewModel.class.getName());
                ZMLog.i(logTag, "onClick mBtnAudio audioConfModel=" + audioConfModel);
                if (audioConfModel != null) {
                    audioConfModel.muteAudio(false);
                }
            }
        } else if (getActivity() instanceof ConfActivityNormal){
            ((ConfActivityNormal) getActivity()).checkPermissionAndDoUnmuteByRequest();
        }
    }

    /**
     * In the new UI, chat opens only while the conference is connected and has a default context,
     * and only from a ZmBaseConfPermissionActivity. It opens a chat for user id 0, then asks the
     * toolbar model to hide the toolbar, passing 5000L. The older UI opens the chat page directly.
     */
    private void onClickReconnectChat() {
        if (ContextUtil.isNewMeetingUI()) {
            if (ConfConnectionHelper.isConnected() && ConfInstMgr.getInstance().getDefaultConfContext() != null) {
                Context context = getContext();
                if (!(context instanceof ZmBaseConfPermissionActivity)) {
                    return;
                }
                ZmBaseConfPermissionActivity act = (ZmBaseConfPermissionActivity) context;
                MeetingUtils.openChatWithUser(act, 0L);
                ConfTopTitleModel toolbarModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(act, ConfTopTitleModel.class.getName());
                if (toolbarModel != null) {
                    toolbarModel.hideToolbarDelayed(5000L);
                }
            }
        } else {
            MeetingUtils.openChatPage(getActivity(), null);
        }
    }


    /**
     * Does nothing for null args or an empty message, so the existing text is never blanked.
     */
    public void bindMessage(PollingMessageArgs params) {
        if (params == null) {
            return;
        }
        if (TextUtils.isEmpty(params.getMessage())) {
            return;
        }
        messageView.setText(params.getMessage());
    }
}

/*
 * Shows incoming chat messages as small floating tips that the user can tap to open the chat page
 * or swipe right to dismiss. showTip caps how many tips stay on screen, dims the older ones,
 * stamps each new tip with a rising sequence number and shows it. onCreateTip later reads that
 * same argument bundle back to fill in the avatar, sender description and message text, and to
 * position the tip. MessageTimeComparator uses the sequence number to pick the oldest tips to
 * dismiss, and onTouch feeds the gesture detector built in onCreateTip.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfChatMessage;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.tips.TipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.chat.IChatService;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class ChatTipFragment extends AudioTipBase implements View.OnClickListener, View.OnTouchListener {
    /**
     * Width passed to setLayoutWidth, applied only on tablets.
     */
    private static final int TIP_WIDTH = 320;
    /**
     * dismissExtraTips leaves one fewer existing tip than this, so adding the new tip brings the
     * total back up to the cap.
     */
    private static final int MAX_SHOWN_TIPS = 2;
    /**
     * This counter is static and never reset here, so sequence numbers keep rising across every
     * tip shown in the process; higher means newer.
     */
    private static int tipCounter = 0;
    private GestureDetector gestureDetector;

    /**
     * Dims every existing chat tip. When there are already MAX_SHOWN_TIPS or more, it dismisses
     * the oldest ones until one fewer than the cap remain, making room for the tip about to be
     * shown.
     */
    private static void dismissExtraTips(@NonNull FragmentManager fragmentManager) {
        List<Fragment> tips = fragmentManager.getFragments();
        List<ChatTipFragment> chatTips = new ArrayList<>();
        int tipCount = 0;
        for (Fragment fra : tips) {
            if (fra instanceof ChatTipFragment) {
                ChatTipFragment cf = (ChatTipFragment) fra;
                tipCount++;
                chatTips.add(cf);
                cf.dimTip();
            }
        }

        if (tipCount < MAX_SHOWN_TIPS) {
            return;
        }
        // Sorting by sequence puts the oldest tip at index 0.
        Collections.sort(chatTips, new MessageTimeComparator());
        for (int i = 0; i < chatTips.size(); i++) {
            ChatTipFragment cf = chatTips.get(i);
            cf.dismiss();
            // With 3 existing tips, the first dismiss leaves tipCount 2 and extraTips 0, so a
            // second tip is dismissed; then tipCount 1 gives extraTips -1 and stops the loop,
            // leaving one old tip. With exactly 2, only one is dismissed.
            int extraTips = --tipCount - MAX_SHOWN_TIPS;
            if (extraTips < 0) {
                break;
            }
        }
    }

    /**
     * Nothing is shown while minimized or without a fragment manager.
     */
    public static void showTip(@Nullable FragmentManager fragmentManager, @NonNull PollingMessageArgs tipParams) {
        if (FoldableConfHelper.getInstance().isMinimized()) {
            // Minimized
            return;
        }
        if (fragmentManager == null) {
            return;
        }

        dismissExtraTips(fragmentManager);

        ChatTipFragment tip = new ChatTipFragment();
        // Post-increment: the first tip gets sequence 0, the next 1, and so on.
        tipParams.setSequence(tipCounter++);
        tip.setArguments(tipParams.getExtras());
        tip.show(fragmentManager, tipParams.getIdentifier(), tipParams.getDuration());

        // Runs the show transaction now, so the new fragment is already in getFragments() for the
        // next showTip. If the manager is mid-transaction, the failure is reported instead of
        // thrown.
        try {
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            IllegalStateReporter.report("FragmentManager is already executing transactions!");
        }
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Any rightward movement dismisses the tip, and any horizontal movement at all reports
            // the fling as consumed; dx = -40, for example, is consumed without dismissing.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                ZMLog.i(ChatTipFragment.class.getName(), "onFling dx==" + dx);
                if (dx > 0.0F) {
                    dismiss();
                }
                return Math.abs(dx) > 0.0F;
            }
        });
    }

    /**
     * Returns without opening chat when no fragment manager is found; otherwise the chat page
     * receives this tip's own argument bundle.
     */
    private void openChatFromTip() {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        Activity activity = getActivity();
        MeetingUtils.openChatPage(activity, getArguments());
        TipDialogHelper.hasTip(fm, TipType.TIP_CHAT.name());
    }

    /**
     * The tip turns half-transparent only while it is showing; this runs on every existing tip
     * before a new one appears, so older tips look faded.
     */
    public void dimTip() {
        ZMTip tip = getTip();
        if (tip == null) {
            return;
        }
        if (getShowsTip()) {
            tip.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        openChatFromTip();
    }

    @Override
    public ZMTip onCreateTip(final Context context, final LayoutInflater li, Bundle savedInstanceState) {
        // Tablets get a separate layout here and, further down, a fixed width.
        View view = li.inflate(DeviceUtils.isTablet(getContext()) ? R.layout.zm_chat_tip_new : R.layout.zm_chat_tip, null);
        View content = view.findViewById(R.id.content);
        AvatarView avatarView = (AvatarView) view.findViewById(R.id.avatarView);
        TextView txtScreenName = (TextView) view.findViewById(R.id.txtScreenName);
        TextView txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        Bundle mArgs = getArguments();
        // Returning null here, and at each later failed lookup, means no tip view is created.
        if (mArgs == null) {
            return null;
        }
        //get the parameter from mArgs, then to initiate the UI
        PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(mArgs, StringUtils.safeString(getTag()));
        String avatarPath = tipParams.getAvatar();
        String screenName = StringUtils.safeString(tipParams.getName());
        AvatarView.AvatarParams avatarParam = new AvatarView.AvatarParams(0, true);
        avatarParam.setName(screenName, screenName);
        IConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
        // The avatar image is kept unless a conference status exists and disallows avatars; with
        // no status the path is kept.
        if (confStatus == null || confStatus.isAvatarAllowed()) {
            avatarParam.setPath(avatarPath);
        } else {
            avatarParam.setPath("");
        }
        avatarView.setAvatar(avatarParam);
        String messageId = tipParams.getMessageId();
        String messageContent = null;
        String messageDes = null;
        boolean chatNewExperience = ZmChatMultiInstHelper.getInstance().isPMCNewExperienceEnabled();
        IChatService chatService = MainThreadFacade.getInstance().getService(IChatService.class);
        // The description comes from one of two sources: the newer chat path rebuilds a message
        // item from the messenger session, the older one reads the conference chat message. Either
        // path returns null if the message cannot be found.
        if (chatNewExperience && chatService != null && chatService.isEnabled()) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

            if (zoomMessenger == null) {
                return null;
            }
            String sessionId = zoomMessenger.getSeesionID();
            ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
            if (session == null) {
                return null;
            }
            ZoomMessage zoomMessage = session.getMessageById(messageId);
            if (zoomMessage == null) {
                return null;
            }

            MMMessageItem mmMessageItemTemp = MMMessageItem.create(getContext(), zoomMessenger, zoomMessage, new MMMessageItem.Params().setSessionId(sessionId).setGroup(true).setShowThread(false).setBuddyMetaInfo((ZmBuddyMetaInfo) null).setFileContentMgr((MMFileContentMgr) null).setMeetingChat(true));

            messageDes = MeetingUiHelper.getMessageItemDescription(getContext(), mmMessageItemTemp, tipParams.getReceiver());
            // File messages show a fixed preview string instead of the message text carried in the
            // arguments.
            if (mmMessageItemTemp != null && mmMessageItemTemp.isFileMessage()) {
                messageContent = getString(R.string.zm_lbl_pmc_chat_preview_file_msg_356328);
            } else {
                messageContent = tipParams.getMessage();
            }
        } else {
            ConfChatMessage messageItem = ZmChatMultiInstHelper.getInstance().getChatMessageItemByID(messageId);
            if (messageItem == null) {
                return null;
            }
            messageDes = MeetingUiHelper.getChatMessageDescription(getContext(), messageItem);
            messageContent = tipParams.getMessage();
        }
        txtMessage.setText(messageContent);

        if (TextUtils.isEmpty(avatarPath)) {
            avatarView.setVisibility(View.GONE);
        }

        txtScreenName.setText(messageDes);
        final ZMTip tip = new ZMTip(context);
        tip.addView(view);
        int anchorId = tipParams.getAnchor();
        // A positive anchor id pins the tip to that view in the activity; if that view is missing,
        // the tip is still returned, just without an anchor. Zero or a negative id falls back to
        // overlay placement.
        if (anchorId > 0) {
            // use view as anchor view
            Activity activity = getActivity();
            if (activity == null) {
                return null;
            }
            View anchor = activity.findViewById(anchorId);
            if (anchor != null) {
                tip.setAnchor(anchor, 3);
            }
        } else {
            // use overlying as anchor view
            tip.setOverlyingType(1);
        }
        // This must run before the touch listener is set, since onTouch uses gestureDetector
        // without a null check.
        initGestureDetector();
        // setup click listener
        content.setOnClickListener(this);
        content.setOnTouchListener(this);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        if (DeviceUtils.isTablet(getContext())) {
            tip.setLayoutWidth(3, TIP_WIDTH);
        }
        return tip;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        ZMLog.i(ChatTipFragment.class.getName(), "onTouch");
        // When the detector returns true for a fling, the up event is consumed, so a swipe does
        // not also count as a click on content.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Orders tips by the sequence stored in their arguments, ascending; a tip without arguments
     * counts as sequence 0 and sorts first.
     */
    public static class MessageTimeComparator implements Comparator<ChatTipFragment> {
        @Override
        public int compare(ChatTipFragment a, ChatTipFragment b) {
            long ma = 0;
            long mb = 0;
            Bundle aArgs = a.getArguments();
            if (aArgs != null) {
                PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(aArgs, TipType.TIP_CHAT.name());
                ma = tipParams.getSequence();
            }
            Bundle bArgs = b.getArguments();
            if (bArgs != null) {
                PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(bArgs, TipType.TIP_CHAT.name());
                mb = tipParams.getSequence();
            }
            return (int) (ma - mb);
        }
    }

}

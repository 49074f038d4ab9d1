/*
 * Builds a rounded floating tip that shows a raised-hand message and emoji icon, and opens the
 * participant list when a host taps it. onCreateTip inflates the layout and hands it to the
 * subclass through bindContentView. It then looks up the message and icon views, fills them from
 * the fragment arguments and can anchor the tip to a view in the hosting activity. Those two view
 * fields stay null until onCreateTip runs, and refreshMessage and onResume check for that before
 * changing text or the icon's skin tone.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class RaiseHandTipFragment extends AudioTipBase implements View.OnClickListener {

    public static final String MESSAGE_KEY = "message";

    public static final String ANCHOR_ID_KEY = "anchorId";

    public static int sTipLeftMargin;

    public static int sTipTopMargin;

    private TextView messageView;
    private ImageView raiseHandIcon;

    /**
     * Distance in dp between the tip and its anchor; onCreateTip converts it to pixels for the
     * anchor offset.
     */
    protected abstract int getTipOffsetDp();
    /**
     * Called with the freshly inflated root before the message and icon views are looked up, so
     * the subclass sees the bare layout.
     */
    protected abstract void bindContentView(View view);

    public void refreshMessage() {
        Bundle arguments = getArguments();
        // With no arguments the message is the empty string; a bundle without the key yields null,
        // which both the text view and the emptiness check below accept.
        String message = arguments == null ? "" : arguments.getString(MESSAGE_KEY);
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
        if (raiseHandIcon != null) {
            // The icon is shown only for a non-empty message; an empty or missing one hides it
            // with GONE so it takes no space.
            if (!StringUtils.isEmptyOrNull(message)) {
                this.raiseHandIcon.setVisibility(View.VISIBLE);
                final CmmUser myself = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
                this.raiseHandIcon.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(myself != null ? myself.getSkinTone() : 0));
            } else {
                this.raiseHandIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (ZmUiUtils.isRapidClick(view)) {
            return;
        }
        final CmmUser myself = CmmUserProvider.getMyself2();
        // Only a host or co-host gets the options; for anyone else, or when there is no current
        // user, the tap does nothing.
        if (myself != null && (myself.isHost() || myself.isCoHost())) {
            showRaiseHandOptions();
        }
    }

    @NonNull
    @Override
    public ZMTip onCreateTip(@NonNull Context context, LayoutInflater inflater, Bundle savedInstanceState) {

        // Inflated without a parent because the view is added to the ZMTip further down.
        View view = inflater.inflate(R.layout.zm_raisehand_tip, null);

        // let the subclass bind its own content
        bindContentView(view);

        // The whole inflated root is the click target, so a tap anywhere on the tip reaches
        // onClick.
        View content = view;
        messageView = view.findViewById(R.id.txtMessage);
        raiseHandIcon = view.findViewById(R.id.imgRaiseHand);
        PollingMessageArgs params = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = PollingMessageArgs.fromBundle(arguments, StringUtils.safeString(getTag()));
            String message = params.getMessage();
            if (!StringUtils.isEmptyOrNull(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
                messageView.setContentDescription(getString(R.string.zm_accessibility_raised_hand_description_23051, message));
            } else {
                messageView.setVisibility(View.GONE);
            }
        } else {
            // Without arguments, default args are built from the tag so the anchor lookup below
            // still has an object to read.
            params = new PollingMessageArgs.Builder(StringUtils.safeString(getTag())).build();
            messageView.setVisibility(View.GONE);
        }
        final CmmUser myself = CurrentUserHelper.getCurrentUser();
        // Unlike refreshMessage, this fills the icon even when the message is empty, using skin
        // tone 0 when there is no current user.
        this.raiseHandIcon.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(myself != null ? myself.getSkinTone() : 0));
        mAutoFocus = false;
        ZMTip tip = new ZMTip(context);
        tip.addView(view);
        // if an anchor id exist, move the tip to the anchor view
        int anchorId = params.getAnchor();
        // The tip is anchored only for a positive id whose view exists in the activity; otherwise
        // it stays unanchored.
        if (anchorId > 0) {
            View anchorView = getActivity().findViewById(anchorId);
            if (anchorView != null) {
                tip.setAnchor(anchorView, 3);
            }
        }
        content.setOnClickListener(this);
        tip.setCornerArcSize(ZmUiUtils.dpToPx(context, 10.0f));
        // The value 3 matches the one passed to setAnchor, and the subclass offset is converted
        // from dp here.
        tip.setAnchorOffset(3, ZmUiUtils.dpToPx(context, (float) getTipOffsetDp()));
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
        tip.setShadow(4f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));

        return tip;
    }

    private void showRaiseHandOptions() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            PListActivity.show((ZMActivity) activity, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the icon on every resume so it reflects the current user's skin tone.
        if (this.raiseHandIcon != null) {
            final CmmUser myself = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
            this.raiseHandIcon.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(myself != null ? myself.getSkinTone() : 0));
        }
    }
}

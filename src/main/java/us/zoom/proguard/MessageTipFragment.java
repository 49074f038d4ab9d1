/*
 * Shows chat-message pop-up tips as ZMTip fragments and keeps at most four on screen. show first
 * dismisses the oldest tips, then stamps the new tip's arguments with an increasing sequence
 * number from nextTipId. TipOrderComparator later uses that number to find the oldest. onCreateTip
 * rebuilds the tip's title, message, avatar and optional anchor from those arguments, and a click
 * on the content dismisses the tip. The static dismiss closes every message tip in a
 * FragmentManager.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.tips.TipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class MessageTipFragment extends BaseTipFragment implements View.OnClickListener {

    /**
     * Process-wide sequence stored through setStyle. A larger value means a more recently shown
     * tip.
     */
    private static int nextTipId = 0;
    private static final int MAX_VISIBLE_TIPS = 4;

    private static void dismissOldestTips(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        List<MessageTipFragment> messageTipFragments = new ArrayList<>();
        int count = 0;
        Iterator iterator = fragments.iterator();

        while(iterator.hasNext()) {
            Fragment f = (Fragment)iterator.next();
            if (f instanceof MessageTipFragment) {
                ++count;
                messageTipFragments.add((MessageTipFragment)f);
            }
        }

        // With fewer than four tips there is already room for the new one.
        if (count < MAX_VISIBLE_TIPS) {
            return;
        }

        Collections.sort(messageTipFragments, new MessageTipFragment.TipOrderComparator());

        // Dismisses from the oldest until fewer than four remain, leaving room for the tip about
        // to be added. For example, five tips become three, and the new one makes four.
        for(int i = 0; i < messageTipFragments.size(); ++i) {
            MessageTipFragment tip = messageTipFragments.get(i);
            tip.dismiss();
            --count;
            if (count < MAX_VISIBLE_TIPS) {
                break;
            }
        }

    }

    public static void show(@Nullable FragmentManager fm, @Nullable PollingMessageArgs args) {
        if (fm == null) {
            return;
        } else {
            dismissOldestTips(fm);

            MessageTipFragment tip = new MessageTipFragment();
            args.setStyle(nextTipId++);
            tip.setArguments(args.getExtras());
            tip.show(fm, TipType.TIP_MESSAGE.name(), args.getDuration());

            try {
                // Commits the show right away, so the tip is already in getFragments when a later
                // show counts tips. A failure here is reported instead of thrown.
                fm.executePendingTransactions();
            } catch (Exception e) {
                IllegalStateReporter.report("FragmentManager is already executing transactions!");
            }

        }
    }

    public static boolean dismiss(@Nullable FragmentManager fm) {
        if (fm == null) {
            return false;
        } else {
            boolean hasDismissed = false;
            List<Fragment> fragments = fm.getFragments();
            Iterator iterator = fragments.iterator();

            // Every message tip found is dismissed, not just the first. The return value says
            // whether there was any.
            while(iterator.hasNext()) {
                Fragment f = (Fragment)iterator.next();
                if (f instanceof MessageTipFragment) {
                    hasDismissed = true;
                    ((MessageTipFragment)f).dismiss();
                }
            }

            return hasDismissed;
        }
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View tip = inflater.inflate(R.layout.zm_message_tip, (ViewGroup)null);
        View tipContent = tip.findViewById(R.id.content);
        AvatarView avatarView = (AvatarView)tip.findViewById(R.id.avatarView);
        TextView txtTitle = (TextView)tip.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView)tip.findViewById(R.id.txtMessage);
        Bundle args = this.getArguments();
        // Without arguments no tip view is produced, and null is returned.
        if (args == null) {
            return null;
        } else {
            PollingMessageArgs praseArgs = PollingMessageArgs.fromBundle(args, StringUtils.safeString(this.getTag()));
            String avatar = praseArgs.getAvatar();
            txtTitle.setText(praseArgs.getTitle());
            txtMessage.setText(praseArgs.getMessage());
            int anchorViewId = praseArgs.getAnchor();
            AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
            IConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
            // When the current conference forbids avatars, an empty path is set instead of the
            // sender's avatar.
            if (confStatus != null && !confStatus.isAvatarAllowed()) {
                params.setAvatarPath("");
            } else {
                params.setAvatarPath(avatar);
            }

            avatarView.setAvatarParams(params);
            ZMTip largeTip = new ZMTip(context);
            Resources resources = this.getResources();
            largeTip.setBackgroundColor(resources.getColor(R.color.zm_white));
            largeTip.setBorderColor(17170445);
            largeTip.addView(tip);
            Activity activity = this.getActivity();
            // The tip is anchored only for a positive ID that resolves to a view in the hosting
            // activity. Otherwise it is shown without an anchor.
            if (anchorViewId > 0 && activity != null) {
                View anchorView = activity.findViewById(anchorViewId);
                if (anchorView != null) {
                    largeTip.setAnchor(anchorView, 3);
                }
            }

            tipContent.setOnClickListener(this);
            largeTip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
            largeTip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
            largeTip.setShadow(4.0F, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
            return largeTip;
        }
    }

    public static class TipOrderComparator implements Comparator<MessageTipFragment> {

        @Override
        public int compare(MessageTipFragment f1, MessageTipFragment f2) {
            // A tip with no arguments keeps order 0, so it sorts as the oldest.
            long order1 = 0L;
            long order2 = 0L;
            Bundle args1 = f1.getArguments();
            if (args1 != null) {
                order1 = PollingMessageArgs.fromBundle(args1, TipType.TIP_MESSAGE.name()).getStyle();
            }

            Bundle args2 = f2.getArguments();
            if (args2 != null) {
                order2 = PollingMessageArgs.fromBundle(args2, TipType.TIP_MESSAGE.name()).getStyle();
            }

            // Negative when f1 was shown earlier, giving oldest-first order. For example, 3 versus
            // 7 returns -4.
            return (int)(order1 - order2);
        }
    }
}

/*
 * Raise-hand tip fragment. It caches the tip's measured size in shared static fields and asks the
 * emoji reaction manager to reposition main-video emojis once the view is laid out. It also gives
 * a tip offset that grows in large mode.
 */
package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;

import us.zoom.videomeetings.R;

public class RaiseHandTipView extends RaiseHandTipFragment {
    private static final String NAME = "RaiseHandTip";
    private static final int defaultWidth = 60;
    private static final int defaultHeight = 60;

    @Override
    protected void bindContentView(View view) {
        // Measure once and cache the tip size in the shared static fields
        if (sTipLeftMargin == 0 || sTipTopMargin == 0) {
            // Measures with unspecified width and height, so the size is the view's natural
            // content size. The height is stored in sTipLeftMargin and the width in sTipTopMargin.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            sTipLeftMargin = view.getMeasuredHeight();
            sTipTopMargin = view.getMeasuredWidth();
        }
        // Posting puts the emoji refresh on the view's message queue, so it runs after the current
        // pass.
        view.post(new Runnable() {
            @Override
            public void run() {
                ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().refreshMainVideoEmojiPos();
            }
        });
    }

    @Override
    protected int getTipOffsetDp() {
        // In large mode this adds the zm_dimen_smallest size, which getDimension gives in pixels,
        // to 60; otherwise it returns 60.
        return ContextUtil.isLargeMode(getContext()) ?
                (int) (getResources().getDimension(R.dimen.zm_dimen_smallest) + 60) :
                60;
    }
}

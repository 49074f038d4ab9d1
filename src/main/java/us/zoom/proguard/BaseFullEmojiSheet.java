/*
 * Bottom sheet that hosts an emoji panel and sends the chosen common emoji as a reaction in the
 * default conference. onViewCreated routes the panel's click callbacks back to this sheet.
 * onCommonEmojiClick drops an emoji that is flagged illegal, and drops an opt-illegal one when the
 * region or the security policy rules it out; otherwise it sends the emoji, dismisses the sheet
 * and calls the subclass's hideMoreActionSheet. Clicks on zoom emojis are only logged.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.emoji.CommonIEmojiPanelView;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiIndex;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.emoji.ICommonEmojiClickListener;
import us.zoom.videomeetings.R;

public abstract class BaseFullEmojiSheet extends ZMBaseBottomSheetFragment implements ICommonEmojiClickListener {
    protected static final String TAG = "ZmBaseFullEmojiSheet";
    /**
     * Set in onViewCreated; it is null until then.
     */
    private CommonIEmojiPanelView commonEmojiPanelView;

    /**
     * Implemented by subclasses. It is called both when this sheet's view is created and after an
     * emoji has been sent.
     */
    protected abstract void hideMoreActionSheet();

    @Override
    public void onCommonEmojiClick(@NonNull CommonEmoji emoji) {
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("onCommonEmojiClick: ").append(emoji.getName())
                .append(", ").append(emoji.getKey())
                .append(", ").append((Object) emoji.getOutput())
                .toString());
        if (emoji.isIllegal()) return;
        // An opt-illegal emoji is dropped if the region check reports greater China or if the
        // policy disallows opt emojis; either condition alone is enough.
        if (emoji.isOptIllegal() && (RegionUtils.isGreaterChinaRegion() || !SecurityPolicyChecker.isOptEmojiAllowed())) {
            return;
        }

        // The reaction is sent before dismiss and hideMoreActionSheet, so it goes out even though
        // the sheet closes right after.
        ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(String.valueOf(emoji.getOutput()));
        dismiss();
        hideMoreActionSheet();
    }

    @Override
    public void onZoomEmojiClick(@NonNull EmojiIndex emojiIndex) {
        ZMLog.d(TAG, "onZoomEmojiClick");
    }

    @Nullable
    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_full_emoji_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonEmojiPanelView = view.findViewById(R.id.emojiView);
        commonEmojiPanelView.setOnCommonEmojiClickListener(this);

        // The more-actions sheet is hidden as soon as this sheet's view exists, before any emoji
        // is picked.
        hideMoreActionSheet();
    }
}

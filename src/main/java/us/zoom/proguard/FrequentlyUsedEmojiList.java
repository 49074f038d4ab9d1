/*
 * Stores frequently used emojis under one of two preference keys, chosen by the default conference
 * instance's login type. It delegates category updates and disabled-emoji checks to the shared
 * emoji parse handler. When asked, it broadcasts each newly used emoji to other listeners.
 */
package us.zoom.proguard;

import com.belrozo.videobox.emoji.AbsFrequentUsedEmojiController;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import us.zoom.core.data.common.ZmStringParam;
import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiCategory;

public class FrequentlyUsedEmojiList extends AbsFrequentUsedEmojiController {
    @Override
    protected String getPreferenceKey() {
        // Login type 102 selects a separate stored list, so the two modes never share
        // frequent-emoji history.
        return ConfInstMgr.getInstance().getDefaultConfInst().getPTLoginType() == 102 ? "FREQUENTLY_USED_EMOJI_CONF" : "FREQUENTLY_USED_EMOJI";
    }

    @Override
    protected void addEmojiCategory(EmojiCategory emojiCategory) {
        CommonEmojiHelper.getInstance().getEmojiParseHandler().updateCategory(emojiCategory);
    }

    @Override
    protected boolean isFiltered(CommonEmoji commonEmoji) {
        return CommonEmojiHelper.getInstance().getEmojiParseHandler().isEmojiDisabled(commonEmoji);
    }

    @Override
    public void addFrequentUsedEmoji(String emoji, boolean broadcast) {
        // The base controller records the emoji first. A broadcast, carrying IPC code 2 and the
        // emoji string, is sent only when broadcast is true.
        super.addFrequentUsedEmoji(emoji, broadcast);
        if (broadcast) {
            ZmPtEmojiBroadCastReceiver.sendBroadcast(new IpcData(2, new ZmStringParam(emoji)));
        }
    }
}

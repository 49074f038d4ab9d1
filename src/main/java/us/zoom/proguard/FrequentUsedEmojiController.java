/*
 * Tracks frequently used emoji without filtering any. Its category goes first in the recent
 * handler, and the list is stored as JSON in preferences under a fixed key. After the base class
 * records an emoji, the whole list is saved, and when needSendMsg is set the short name is also
 * broadcast through ZmConfEmojiBroadCastReceiver.
 */
package us.zoom.proguard;

import com.google.gson.Gson;
import com.belrozo.videobox.emoji.AbsFrequentUsedEmojiController;
import com.belrozo.videobox.emoji.ZmConfEmojiBroadCastReceiver;

import us.zoom.core.data.common.ZmStringParam;
import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.libtools.storage.PreferenceUtil;

public class FrequentUsedEmojiController extends AbsFrequentUsedEmojiController {
    @Override
    protected boolean isFiltered(CommonEmoji emoji) {
        return false;
    }

    @Override
    protected void addEmojiCategory(EmojiCategory category) {
        // Index 0 puts this category ahead of any already held by the recent handler.
        CommonEmojiHelper.getInstance().getEmojiParseHandler().getRecentHandler().add(0, category);
    }

    @Override
    protected String getPreferenceKey() {
        return "FREQUENTLY_USED_EMOJI";
    }

    @Override
    public void addFrequentUsedEmoji(String shortName, boolean needSendMsg) {
        super.addFrequentUsedEmoji(shortName, needSendMsg);
        Gson parser = new Gson();
        // The full list is rewritten after every addition, not only the changed entry.
        PreferenceUtil.saveStringValue(getPreferenceKey(), parser.toJson(frequentUsedEmojis));
        if (needSendMsg) {
            ZmConfEmojiBroadCastReceiver.sendBroadcast(new IpcData(2, new ZmStringParam(shortName)));
        }
    }
}

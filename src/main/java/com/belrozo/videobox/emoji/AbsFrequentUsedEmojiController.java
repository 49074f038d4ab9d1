/*
 * Keeps a most-recent-first list of emoji short names. The list is read lazily from preferences on
 * first use, changed in memory, and written back as JSON on every add. getFrequentUsedEmoji
 * resolves each name to an emoji through the shared emoji parser, drops the ones the subclass
 * filters out, and hands the result to the subclass as the recent category.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.interfaces.emoji.IEmojiRecentHandler;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.CommonEmojiHelper;

/**
 * The recently used emojis (short names, newest first, kept in preferences under the subclass's
 * key) and the "recent" category built from them.
 */
public abstract class AbsFrequentUsedEmojiController implements IEmojiRecentHandler {
    /**
     * The list never grows past this: adding a 33rd distinct name pushes out the oldest one.
     */
    private static final int MAX_COUNT = 32;
    private static final String RECENT_CATEGORY = "recent";

    @NonNull
    protected List<String> frequentUsedEmojis = new ArrayList<>();
    /**
     * Set before the read, so a missing or unparsable value is not read again on later calls.
     */
    private boolean loaded;

    protected abstract boolean isFiltered(CommonEmoji emoji);

    protected abstract void addEmojiCategory(EmojiCategory category);

    protected abstract String getPreferenceKey();

    @Override
    public List<CommonEmoji> getFrequentUsedEmoji() {
        load();
        List<CommonEmoji> emojis = new ArrayList<>();
        for (String shortName : frequentUsedEmojis) {
            CommonEmoji emoji = findEmoji(shortName);
            if (emoji != null && !isFiltered(emoji)) {
                emojis.add(emoji);
            }
        }
        // The category is rebuilt and handed over on every call, even when no name resolves and
        // the list is empty.
        addEmojiCategory(new EmojiCategory(RECENT_CATEGORY, emojis));
        return emojis;
    }

    /** Moves the emoji to the front (the oldest drops out past the limit). */
    @Override
    public void addFrequentUsedEmoji(String shortName, boolean needSendMsg) {
        load();
        // Removing first keeps the names unique, so re-adding an existing name moves it to index 0
        // instead of duplicating it.
        frequentUsedEmojis.remove(shortName);
        frequentUsedEmojis.add(0, shortName);
        while (frequentUsedEmojis.size() > MAX_COUNT) {
            frequentUsedEmojis.remove(frequentUsedEmojis.size() - 1);
        }
        // The whole list is written on every add; needSendMsg plays no part in it.
        PreferenceUtil.saveStringValue(getPreferenceKey(), new Gson().toJson(frequentUsedEmojis));
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String json = PreferenceUtil.readStringValue(getPreferenceKey(), null);
        if (json == null) {
            return;
        }
        try {
            List<String> saved = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
            if (saved != null) {
                frequentUsedEmojis.addAll(saved);
            }
        } catch (JsonParseException e) {
            // A stored value that fails to parse leaves the list empty, and the next add
            // overwrites it.
            frequentUsedEmojis.clear();
        }
    }

    private static CommonEmoji findEmoji(String shortName) {
        for (CommonEmoji emoji : CommonEmojiHelper.getInstance().getEmojiParseHandler().searchEmojis(shortName)) {
            // Only a result whose short name equals the stored one exactly is accepted, and the
            // first such result wins. No match returns null, which getFrequentUsedEmoji skips.
            if (shortName.equals(emoji.getShortName())) {
                return emoji;
            }
        }
        return null;
    }
}

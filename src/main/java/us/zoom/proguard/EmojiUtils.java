package us.zoom.proguard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiIndex;
import us.zoom.core.helper.ZMLog;

/**
 * Finds and replaces one specific flag emoji in text.
 */
public class EmojiUtils {
    private static final String TAG = "ZmEmojiUtils";

    /**
     * Literal form of the same two-code-point sequence that flagCode spells out in hex.
     */
    private static String flagEmoji = "\ud83c\uddf9\ud83c\uddfc";

    private static String flagCode = "1f1f9-1f1fc";

    public static String replacement = "\u2612";

//region Find and Replace emojis in a String
    /**
     * Finds the flag emoji in a string and returns the list of {@link EmojiIndex} objects
     * that mark its locations.
     * @param s {@link CharSequence} that can be searched for emojis.
     *
     * @return an {@link ArrayList<EmojiIndex>} that lists the emoji's location
     *         in the {@link CharSequence}.
     */
    @Nullable
    public static List<EmojiIndex> findEmojis(CharSequence s) {
        // Null or empty input returns null, not an empty list.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        List<EmojiIndex> emojiIndexList = new ArrayList<>();
        int length = s.length();
        int i = 0;
        try {
            while (i < length) {
                int cp = Character.codePointAt(s, i);
                int jump = Character.charCount(cp);
                // A match needs two surrogate pairs in a row, so at least four chars must remain
                // from i.
                if (jump == 2 && cp >0 && i + 4 <= length) {
                    int cp2 = Character.codePointAt(s, i + 2);
                    int jump2 = Character.charCount(cp2);
                    StringBuffer hexSB = new StringBuffer(Integer.toHexString(cp));
                    if (jump2 == 2 && cp2 !=0) {
                        hexSB.append("-").append(Integer.toHexString(cp2));
                        String unicode = hexSB.toString();
                        if (isFlagCode(unicode)) {
                            // The index spans [i, i+4). i += 3 plus the i++ below skips all four
                            // chars; for example, a match at 0 gives (0, 4) and scanning resumes
                            // at 4.
                            EmojiIndex emojiIndex = new EmojiIndex(i, i + 4, 0);
                            emojiIndexList.add(emojiIndex);
                            i += 3;
                        }
                    }
                }
                i++;
            }
        }catch (Exception e) {
            ZMLog.i(TAG, "error: %s", e.toString());
            ErrorReporter.rethrowAsRuntime(e);
        }
        return emojiIndexList;
    }

    //如果是国旗表情的Unicode，返回true

    private static boolean isFlagCode(String code) {
        if (StringUtils.isEqual(code, flagCode)) {
            return true;
        }
        return false;
    }

    /**
     * If the input content has the flag emoji, replace it with the checkbox symbol
     * @return the string after replacement
     */
    @NonNull
    public static String replaceFlagWithCheckbox(String content) {
        // Null or empty input returns "", never null.
        if (!StringUtils.isEmptyOrNull(content)) {
            return content.replace(flagEmoji, replacement);
        }
        return "";
    }
//endregion
}

/*
 * Unpacks an emoji package zip into the app's files folder and reads its JSON index into three
 * views of the same emojis. These are categories for the picker, a flat list for search and name
 * lookup, and a map from first character to match groups for parsing text. init must run first,
 * because it sets the folder every other step needs. Parsing happens at init when the index
 * already exists, after installPackage, or on reloadEmojis. Recent categories are kept apart and
 * parsing never touches them.
 */
package com.belrozo.videobox.emoji;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.data.emoji.MatchEmojiBean;

/**
 * The installed emoji package: unpacked into the app's files ("emoji" folder), its index
 * (emojis.json: categories, each with emojis {key, name, shortName, output, illegal, optIllegal})
 * read into categories, a search list and the map text parsing matches against.
 */
public class EmojiParseHandler {
    private static final String PACKAGE_DIR = "emoji";
    private static final String INDEX_FILE = "emojis.json";

    /**
     * Null until init; while it is null, the package counts as not installed and nothing can be
     * unpacked.
     */
    @Nullable
    private File packageDir;
    @Nullable
    private List<EmojiCategory> categories;
    /**
     * Filled only through updateCategory; parsing never clears it.
     */
    @NonNull
    private final List<EmojiCategory> recentCategories = new ArrayList<>();
    @NonNull
    private final List<CommonEmoji> allEmojis = new ArrayList<>();
    /**
     * Keyed by the first UTF-16 char of each emoji's output text.
     */
    @NonNull
    private final Map<Character, MatchEmojiBean> matchEmojiMap = new HashMap<>();

    public void init(Context context) {
        packageDir = new File(context.getFilesDir(), PACKAGE_DIR);
        if (isEmojiInstalled()) {
            startParse(context);
        }
    }

    public boolean isEmojiInstalled() {
        // Installed means only that the index file exists in the folder; other files are not
        // checked.
        return packageDir != null && new File(packageDir, INDEX_FILE).isFile();
    }

    /** Unpacks a downloaded package (its local URI) and reads it. */
    public boolean installPackage(@Nullable String localUri) {
        String path = localUri == null ? null : Uri.parse(localUri).getPath();
        // Short-circuits, so parsing runs only after unpacking succeeds.
        return path != null && preparePackage(path) && parse();
    }

    /** Unpacks the package zip into the package folder. */
    public boolean preparePackage(String zipPath) {
        // Fails when init has not set the folder or when the folder can't be created.
        if (packageDir == null || (!packageDir.isDirectory() && !packageDir.mkdirs())) {
            return false;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(packageDir, entry.getName());
                // A name such as ../x resolves outside the folder. Comparing canonical paths with
                // a trailing separator skips such entries, and also skips an entry that names the
                // folder itself.
                if (!target.getCanonicalPath().startsWith(packageDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent folders are made here because a zip may list files before their
                    // directory entries, or without them.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // copy reads the zip stream only up to the end of the current entry.
                        copy(zip, out);
                    }
                }
            }
            // Skipped entries don't cause failure. Any IO error does, possibly after some files
            // were already written.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void startParse(Context context) {
        parse();
    }

    public void reloadEmojis() {
        parse();
    }

    private boolean parse() {
        if (!isEmojiInstalled()) {
            return false;
        }
        try (InputStream in = new FileInputStream(new File(packageDir, INDEX_FILE))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            JSONArray json = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            List<EmojiCategory> parsed = new ArrayList<>();
            // The search list and match map are rebuilt in place as emojis are read. categories is
            // replaced only after every category has parsed.
            allEmojis.clear();
            matchEmojiMap.clear();
            for (int i = 0; i < json.length(); i++) {
                JSONObject category = json.getJSONObject(i);
                JSONArray items = category.getJSONArray("emojis");
                List<CommonEmoji> emojis = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.getJSONObject(j);
                    // optString gives an empty string and optBoolean gives false for missing
                    // fields, so incomplete entries still load. A missing emojis array throws and
                    // fails the whole parse.
                    CommonEmoji emoji = new CommonEmoji(item.optString("key"), item.optString("name"),
                            item.optString("shortName"), item.optString("output"),
                            item.optBoolean("illegal"), item.optBoolean("optIllegal"));
                    emojis.add(emoji);
                    allEmojis.add(emoji);
                    addMatch(emoji.getOutput(), emoji);
                }
                parsed.add(new EmojiCategory(category.optString("category"), emojis));
            }
            categories = parsed;
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    private void addMatch(String text, CommonEmoji emoji) {
        // An empty or missing output can't be matched and is skipped.
        if (text == null || text.isEmpty()) {
            return;
        }
        // For outputs beyond the basic plane the key is the high surrogate, so U+1F600 and U+1F601
        // both fall under U+D83D and share one bean.
        MatchEmojiBean bean = matchEmojiMap.get(text.charAt(0));
        if (bean == null) {
            bean = new MatchEmojiBean();
            matchEmojiMap.put(text.charAt(0), bean);
        }
        bean.addEmoji(text, emoji);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Stops at the end of the stream, where read returns -1.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    /** The package's categories; null until a package is read. */
    @Nullable
    public List<EmojiCategory> getEmojiData() {
        return categories;
    }

    @NonNull
    public Map<Character, MatchEmojiBean> getMatchEmojiMap() {
        return matchEmojiMap;
    }

    /** The recent emojis' categories, shown before the package's. */
    @NonNull
    public List<EmojiCategory> getRecentHandler() {
        return recentCategories;
    }

    /** Replaces the recent category of the same name. */
    public void updateCategory(EmojiCategory category) {
        // Matches by name; the first match is replaced in place and keeps its position.
        for (int i = 0; i < recentCategories.size(); i++) {
            if (recentCategories.get(i).getName().equals(category.getName())) {
                recentCategories.set(i, category);
                return;
            }
        }
        // A new name goes to the front of the list.
        recentCategories.add(0, category);
    }

    public boolean isEmojiDisabled(CommonEmoji emoji) {
        return emoji.isIllegal();
    }

    /** Emojis whose short name contains the filter (all for an empty one). */
    @NonNull
    public List<CommonEmoji> searchEmojis(String filter) {
        // Null counts as empty, and an empty filter matches every emoji that has a short name.
        // Both sides are lower-cased with the root locale, so SMI finds smile.
        String key = filter == null ? "" : filter.toLowerCase(Locale.ROOT);
        List<CommonEmoji> result = new ArrayList<>();
        for (CommonEmoji emoji : allEmojis) {
            if (emoji.getShortName() != null && emoji.getShortName().toLowerCase(Locale.ROOT).contains(key)) {
                result.add(emoji);
            }
        }
        return result;
    }

    /** The emoji's name for its short name (the short name when unknown). */
    public String getEmojiName(String shortName) {
        // Linear scan; with duplicate short names, the first one read wins.
        for (CommonEmoji emoji : allEmojis) {
            if (emoji.getShortName() != null && emoji.getShortName().equals(shortName)) {
                return emoji.getName();
            }
        }
        return shortName;
    }

    /** Whether the text has emojis (symbols beyond the basic plane) that need the package to show. */
    public boolean hasUnsupportedEmoji(@Nullable CharSequence text) {
        if (text == null) {
            return false;
        }
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int codePoint = s.codePointAt(i);
            // Only code points above U+FFFF of type OTHER_SYMBOL count. U+1F600 does; U+2764,
            // which is in the basic plane, and letters do not.
            if (Character.isSupplementaryCodePoint(codePoint) && Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                return true;
            }
            // Steps one or two chars, so a surrogate pair is read as one code point.
            i += Character.charCount(codePoint);
        }
        return false;
    }
}

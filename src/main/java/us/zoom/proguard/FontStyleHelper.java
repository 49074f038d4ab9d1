/*
 * Converts between styled text and the messenger's list of FontStyleItem records, each holding a
 * numeric type, an inclusive start and end position and a type-specific reserve1 string.
 * fromSpannable walks the spans of each known class and encodes them through collectSpanItems.
 * applyFontStyle does the reverse: it groups items by type, merges or sorts some groups, then
 * rebuilds spans on a SpannableString. addFileStyleItems and addWhiteboardItems append
 * one-position items for attachments and whiteboard links, counting positions up from a start the
 * caller gives. Versions, deep-link checks and whiteboard rules come from the messenger returned
 * by ZoomMessengerProvider, which may be null.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import us.zoom.core.data.FileInfo;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class FontStyleHelper {
    private static final String TAG = "FontStyleHelper";

    /**
     * Reads the EXIF orientation tag of the image at path. It falls back to ORIENTATION_NORMAL
     * when the tag is absent or the file can't be read, and the IOException is only logged.
     */
    private static int getExifOrientation(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface iface = new ExifInterface(path);
            orientation = iface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ex) {
            ZMLog.d(TAG, ex.getMessage());
        }
        return orientation;
    }


    /**
     * convert spannable to native font style
     */
    public static ZMsgProtos.FontStyle fromSpannable(final CharSequence content, final ArrayList<?> spanItems) {
        // A String carries no spans, so it yields null just as a null input does. Any other
        // CharSequence must be a Spanned, or the cast below throws ClassCastException.
        if (content == null || content instanceof String) {
            return null;
        }

        final int length = content.length();
        final Spanned spanned = (Spanned) content;

        // Each span class is fetched over the whole text. The order of the collect calls below
        // fixes the order of items in the result, grouped by class rather than by position.
        BoldSpan[] boldSpans = spanned.getSpans(0, length, BoldSpan.class);
        DefaultTypedItem[] defaultTypedSpans = spanned.getSpans(0, length, DefaultTypedItem.class);
        BulletListSpan[] bulletListSpans = spanned.getSpans(0, length, BulletListSpan.class);
        RichTextStrikeSpan[] strikeSpans = spanned.getSpans(0, length, RichTextStrikeSpan.class);
        CodeSpan[] codeSpans = spanned.getSpans(0, length, CodeSpan.class);
        QuoteSpan[] quoteSpans = spanned.getSpans(0, length, QuoteSpan.class);
        OrderedListSpan[] orderedListSpans = spanned.getSpans(0, length, OrderedListSpan.class);
        RichTextAlignmentSpan[] alignmentSpans = spanned.getSpans(0, length, RichTextAlignmentSpan.class);
        ColorSpan[] colorSpans = spanned.getSpans(0, length, ColorSpan.class);
        SolidBackgroundColorSpan[] backgroundColorSpans = spanned.getSpans(0, length, SolidBackgroundColorSpan.class);
        IndentSpan[] indentSpans = spanned.getSpans(0, length, IndentSpan.class);
        HeadingSpan[] headingSpans = spanned.getSpans(0, length, HeadingSpan.class);
        UrlClickableSpan[] urlClickableSpan = spanned.getSpans(0, length, UrlClickableSpan.class);

        final ArrayList<ZMsgProtos.FontStyleItem> fontStyleItems = new ArrayList<>();

        collectSpanItems(boldSpans, spanned, fontStyleItems);
        collectSpanItems(defaultTypedSpans, spanned, fontStyleItems);
        collectSpanItems(bulletListSpans, spanned, fontStyleItems);
        collectSpanItems(strikeSpans, spanned, fontStyleItems);
        collectSpanItems(codeSpans, spanned, fontStyleItems);
        collectSpanItems(quoteSpans, spanned, fontStyleItems);
        collectSpanItems(orderedListSpans, spanned, fontStyleItems);
        collectSpanItems(alignmentSpans, spanned, fontStyleItems);
        collectSpanItems(colorSpans, spanned, fontStyleItems);
        collectSpanItems(backgroundColorSpans, spanned, fontStyleItems);
        collectSpanItems(indentSpans, spanned, fontStyleItems);
        collectSpanItems(headingSpans, spanned, fontStyleItems);
        collectSpanItems(urlClickableSpan, spanned, fontStyleItems);

        // append the spans parameter
        if (!CollectionUtils.isEmpty(spanItems)) {
            for (Object item : spanItems) {
                if (item instanceof ZMsgProtos.FontStyleItem) {
                    fontStyleItems.add((ZMsgProtos.FontStyleItem) item);
                }
            }
        }

        // Null, not an empty FontStyle, is returned when the text carries no style at all.
        if (!CollectionUtils.isEmpty(fontStyleItems)) {
            return ZMsgProtos.FontStyle.newBuilder().addAllItem(fontStyleItems).build();
        }
        return null;
    }

    /**
     * Appends one item per marker, mapping its class to a type code and, for some classes, to a
     * reserve1 value. A marker matching none of the checks still produces an item, with type -1
     * and empty reserve1.
     */
    private static void collectSpanItems(MarkerInterface[] markers, Spanned spanned, ArrayList<ZMsgProtos.FontStyleItem> fontStyleItems) {
        if (markers == null) {
            return;
        }

        for (MarkerInterface marker : markers) {
            // Span ends are exclusive but items store an inclusive end, hence spanEnd - 1 below: a
            // span over [3, 7) becomes startpos 3, endpos 6.
            int spanStart = spanned.getSpanStart(marker);
            int spanEnd = spanned.getSpanEnd(marker);

            long type = -1;
            String reserve1 = "";

            if (marker instanceof BoldSpan) {
                type = 1L;
            } else if (marker instanceof DefaultTypedItem) {
                type = 2L;
            } else if (marker instanceof BulletListSpan) {
                type = 8L;
            } else if (marker instanceof RichTextStrikeSpan) {
                type = 4L;
            } else if (marker instanceof CodeSpan) {
                type = 32L;
            } else if (marker instanceof QuoteSpan) {
                type = 2048L;
            } else if (marker instanceof OrderedListSpan) {
                type = 16L;
            } else if (marker instanceof RichTextAlignmentSpan) {
                type = 64L;
                // Alignment 2, 1 and 0 become "l", "m" and "s"; any other value leaves reserve1
                // empty. applyFontStyle maps these letters back and defaults to 1.
                switch (((RichTextAlignmentSpan) marker).getAlignment()) {
                    case 2:
                        reserve1 = "l";
                        break;
                    case 1:
                        reserve1 = "m";
                        break;
                    case 0:
                        reserve1 = "s";
                        break;
                }
            } else if (marker instanceof ColorSpan) {
                type = 128L;
                // Example: 0xFF336699 prints as "ff336699", upper-cased to "FF336699"; that is
                // eight digits, so the first two are dropped, giving "336699". A colour with a
                // zero top byte prints fewer digits, e.g. 0x00336699 gives "336699", and is kept
                // as it is.
                reserve1 = Integer.toHexString(((ColorSpan) marker).getColor()).toUpperCase();
                if (reserve1.length() == 8) {
                    // remove the alpha value
                    reserve1 = reserve1.substring(2);
                }
            } else if (marker instanceof SolidBackgroundColorSpan) {
                type = 256L;
                reserve1 = Integer.toHexString(((SolidBackgroundColorSpan) marker).getColor()).toUpperCase();
                if (reserve1.length() == 8) {
                    // remove the alpha value
                    reserve1 = reserve1.substring(2);
                }
            } else if (marker instanceof IndentSpan) {
                type = 512L;
                // The indent level is stored multiplied by 40, e.g. level 2 becomes "80".
                reserve1 = String.valueOf(((IndentSpan) marker).getLevel() * 40);
            } else if (marker instanceof HeadingSpan) {
                type = 1024L;
                // Levels 1 to 3 become "h1" to "h3". Other levels leave reserve1 empty, which
                // applyFontStyle reads back as level 4.
                switch (((HeadingSpan) marker).getLevel()) {
                    case 1:
                        reserve1 = "h1";
                        break;
                    case 2:
                        reserve1 = "h2";
                        break;
                    case 3:
                        reserve1 = "h3";
                        break;
                }
            } else if (marker instanceof UrlClickableSpan) {
                type = 4096L;
                reserve1 = ((UrlClickableSpan) marker).getUrl();

            }

            // The version is looked up again for every item; without a messenger it stays 0.
            long version = 0;
            final ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger != null) {
                version = messenger.getFontStyleVersion();
            }

            fontStyleItems.add(ZMsgProtos.FontStyleItem.newBuilder()
                    .setType(type)
                    .setReserve1(reserve1)
                    .setStartpos(spanStart).setEndpos(spanEnd - 1)
                    .setVersion(version)
                    .build());
        }
    }


    /**
     * apply the font style items as spans
     */
    public static CharSequence applyFontStyle(CharSequence content, final ZMsgProtos.FontStyle fontStyle) {
        return applyFontStyle(content, fontStyle, false);
    }

    /**
     * Items are applied in a fixed group order: type 1024, then 8, then 512, then 16 sorted by
     * start, then all other types in input order. Types of 0 or below are skipped. silentMode
     * drops alignment, heading, colour, background and indent items, and keeps link items only for
     * URLs the deep-link manager accepts. A null style or null content returns content unchanged.
     */
    public static CharSequence applyFontStyle(CharSequence content, final ZMsgProtos.FontStyle fontStyle, final boolean silentMode) {
        if (fontStyle == null || content == null) {
            return content;
        }

        final int count = fontStyle.getItemCount();

        // Spans are set on a new SpannableString built from content. The OrderedListSpan lookups
        // later in the loop therefore see spans this method has already set.
        SpannableString spanString = new SpannableString(content);

        List<ZMsgProtos.FontStyleItem> styleItems = new ArrayList<>();
        List<ZMsgProtos.FontStyleItem> boldItems = new ArrayList<>();
        List<ZMsgProtos.FontStyleItem> underlineItems = new ArrayList<>();
        List<ZMsgProtos.FontStyleItem> orderedListsItems = new ArrayList<>();
        List<ZMsgProtos.FontStyleItem> bulletListsItems = new ArrayList<>();
        List<ZMsgProtos.FontStyleItem> others = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            final ZMsgProtos.FontStyleItem item = fontStyle.getItem(i);
            final long fontType = item.getType();
            if (fontType <= 0) {
                continue;
            }

            // Grouping by type code: 1024 goes to boldItems, 16 to underlineItems, 8 to
            // orderedListsItems and 512 to bulletListsItems. Every other positive type goes to
            // others.
            if (fontType == 1024L) {
                boldItems.add(item);
            } else if (fontType == 16L) {
                underlineItems.add(item);
            } else if (fontType == 8L) {
                orderedListsItems.add(item);
            } else if (fontType == 512L) {
                bulletListsItems.add(item);
            } else {
                others.add(item);
            }

            ZMLog.i(TAG, "fontType: %d, startPos: %d, endPos: %d",
                    fontType, item.getStartpos(), item.getEndpos());
        }

        styleItems.addAll(boldItems);
        // Groups of type 8 or 512 with more than one item are merged, so overlapping consecutive
        // ranges become one item; a single item is taken as it is.
        if (orderedListsItems.size() == 1) {
            styleItems.addAll(orderedListsItems);
        } else if (orderedListsItems.size() > 1) {
            styleItems.addAll(mergeStyleItems(orderedListsItems));
        }

        if (bulletListsItems.size() == 1) {
            styleItems.addAll(bulletListsItems);
        } else if (bulletListsItems.size() > 1) {
            styleItems.addAll(mergeStyleItems(bulletListsItems));
        }

        // Type 16 items are sorted by start so that numbering runs in text order. Each multi-line
        // range continues from an OrderedListSpan that an earlier range left just before its
        // start.
        Collections.sort(underlineItems, new Comparator<ZMsgProtos.FontStyleItem>() {
            @Override
            public int compare(ZMsgProtos.FontStyleItem fontStyleItem, ZMsgProtos.FontStyleItem t1) {
                return fontStyleItem.getStartpos() - t1.getStartpos();
            }
        });
        styleItems.addAll(underlineItems);
        styleItems.addAll(others);

        for (int i = 0; i < styleItems.size(); i++) {
            final ZMsgProtos.FontStyleItem item = styleItems.get(i);
            final long fontType = item.getType();
            if (fontType <= 0) {
                continue;
            }

            final int startPos = item.getStartpos();
            final int endPos = item.getEndpos();
            // Ranges are checked against the original content length. endPos may equal the length,
            // and contentEndPos below is then clipped to it.
            if (isInvalidRange(startPos, endPos, content.length())) {
                continue;
            }

            int level = 1;
            // contentEndPos is the exclusive end used by setSpan, the inverse of spanEnd - 1 in
            // collectSpanItems: endpos 6 gives 7, and an endpos equal to the length gives the
            // length.
            int contentEndPos = endPos + 1 > content.length() ? content.length() : endPos + 1;

            // A type 16 range that spans several lines is split into one OrderedListSpan per line,
            // numbered from 1 or from one past an OrderedListSpan touching the character before
            // startPos. Example: "a\nb" at startPos 0 matches "a\n", which gets a span over [0, 1)
            // numbered 1; the tail "b" then gets [2, 3) numbered 2.
            if (16L == fontType) {
                String itemContent = spanString.toString().substring(startPos, contentEndPos);
                ZMLog.i(TAG, " start: %d end: %d", startPos, contentEndPos);
                if (StringUtils.containsLineBreak(itemContent)) {
                    int index = 1;
                    Pattern p;
                    try {
                        // The pattern matches each line together with its terminator. If the regex
                        // engine rejects \R, the explicit CRLF, CR and LF alternative is used
                        // instead.
                        p = Pattern.compile(".*(?:\\R)");
                    } catch (Exception e) {
                        p = Pattern.compile(".*(?:\\r\\n|\\r|\\n)");
                    }
                    Matcher m = p.matcher(itemContent);

                    if (startPos >= 1) {
                        OrderedListSpan[] spans = spanString.getSpans(startPos - 1, startPos, OrderedListSpan.class);
                        if (null != spans && spans.length > 0) {
                            // When several spans are found, the last one decides the starting
                            // number.
                            index = spans[spans.length - 1].getNumber() + 1;
                        }
                    }

                    int listEndPos = 0;
                    while (m.find()) {
                        ZMLog.i(TAG, "Matcher start: %d, end %d", m.start(), m.end());
                        int lineStartPos = startPos + m.start();
                        int lineEndPos = startPos + m.end();

                        // Remove the EOL at the end
                        if (spanString.charAt(lineEndPos - 1) == '\n' && lineEndPos > (lineStartPos + 1)) {
                            // A line that is only a newline keeps it, so the span is never empty.
                            lineEndPos -= 1;
                        }

                        OrderedListSpan span = new OrderedListSpan(index++);
                        spanString.setSpan(span, lineStartPos, lineEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // listEndPos records the end of the last full line, relative to startPos,
                        // so the text after the last terminator can be spanned separately.
                        listEndPos = m.end();
                    }
                    if (startPos + listEndPos < contentEndPos) {
                        // Remove the EOL at the end
                        if (spanString.charAt(contentEndPos - 1) == '\n' && contentEndPos > (startPos + listEndPos + 1)) {
                            contentEndPos -= 1;
                        }
                        // The tail after the last terminator takes the next number as the final
                        // span of this range.
                        OrderedListSpan span = new OrderedListSpan(index);
                        spanString.setSpan(span, startPos + listEndPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // The generic span code below is skipped, because the per-line spans already
                    // cover the range.
                    continue;
                } else if (startPos > 1) {
                    OrderedListSpan[] spans = spanString.getSpans(startPos - 1, startPos - 1, OrderedListSpan.class);
                    if (null != spans && spans.length > 0) {
                        level = spans[spans.length - 1].getNumber() + 1;
                    }
                }
            }

            // A type 8 range over several lines is split the same way into one BulletListSpan per
            // line. A single-line item falls through to the generic branch below.
            if (8L == fontType) {
                String itemContent = spanString.toString().substring(startPos, contentEndPos);
                ZMLog.i(TAG, " start: %d end: %d", startPos, contentEndPos);
                if (StringUtils.containsLineBreak(itemContent)) {
                    Pattern p;
                    try {
                        p = Pattern.compile(".*(?:\\R)");
                    } catch (Exception e) {
                        p = Pattern.compile(".*(?:\\r\\n|\\r|\\n)");
                    }
                    Matcher m = p.matcher(itemContent);

                    int listEndPos = 0;
                    while (m.find()) {
                        ZMLog.i(TAG, "Matcher start: %d, end %d", m.start(), m.end());
                        int lineStartPos = startPos + m.start();
                        int lineEndPos = startPos + m.end();

                        // Remove the EOL at the end
                        if (spanString.charAt(lineEndPos - 1) == '\n' && lineEndPos > (lineStartPos + 1)) {
                            lineEndPos -= 1;
                        }

                        BulletListSpan span = new BulletListSpan();
                        spanString.setSpan(span, lineStartPos, lineEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        listEndPos = m.end();
                    }
                    if (startPos + listEndPos < contentEndPos) {
                        // Remove the EOL at the end
                        if (spanString.charAt(contentEndPos - 1) == '\n' && contentEndPos > (startPos + listEndPos + 1)) {
                            contentEndPos -= 1;
                        }
                        BulletListSpan span = new BulletListSpan();
                        spanString.setSpan(span, startPos + listEndPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    continue;
                }
            }

            // Night mode only affects how colour strings are parsed below.
            final boolean isNightMode = ZmUiUtils.isNightMode();
            Object span = null;

            if (1L == fontType) {
                span = new BoldSpan();
            } else if (2L == fontType) {
                span = new DefaultTypedItem();
            } else if (3L == fontType) {
                span = new DefaultTypedItem();
                // Type 3 combines the two styles: a BoldSpan is set here, and a DefaultTypedItem
                // through the generic setSpan at the end.
                spanString.setSpan(new BoldSpan(), startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (8L == fontType) {
                span = new BulletListSpan();
            } else if (4L == fontType) {
                span = new RichTextStrikeSpan();
            } else if (32L == fontType) {
                span = new CodeSpan();
            } else if (2048L == fontType) {
                span = new QuoteSpan();
            } else if (16L == fontType) {
                span = new OrderedListSpan(level);
            } else if (64L == fontType) {
                // Silent mode drops alignment. Otherwise "s", "m" and "l" map to 0, 1 and 2 and
                // any other string to 1, the reverse of collectSpanItems.
                if (silentMode) {
                    continue;
                }
                final String reserve = item.getReserve1();
                int alignment = 1;
                switch (reserve) {
                    case "s":
                        alignment = 0;
                        break;
                    case "m":
                        alignment = 1;
                        break;
                    case "l":
                        alignment = 2;
                        break;
                }
                span = new RichTextAlignmentSpan(alignment);
            } else if (1024L == fontType) {
                if (silentMode) {
                    continue;
                }

                final String reserve = item.getReserve1();
                int level1 = 4;
                switch (reserve) {
                    case "h3":
                        level1 = 3;
                        break;
                    case "h2":
                        level1 = 2;
                        break;
                    case "h1":
                        level1 = 1;
                        break;
                }

                spanString.setSpan(new HeadingSpan(level1), startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (128L == fontType) {
                if (silentMode) {
                    continue;
                }

                final String reserve = item.getReserve1();
                // Invalid colour strings are skipped rather than parsed.
                if (!ZMRichTextUtil.isValidColor(reserve)) {
                    continue;
                }

                final int color = ZMRichTextUtil.parseTextColor(reserve, isNightMode);
                spanString.setSpan(new ColorSpan(color), startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (4096L == fontType) {
                final ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                final DeepLinkV2Manager deepLinkManager = messenger != null ? messenger.getDeepLinkManager() : null;
                final String reserve = item.getReserve1();
                // Without a messenger or a deep-link manager, silent mode drops every link.
                if (silentMode && (deepLinkManager == null || !deepLinkManager.isZoomLink(reserve))) {
                    continue;
                }

                // The span is built from the covered text and reserve1, and a click posts the URL
                // and name as a StringPair on the default EventBus. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // text typed at either edge out of the link, unlike the inclusive flags used for
                // the other spans.
                UrlClickableSpan urlClickableSpan = new UrlClickableSpan(spanString.subSequence(startPos, contentEndPos).toString(), reserve);
                urlClickableSpan.setOnURLClickListener((url, name) -> EventBus.getDefault().post(new StringPair(url, name)));
                spanString.setSpan(urlClickableSpan, startPos, contentEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (256L == fontType) {
                if (silentMode) {
                    continue;
                }

                final String reserve = item.getReserve1();
                if (!ZMRichTextUtil.isValidColor(reserve)) {
                    continue;
                }

                final int color = ZMRichTextUtil.parseBackgroundColor(reserve, isNightMode);
                spanString.setSpan(new SolidBackgroundColorSpan(color), startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (512L == fontType) {
                if (silentMode) {
                    continue;
                }

                final String reserve = item.getReserve1();
                // reserve1 is parsed as an integer and negative values are raised to 0. A
                // non-numeric value is logged and leaves the indent at 0. The stored number is
                // passed to IndentSpan unchanged, e.g. "80" gives 80.
                int indent = 0;
                try {
                    indent = Integer.valueOf(reserve);
                    indent = Math.max(0, indent);
                } catch (Exception e) {
                    ZMLog.e(TAG, "reserve1: %s is not number", reserve);
                }

                spanString.setSpan(new IndentSpan(indent), startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // Heading, colour, background, indent and link spans are set inside their own branches
            // and leave span null, so only the remaining types reach this generic setSpan.
            if (span != null) {
                spanString.setSpan(span, startPos, contentEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return spanString;
    }

    /**
     * An item is rejected when either position is negative, start is past end, start is at or
     * beyond the text end, or end is beyond the length. Example: for length 5, (4, 5) passes and
     * is clipped later, while (5, 5) fails.
     */
    private static boolean isInvalidRange(int startPos, int endPos, int length) {
        return startPos < 0 || endPos < 0 || startPos > endPos || startPos >= length || endPos > length;
    }

    /**
     * Merges runs of items that overlap in list order, without sorting first. An item starting at
     * or before the run's end sets the run's end to that item's end; otherwise the run is written
     * out and a new one starts. Example: [0,5], [3,8], [10,12] gives [0,8] and [10,12]. Type and
     * reserve1 come from the item being examined when a run is written out, and no version is set.
     */
    private static List<ZMsgProtos.FontStyleItem> mergeStyleItems(List<ZMsgProtos.FontStyleItem> items) {
        ArrayList<ZMsgProtos.FontStyleItem> mergeItems = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return mergeItems;
        }
        if (items.size() == 1) {
            return items;
        }
        int startPos = 0;
        int endPos = 0;
        int mergeStartPos = 0;
        int mergeEndPos = 0;
        for (int index = 0; index < items.size(); index++) {
            ZMsgProtos.FontStyleItem item = items.get(index);
            startPos = item.getStartpos();
            endPos = item.getEndpos();
            if (index == 0) {
                mergeStartPos = startPos;
                mergeEndPos = endPos;
                continue;
            }
            if (startPos <= mergeEndPos) {
                if (index == items.size() - 1) {
                    ZMsgProtos.FontStyleItem mergeItem = ZMsgProtos.FontStyleItem.newBuilder().setType(item.getType())
                        .setStartpos(mergeStartPos).setEndpos(endPos)
                        .setReserve1(item.getReserve1()).build();
                    mergeItems.add(mergeItem);
                }
            } else {
                ZMsgProtos.FontStyleItem mergeItem = ZMsgProtos.FontStyleItem.newBuilder().setType(item.getType())
                    .setStartpos(mergeStartPos).setEndpos(mergeEndPos)
                    .setReserve1(item.getReserve1()).build();
                mergeItems.add(mergeItem);
                if (index == items.size() - 1) {
                    mergeItems.add(item);
                }
                mergeStartPos = startPos;
            }
            mergeEndPos = endPos;
        }
        return mergeItems;
    }

    /**
     * Adds one item per existing local image or file, each occupying a single position. Positions
     * start at startPos and advance by one only when an item is added. Image paths take
     * precedence: when imagePaths is non-empty, filePaths is ignored. Nothing is added without a
     * messenger.
     */
    public static void addFileStyleItems(Context context,
            ArrayList<ZMsgProtos.FontStyleItem> items,
            List<String> imagePaths,
            List<String> filePaths, int startPos, LinkedHashMap<String, IMProtos.GiphyMsgInfo> uploadGiphyInfos) {
        List<String> localFiles = null;
        boolean isImage = false;

        if (!CollectionUtils.isEmpty(imagePaths)) {
            localFiles = imagePaths;
            isImage = true;
        } else if (!CollectionUtils.isEmpty(filePaths)) {
            localFiles = filePaths;
        } else {
            return;
        }

        for (String path : localFiles) {
            boolean exists = false;
            String mimeType = "";
            long size = 0;
            if (path.startsWith("content://")) {
                FileInfo info = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(path));
                if (info != null) {
                    size = info.getSize();
                    mimeType = info.getMimeType();
                }
                exists = true;
            } else {
                File file = new File(path);
                exists = file.exists();
                size = file.length();
                ZmMimeTypeUtils.MimeTypeInfo mimeTypeInfo = ZmMimeTypeUtils.getMimeTypeInfo(path);
                if (mimeTypeInfo != null) {
                    mimeType = mimeTypeInfo.mimeType;
                }
            }

            final ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (!exists || messenger == null) {
                continue;
            }

            final ZMsgProtos.FontStyleItem.Builder fontStyleBuilder = ZMsgProtos.FontStyleItem.newBuilder();
            // Non-image lists and images of unknown MIME type share the generic file type code.
            // Images are typed by MIME, but paths containing "giphy" are checked against
            // uploadGiphyInfos first.
            if (StringUtils.isEmptyOrNull(mimeType) || !isImage) {
                fontStyleBuilder.setType(33554432L);
            } else if (path.contains("giphy") && uploadGiphyInfos != null) {
                IMProtos.GiphyMsgInfo giphyItem = uploadGiphyInfos.get(path);
                if (giphyItem != null) {
                    fontStyleBuilder.setType(67108864L);
                    setImageSize(path, fontStyleBuilder);
                    fontStyleBuilder.setFilePath(path);
                    fontStyleBuilder.setFileSize(size);
                    fontStyleBuilder.setFileId(StringUtils.safeString(giphyItem.getId()));
                    // reserve1 holds the messenger's JSON for the file ID just set.
                    fontStyleBuilder.setReserve1(messenger.giphyInfo2JsonString(fontStyleBuilder.getFileId()));
                }
            } else if ("image/gif".equals(mimeType)) {
                fontStyleBuilder.setType(16777216L);
                setImageSize(path, fontStyleBuilder);
            } else if ("image/png".equals(mimeType)) {
                fontStyleBuilder.setType(8388608L);
                setImageSize(path, fontStyleBuilder);
            } else if ("image/jpeg".equals(mimeType)) {
                fontStyleBuilder.setType(1048576L);
                setImageSize(path, fontStyleBuilder);
            } else {
                fontStyleBuilder.setType(33554432L);
            }

            fontStyleBuilder.setFilePath(path);
            fontStyleBuilder.setFileSize(size);
            fontStyleBuilder.setVersion(messenger.getFontStyleVersion());

            // The file ID is set for any path found in uploadGiphyInfos, whichever branch chose
            // the type.
            if (uploadGiphyInfos != null && uploadGiphyInfos.get(path) != null) {
                fontStyleBuilder.setFileId(StringUtils.safeString(uploadGiphyInfos.get(path).getId()));
            }

            // Attachments take no text, so start and end are the same position.
            ZMsgProtos.FontStyleItem fontStyleItem = fontStyleBuilder
                    .setStartpos(startPos)
                    .setEndpos(startPos)
                    .build();
            items.add(fontStyleItem);

            startPos += 1;
        }
    }


    /**
     * adds a preview item for each whiteboard url in the message
     */

    public static void addWhiteboardItems(final CharSequence actualMessage,
            ArrayList<ZMsgProtos.FontStyleItem> fontStyleItems, int startPos) {
        // Gives up for empty text, for no URLs, or for more than four URLs in the message, before
        // the messenger is consulted.
        if (actualMessage == null || actualMessage.length() == 0) {
            return;
        }

        List<String> urls = StringUtils.extractUrls(actualMessage);
        if (urls == null) {
            return;
        }

        if (urls.size() > 4) {
            return;
        }

        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        // Whiteboard previews must be allowed by the messenger's setting.
        boolean allow = zoomMessenger.isAllowWhiteboardPreviewShareToChat();
        if (!allow) {
            return;
        }

        // Each distinct whiteboard URL yields one item with the URL in reserve1, at consecutive
        // positions from startPos. Repeats and non-whiteboard URLs don't advance the position.
        HashSet<String> linkSet = new HashSet<>();
        for (String url : urls) {
            if (StringUtils.isEmptyOrNull(url) || !zoomMessenger.isWhiteboardURL(url)) {
                continue;
            }

            if (linkSet.contains(url)) {
                continue;
            }

            linkSet.add(url);
            ZMsgProtos.FontStyleItem.Builder fontStyleBuilder =  ZMsgProtos.FontStyleItem.newBuilder();
            fontStyleBuilder.setReserve1(url);
            fontStyleBuilder.setType(1073741824L);
            fontStyleBuilder.setStartpos(startPos).setEndpos(startPos);
            fontStyleItems.add(fontStyleBuilder.build());
            startPos += 1;
        }
    }

    /**
     * Records the image's display size. Only bounds are decoded, so no pixels are loaded, and
     * width and height are swapped for EXIF rotations of 90 or 270 degrees. Example: a 4000 by
     * 3000 image tagged ROTATE_90 is stored as cx 3000, cy 4000.
     */
    private static void setImageSize(String path, ZMsgProtos.FontStyleItem.Builder fontStyleBuilder) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final int orientation = getExifOrientation(path);
        int imgWith = options.outWidth;
        int imgHeight = options.outHeight;
        final boolean getRevertSize = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        if (getRevertSize) {
            imgWith = options.outHeight;
            imgHeight = options.outWidth;
        }

        ZMsgProtos.zImageSize.Builder imageSizeBuilder = ZMsgProtos.zImageSize.newBuilder();
        ZMsgProtos.zImageSize imageSize = imageSizeBuilder.setCx(imgWith).setCy(imgHeight).build();
        fontStyleBuilder.setImageSize(imageSize);
    }
}

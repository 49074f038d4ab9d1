/*
 * Converts rich text between Android spanned text and the annotation protobuf text messages, in
 * both directions. Going out, the buildFromCharSequence overloads read the spans of a Spanned.
 * They either sum up a selection as one CDCTextSelStyles, or emit one CDCTextItem per span with an
 * inclusive end position. Coming back, getCharSequenceFromMMMessageItem turns items into spans on
 * a new SpannableString with exclusive ends, and gives each line of a multi-line list item its own
 * span. Other helpers swap emoji for same-length question-mark runs, pick the font size from a
 * list of items, and binary-search a font size that fills a text box, measured by the annotation
 * window.
 */
package com.belrozo.annotate.richtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;
import android.view.Gravity;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoWindow;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.IndentSpan;
import us.zoom.proguard.CodeSpan;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TextAlignmentSpan;
import us.zoom.proguard.BoldSpan;
import us.zoom.proguard.DefaultTypedItem;
import us.zoom.proguard.QuoteSpan;
import us.zoom.proguard.UrlClickableSpan;
import us.zoom.proguard.RichTextStrikeSpan;
import us.zoom.proguard.RichTextAlignmentSpan;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.SolidBackgroundColorSpan;
import us.zoom.proguard.MarkerInterface;
import us.zoom.proguard.ColorSpan;
import us.zoom.proguard.HeadingSpan;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class AnnoFontStyleHelper {
    private static final String TAG = "FontStyleHelper";
    /**
     * Code point that, right after a one-char code point, makes getEmojiCharSequenceReplace
     * replace both chars together.
     */
    private static final int EMOJI_SPECIAL_UNICODE = 0xFE0F;
    private static final int EMOJI_SPECIAL1_UNICODE = 0x270C;
    /**
     * Each placeholder has as many chars as it replaces, so the replaced text keeps its length and
     * the start and end positions of text items still line up.
     */
    private static final String EMOJI_REPLACE_FOUR_CHAR = "????";
    private static final String EMOJI_REPLACE_THREE_CHAR = "???";
    private static final String EMOJI_REPLACE_TWO_CHAR = "??";
    private static final String EMOJI_REPLACE_ONE_CHAR = "?";

    /**
     * Sums up the style of a whole selection. A plain String gets fixed defaults, and any other
     * CharSequence has its spans checked. The vertical bits of gravity set the valign type, and
     * isSmall always forces font size 0.
     */
    public static AnnotationProtos.CDCTextSelStyles buildFromCharSequence(CharSequence text, int gravity, boolean isSmall) {
        if (text == null)
            return null;

        AnnotationProtos.CDCTextSelStyles.Builder builder = AnnotationProtos.CDCTextSelStyles.newBuilder();

        // A String carries no spans, so every field takes a default and gravity is not read.
        if (text instanceof String) {
            builder.setIsBold(false);
            builder.setIsItalic(false);
            builder.setIsStrikethrough(false);
            builder.setIsUnderline(false);
            builder.setFontSize(isSmall ? 0 : 36);// 0:small
            builder.setTextColor(-14341584);
            builder.setTextBkColor(-14341584);
            builder.setBulletedListType(0); // 0:none, 1:bullet list, 2:number list
            builder.setAlignType(0);
            builder.setValignType(0);
        } else {
            // Any CharSequence here that is not a String must be a Spanned, or the cast throws
            // ClassCastException.
            int textLen = text.length();
            Spanned spanned = (Spanned)text;
            BoldSpan[] boldSpans = spanned.getSpans(0, textLen, BoldSpan.class);
            DefaultTypedItem[] italicSpans = spanned.getSpans(0, textLen, DefaultTypedItem.class);
            AnnoBulletSpan[] bulletedSpans = spanned.getSpans(0, textLen, AnnoBulletSpan.class);
            RichTextStrikeSpan[] strikeSpans = spanned.getSpans(0, textLen, RichTextStrikeSpan.class);
            CodeSpan[] underlineSpans = spanned.getSpans(0, textLen, CodeSpan.class);
            QuoteSpan[] quoteSpans = spanned.getSpans(0, textLen, QuoteSpan.class);
            AnnoNumberListSpan[] numberListSpans = spanned.getSpans(0, textLen, AnnoNumberListSpan.class);
            TextAlignmentSpan[] alignmentSpans = spanned.getSpans(0, textLen, TextAlignmentSpan.class);
            RichTextAlignmentSpan[] typedSpans = spanned.getSpans(0, textLen, RichTextAlignmentSpan.class);
            ColorSpan[] colorSpans = spanned.getSpans(0, textLen, ColorSpan.class);
            SolidBackgroundColorSpan[] bkColorSpans = spanned.getSpans(0, textLen, SolidBackgroundColorSpan.class);
            IndentSpan[] levelSpans = spanned.getSpans(0, textLen, IndentSpan.class);
            HeadingSpan[] headingSpans = spanned.getSpans(0, textLen, HeadingSpan.class);
            UrlClickableSpan[] hyperLinks = spanned.getSpans(0, textLen, UrlClickableSpan.class);

            // Each flag is true if at least one span of its class touches the text anywhere. A
            // bold run on one char marks the whole selection bold.
            builder.setIsBold(boldSpans != null && boldSpans.length > 0);
            builder.setIsItalic(italicSpans != null && italicSpans.length > 0);
            builder.setIsUnderline(underlineSpans != null && underlineSpans.length > 0);
            builder.setIsStrikethrough(strikeSpans != null && strikeSpans.length > 0);
            int typedSize = 0;
            // Equal sizes on every RichTextAlignmentSpan give that size, differing sizes give -1, and no
            // size span gives the fallback value below. For example, spans of sizes 24, 24 and 36
            // give -1.
            if (typedSpans != null && typedSpans.length > 0) {
                boolean hasMixSize = false;
                if (typedSpans.length > 1) {
                    for (int i = 1; i < typedSpans.length; ++i) {
                        if (typedSpans[i].getFontSize() != typedSpans[i - 1].getFontSize()) {
                            hasMixSize = true;
                            break;
                        }
                    }

                    if (hasMixSize) {
                        typedSize = -1;
                    } else {
                        typedSize = typedSpans[0].getFontSize();
                    }
                } else {
                    typedSize = typedSpans[0].getFontSize();
                }
                builder.setFontSize(typedSize);
            } else {
                // No size span at all gives this fixed fallback value instead of a real size.
                builder.setFontSize(-14341584);
            }
            // Applied after the size logic, so isSmall overrides any size taken from the spans.
            if (isSmall) {
                builder.setFontSize(0);
            }

            // A color is reported only when exactly one color span exists. Two runs of different
            // colors, or none at all, give the fallback value.
            if (colorSpans != null && colorSpans.length == 1) {
                int color = colorSpans[0].getColor();
                builder.setTextColor(color);
            } else {
                builder.setTextColor(-14341584);
            }

            // Background follows the same exactly-one rule, but its fallback is 0.
            if (bkColorSpans != null && bkColorSpans.length == 1) {
                int color = bkColorSpans[0].getColorValue();
                builder.setTextBkColor(color);
            } else {
                builder.setTextBkColor(0);
            }

            // Text holding both bullet and number spans counts as no list (0), since one list type
            // can't describe it. Only one kind of span gives 1 for bullets or 2 for numbers.
            if (bulletedSpans != null && bulletedSpans.length > 0 && numberListSpans != null && numberListSpans.length > 0) {
                builder.setBulletedListType(0);
            } else if (bulletedSpans != null && bulletedSpans.length > 0) {
                builder.setBulletedListType(1);
            } else if (numberListSpans != null && numberListSpans.length > 0) {
                builder.setBulletedListType(2);
            } else {
                builder.setBulletedListType(0);
            }

            // Only the first alignment span found is used, and any alignment type other than 1 or
            // 2 is stored as 0.
            if (alignmentSpans != null && alignmentSpans.length > 0) {
                TextAlignmentSpan alignmentSpan = alignmentSpans[0];
                if (alignmentSpan != null) {
                    int anAlignment = alignmentSpan.getAlignmentType();

                    if (anAlignment == 1) {
                        builder.setAlignType(1);
                    } else if (anAlignment == 2) {
                        builder.setAlignType(2);
                    } else {
                        builder.setAlignType(0);
                    }
                }
            } else {
                builder.setAlignType(0);
            }

            // Gravity.CENTER contains the CENTER_VERTICAL bits, so the masked test gives vertical
            // type 1 for both; bottom gives 2 and anything else gives 0.
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                builder.setValignType(1);
            } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                builder.setValignType(2);
            } else {
                builder.setValignType(0);
            }
        }

        return builder.build();
    }


    /**
     * Serializes every span of the known classes into CDCTextItems, one item per span, then
     * appends the caller's items unchanged. Null text or a plain String returns null, not an empty
     * list.
     */
    public static List<AnnotationProtos.CDCTextItem> buildFromCharSequence(CharSequence text, ArrayList<AnnotationProtos.CDCTextItem> items) {
        if (text != null && !(text instanceof String)) {
            int textLen = text.length();
            Spanned spanned = (Spanned)text;
            BoldSpan[] boldSpans = spanned.getSpans(0, textLen, BoldSpan.class);
            DefaultTypedItem[] italicSpans = spanned.getSpans(0, textLen, DefaultTypedItem.class);
            AnnoBulletSpan[] bulletedSpans = spanned.getSpans(0, textLen, AnnoBulletSpan.class);
            RichTextStrikeSpan[] strikeSpans = spanned.getSpans(0, textLen, RichTextStrikeSpan.class);
            CodeSpan[] underlineSpans = spanned.getSpans(0, textLen, CodeSpan.class);
            QuoteSpan[] quoteSpans = spanned.getSpans(0, textLen, QuoteSpan.class);
            AnnoNumberListSpan[] numberListSpans = spanned.getSpans(0, textLen, AnnoNumberListSpan.class);
            TextAlignmentSpan[] alignmentSpans = spanned.getSpans(0, textLen, TextAlignmentSpan.class);
            RichTextAlignmentSpan[] typedSpans = spanned.getSpans(0, textLen, RichTextAlignmentSpan.class);
            ColorSpan[] colorSpans = spanned.getSpans(0, textLen, ColorSpan.class);
            SolidBackgroundColorSpan[] bkColorSpans = spanned.getSpans(0, textLen, SolidBackgroundColorSpan.class);
            IndentSpan[] levelSpans = spanned.getSpans(0, textLen, IndentSpan.class);
            HeadingSpan[] headingSpans = spanned.getSpans(0, textLen, HeadingSpan.class);
            UrlClickableSpan[] hyperLinks = spanned.getSpans(0, textLen, UrlClickableSpan.class);

            // The installSpan calls run in a fixed order, grouping items by span class. Within a
            // class, items follow the array order from getSpans.
            ArrayList<AnnotationProtos.CDCTextItem> result = new ArrayList<>();
            installSpan(boldSpans, spanned, result);
            installSpan(italicSpans, spanned, result);
            installSpan(bulletedSpans, spanned, result);
            installSpan(strikeSpans, spanned, result);
            installSpan(underlineSpans, spanned, result);
            installSpan(quoteSpans, spanned, result);
            installSpan(numberListSpans, spanned, result);
            installSpan(typedSpans, spanned, result);
            installSpan(colorSpans, spanned, result);
            installSpan(bkColorSpans, spanned, result);
            installSpan(levelSpans, spanned, result);
            installSpan(headingSpans, spanned, result);
            installSpan(hyperLinks, spanned, result);
            installSpan(alignmentSpans, spanned, result);

            // Caller-supplied items go after all span-derived items and are not checked against
            // the text.
            if (!CollectionUtils.isEmpty(items)) {
                result.addAll(items);
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Same as the four-argument form with fromSrc false and no scale params, so font sizes are not
     * scaled.
     */
    public static CharSequence getCharSequenceFromMMMessageItem(CharSequence text, AnnotationProtos.CDCTextInfo messageItem) {
        return getCharSequenceFromMMMessageItem(text, messageItem, false);
    }

    /**
     * Forwards with fromSrc false and null scale params, so font sizes are applied as stored.
     */
    public static CharSequence getCharSequenceFromMMMessageItem(CharSequence text, AnnotationProtos.CDCTextInfo messageItem, boolean fixNumberList) {
        return getCharSequenceFromMMMessageItem(text, messageItem, false, null);
    }

    /**
     * Applies the text items of the given CDC text info as spans on the text.
     * When fromSrc is set, font sizes are scaled by the scale params or the current zoom factor.
     */
    public static CharSequence getCharSequenceFromMMMessageItem(CharSequence text, AnnotationProtos.CDCTextInfo messageItem, boolean fromSrc, ScaleParams sp) {
        // Null text or a null item returns text as given. Otherwise the spans go onto a new
        // SpannableString built from text.
        if (messageItem != null && text != null) {

            List<AnnotationProtos.CDCTextItem> cdcTextItemList = messageItem.getCdcTextItemList();
            if (CollectionUtils.isEmpty(cdcTextItemList)) {
                return text;
            }
            final int size = cdcTextItemList.size();
            SpannableString ss = new SpannableString(text);
            ArrayList<AnnotationProtos.CDCTextItem> tempTypedCDCTextItemList = new ArrayList<>();
            ArrayList<AnnotationProtos.CDCTextItem> numberCDCTextList = new ArrayList<>();
            ArrayList<AnnotationProtos.CDCTextItem> bulletCDCTextList = new ArrayList<>();
            ArrayList<Pair<Long, Long>> numberList = new ArrayList<>();
            ArrayList<AnnotationProtos.CDCTextItem> numberCDCTextItemList = new ArrayList<>();
            ArrayList<AnnotationProtos.CDCTextItem> bulletCDCTextItemList = new ArrayList<>();
            // First pass sorts items into lists. Types of 0 or below are skipped. Type 7 with int
            // value 2 goes to the number list, and with 1 to the bullet list. Every other positive
            // type also joins bulletCDCTextItemList, so that list holds plain style items as well
            // as bullets.
            for (int i = 0; i < size; i++) {
                AnnotationProtos.CDCTextItem item = cdcTextItemList.get(i);
                long thisFontType = item.getType();
                if (thisFontType <= 0) {
                    continue;
                }
                // 7: list item, int value 1 = bullet list, 2 = number list
                if (thisFontType == 7) {
                    int type = (int) item.getIntValue();
                    if (type == 2) {
                        numberCDCTextItemList.add(item);
                    } else if (type == 1) {
                        bulletCDCTextItemList.add(item);
                    }
                } else {
                    bulletCDCTextItemList.add(item);
                }
                ZMLog.i(TAG, "fontType: %d, startPos: %d, endPos: %d", thisFontType, item.getStartpos(), item.getEndpos());
            }
            tempTypedCDCTextItemList.addAll(numberCDCTextList);
            if (!CollectionUtils.isEmpty(numberCDCTextItemList)) {
                // Number items are sorted by start so that earlier list lines get their spans
                // first. A later item can then carry on numbering from the span that ends right
                // before it.
                Collections.sort(numberCDCTextItemList, new Comparator<AnnotationProtos.CDCTextItem>() {
                    @Override
                    public int compare(AnnotationProtos.CDCTextItem lhs, AnnotationProtos.CDCTextItem rhs) {
                        // Subtracting positions is a valid ordering here because positions that
                        // pass invalidPos are never negative.
                        return lhs.getStartpos() - rhs.getStartpos();
                    }
                });
            }
            // Number items come before all the others, so list numbering is set up before styles
            // and bullets are applied.
            tempTypedCDCTextItemList.addAll(numberCDCTextItemList);
            tempTypedCDCTextItemList.addAll(bulletCDCTextItemList);
            for (int i = 0; i < tempTypedCDCTextItemList.size(); i++) {
                AnnotationProtos.CDCTextItem item = tempTypedCDCTextItemList.get(i);
                long fontType = item.getType();
                if (fontType <= 0) {
                    continue;
                }
                int startpos = item.getStartpos();
                int endpos = item.getEndpos();
                // Positions in items are inclusive. For text of length 5, start 2 and end 4 pass
                // and end becomes exclusive 5. Start 2 and end 5 also pass, giving 6, which is
                // then clamped to 5.
                if (AnnoFontStyleHelper.invalidPos(startpos, endpos, text.length())) {
                    continue;
                }
                endpos += 1;//convert to exclusive
                if (endpos > text.length()) {
                    endpos = text.length();
                }

                // For list items the int value picks the list kind. For types 2, 3, 6 and 8 the
                // same field holds a color, indent or alignment.
                int type = (int) item.getIntValue();//only used for list items
                int listNum = 1; //only used for list items

                if (7 == fontType && type == 2) {//number list
                    // A multi-line number item is split so that each line gets its own
                    // AnnoNumberListSpan with a rising number.
                    String result = ss.toString().substring(startpos, endpos);
                    ZMLog.i(TAG, " start: %d end: %d", startpos, endpos);
                    if (StringUtils.containsLineBreak(result)) {
                        Pattern pattern = null;
                        try {
                            // \R matches any line break sequence. If the regex engine rejects it,
                            // the explicit CR, LF and CRLF alternatives below are used.
                            pattern = Pattern.compile(".*(?:\\R)");
                        } catch (Exception ignored) {
                            pattern = Pattern.compile(".*(?:\\r\\n|\\r|\\n)");
                        }
                        Matcher matcher = pattern.matcher(result);
                        int index = 1;
                        int indexS = 0;
                        int matchEnd = 0;
                        // Numbering carries on from a number span touching the char just before
                        // startpos. If that span holds 3, the first line here gets 4.
                        if (startpos >= 1) {
                            AnnoNumberListSpan[] spans = ss.getSpans(startpos - 1, startpos - 0, AnnoNumberListSpan.class);
                            if (spans != null && spans.length > 0) {
                                AnnoNumberListSpan span = spans[spans.length - 1];
                                index = span.getNumber() + 1;
                            }
                        }
                        // Each match is one full line plus its break, with offsets relative to
                        // result, so startpos is added to get positions in ss.
                        while (matcher.find()) {
                            ZMLog.i(TAG, "Matcher start: %d, end %d", matcher.start(), matcher.end());
                            indexS = startpos + matcher.start();
                            int indexE = startpos + matcher.end();
                            // A trailing '\n' is left out of the span unless it is the line's only
                            // char. For "ab\n" at startpos 10, indexE 13 becomes 12, while a bare
                            // "\n" keeps its one-char span.
                            if (ss.charAt(indexE - 1) == '\n' && indexE > indexS + 1) {
                                indexE -= 1;
                            }
                            ss.setSpan(new AnnoNumberListSpan(index++), indexS, indexE, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            matchEnd = matcher.end();
                        }

                        // Text after the last break has no terminator, so the loop did not match
                        // it. It gets one more numbered span when anything is left before endpos.
                        indexS = matchEnd + startpos;
                        if (indexS < endpos) {
                            if (ss.charAt(endpos - 1) == '\n' && endpos > indexS + 1) {
                                endpos -= 1;
                            }

                            ss.setSpan(new AnnoNumberListSpan(index++), indexS, endpos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // The lines are already spanned, so the single-span code below is skipped.
                        continue;
                    } else if (startpos > 1) {
                        AnnoNumberListSpan[] spans = ss.getSpans(startpos - 1, startpos - 1, AnnoNumberListSpan.class);
                        if (spans != null && spans.length != 0) {
                            AnnoNumberListSpan span = spans[spans.length - 1];
                            listNum = span.getNumber() + 1;
                        }
                    }
                }

                // Multi-line bullets are split per line exactly as number items are, but with no
                // numbering. A single-line bullet falls through to the type switch below.
                if (7 == fontType && type == 1) { //bullet list
                    String result = ss.toString().substring(startpos, endpos);
                    ZMLog.i(TAG, " start: %d end: %d", startpos, endpos);
                    if (StringUtils.containsLineBreak(result)) {
                        Pattern pattern = null;
                        try {
                            pattern = Pattern.compile(".*(?:\\R)");
                        } catch (Exception ignored) {
                            pattern = Pattern.compile(".*(?:\\r\\n|\\r|\\n)");
                        }

                        Matcher matcher = pattern.matcher(result);
                        int indexS = 0;
                        int matchEnd = 0;
                        while (matcher.find()) {
                            ZMLog.i(TAG, "Matcher start: %d, end %d", matcher.start(), matcher.end());
                            indexS = startpos + matcher.start();
                            int indexE = startpos + matcher.end();
                            if (ss.charAt(indexE - 1) == '\n' && indexE > indexS + 1) {
                                indexE -= 1;
                            }

                            ss.setSpan(new AnnoBulletSpan(), indexS, indexE, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            matchEnd = matcher.end();
                        }

                        indexS = matchEnd + startpos;
                        if (indexS < endpos) {
                            if (ss.charAt(endpos - 1) == '\n' && endpos > indexS + 1) {
                                endpos -= 1;
                            }
                            ss.setSpan(new AnnoBulletSpan(), indexS, endpos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        continue;
                    }
                }
                // Type codes here mirror the ones installSpan writes, so text sent through
                // buildFromCharSequence comes back with the same span classes.
                Object what = null;
                if (208 == fontType) {
                    what = new BoldSpan();
                } else if (200 == fontType) {
                    what = new DefaultTypedItem();
                } else if (7 == fontType && type == 1) {
                    what = new AnnoBulletSpan();
                } else if (202 == fontType) {
                    what = new RichTextStrikeSpan();
                } else if (203 == fontType) {
                    what = new CodeSpan();
                } else if (7 == fontType && type == 2) {
                    what = new AnnoNumberListSpan(listNum);
                } else if (4 == fontType) {
                    // The item's float value is the stored font size. With fromSrc, a size of 24
                    // and a scaleFactor of 1.5 give a shown size of 36. The span keeps both values
                    // as ints.
                    float kRichTextFontSize = item.getFloatValue();
                    ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
                    float showFontSize = kRichTextFontSize;
                    // When fromSrc is set, the explicit scale params win over the annotation
                    // window's zoom factor. With neither available, the size stays unscaled.
                    if (fromSrc) {
                        if (sp != null) {
                            showFontSize = kRichTextFontSize * sp.scaleFactor;
                        } else if (instance != null) {
                            AnnoDataMgr dataMgr = instance.getAnnoDataMgr();
                            // no scale params, so use the annotation zoomFactor instead
                            showFontSize = kRichTextFontSize * dataMgr.getAnnoWindowInfo().zoomFactor;
                            ZMLog.d(TAG, "getCharSequenceFromMMMessageItem: zoomFactor:" + dataMgr.getAnnoWindowInfo().zoomFactor);
                        }

                    }
                    RichTextAlignmentSpan alignmentSpan = new RichTextAlignmentSpan(Gravity.CENTER_VERTICAL, (int) kRichTextFontSize, (int) showFontSize, true);
                    ZMLog.d(TAG, "getCharSequenceFromMMMessageItem: kRichTextFontSize %f, showFontSize = %f, span = %d", kRichTextFontSize, showFontSize, alignmentSpan.getFontSize());
                    what = alignmentSpan;
                } else if (2 == fontType) {
                    // The stored RGBA color is turned into ARGB and checked as a hex string, and
                    // an invalid color skips the item. Integer.toHexString drops leading zeros, so
                    // a zero-alpha color gives fewer than eight digits.
                    int intColor = AnnoUtil.colorRGBAToARGB((int) item.getIntValue());
                    String hexColor = Integer.toHexString(intColor);
                    if (ZMRichTextUtil.isValidColor(hexColor)) {
                        what = new ColorSpan(ZMRichTextUtil.parseTextColor(hexColor, false));
                    } else {
                        continue;
                    }
                } else if (3 == fontType) {
                    int intColor = AnnoUtil.colorRGBAToARGB((int) item.getIntValue());
                    final String hexColor = Integer.toHexString(intColor);
                    if (ZMRichTextUtil.isValidColor(hexColor)) {
                        what = new SolidBackgroundColorSpan(ZMRichTextUtil.parseBackgroundColor(hexColor, false));
                    } else {
                        continue;
                    }
                } else if (6 == fontType) {
                    // The int value is used directly as the indent and clamped so it is never
                    // negative.
                    int reserve = (int) item.getIntValue();
                    try {
                        reserve = Math.max(0, reserve);
                    } catch (Exception e) {
                        ZMLog.e(TAG, "reserve1: %d is not number", reserve);
                    }

                    what = new IndentSpan(reserve);
                } else if (5 == fontType) {
                    String mmHyperLink = item.getStrValue();
                    // The link span takes the covered text as its label and the item's string
                    // value as its URL.
                    final UrlClickableSpan urlClickableSpan = new UrlClickableSpan(ss.subSequence(startpos, endpos).toString(), mmHyperLink);
                    what = urlClickableSpan;
                    urlClickableSpan.setOnURLClickListener(new UrlClickableSpan.OnUrlClickListener() {
                        @Override
                        public void onURLClick(String url, String text) {
                        }
                    });
                } else if (8 == fontType) {
                    // Any alignment value other than 1 or 2 becomes 0. The span is set here, and
                    // continue skips the shared setSpan below.
                    int alignInt = (int) item.getIntValue();
                    int align = 0;
                    switch (alignInt) {
                        case 1:
                            align = 1;
                            break;
                        case 2:
                            align = 2;
                            break;
                        default:
                            break;
                    }
                    ss.setSpan(new TextAlignmentSpan(align), startpos, endpos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    continue;
                } else {
                    // Unknown positive types add no span.
                    continue;
                }

                // SPAN_INCLUSIVE_INCLUSIVE makes text typed at either edge join the span, so later
                // edits keep the style.
                ss.setSpan(what, startpos, endpos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return ss;
        }

        return text;
    }


    /**
     * Takes an inclusive end. For length 5, start 5 is rejected, as are end 6 and start 3 with end
     * 2, while start 2 with end 5 is allowed and clamped later.
     */
    private static boolean invalidPos(int start, int end, int length) {
        return start < 0 || end < 0 || start > end || start >= length || end > length;
    }

    /**
     * The emoji swap keeps the text length, so item positions still match the replaced text.
     */
    public static CharSequence getCharSequenceFromMMMessageItem(boolean isSupportMultiEmoji, CharSequence text, AnnotationProtos.CDCTextInfo messageItem) {
        if (isSupportMultiEmoji) {
            return AnnoFontStyleHelper.getCharSequenceFromMMMessageItem(getEmojiCharSequenceReplace(text), messageItem, false);
        } else {
            return AnnoFontStyleHelper.getCharSequenceFromMMMessageItem(text, messageItem, false);
        }
    }

    /**
     * Turns each span into a CDCTextItem with an inclusive end. A '\n' right after the span is
     * pulled in first. In "abc\ndef", a span over 0..3 is extended to 4 and stored with end 3. A
     * span over 4..7 stays at 7 and is stored with end 6.
     */
    private static void installSpan(MarkerInterface[] spans, Spanned spanned, ArrayList<AnnotationProtos.CDCTextItem> result) {
        if (spans != null) {
            int spanStart;
            int spanEnd;
            for (MarkerInterface span : spans) {
                spanStart = spanned.getSpanStart(span);
                spanEnd = spanned.getSpanEnd(span);
                if (spanEnd < spanned.length() && spanned.charAt(spanEnd) == '\n') {
                    spanEnd += 1;
                }

                // Fields a span class doesn't use stay -1. A span of no matching class keeps type
                // -1, which the reading side skips because its type is not positive.
                long fontType = -1;
                long fontdata = -1;
                float floatdata = -1f;
                String linkUrl = "";
                if (span instanceof BoldSpan) {
                    fontType = 208;
                } else if (span instanceof DefaultTypedItem) {
                    fontType = 200;
                } else if (span instanceof AnnoBulletSpan) {
                    fontType = 7;
                    fontdata = 1;
                } else if (span instanceof RichTextStrikeSpan) {
                    fontType = 202;
                } else if (span instanceof CodeSpan) {
                    fontType = 203;
                } else if (span instanceof AnnoNumberListSpan) {
                    fontType = 7;
                    fontdata = 2;
                } else if (span instanceof RichTextAlignmentSpan) {
                    RichTextAlignmentSpan alignmentSpan = (RichTextAlignmentSpan) span;
                    fontType = 4;
                    floatdata = alignmentSpan.getFontSize();
                    ZMLog.d(TAG, "installSpan: floatValue:" + floatdata);
                } else if (span instanceof ColorSpan) {
                    ColorSpan what = (ColorSpan) span;
                    fontType = 2;
                    // Colors go back to RGBA, the reverse of the ARGB step used when reading
                    // items.
                    int colorRGBA = what.getColor();
                    int intColor = AnnoUtil.colorARGBToRGBA(colorRGBA);
                    fontdata = intColor;
                } else if (span instanceof SolidBackgroundColorSpan) {
                    SolidBackgroundColorSpan what = (SolidBackgroundColorSpan) span;
                    fontType = 3;
                    int colorRGBA = what.getColor();
                    int intColor = AnnoUtil.colorARGBToRGBA(colorRGBA);
                    fontdata = intColor;
                } else if (span instanceof IndentSpan) {
                    fontType = 6;
                    IndentSpan what = (IndentSpan) span;
                    // The indent level is stored times 40, so level 2 is written as 80.
                    fontdata = what.getLevel() * 40L;
                } else if (span instanceof UrlClickableSpan) {
                    fontType = 5;
                    UrlClickableSpan urlClickableSpan = (UrlClickableSpan) span;
                    linkUrl = urlClickableSpan.getLinkUrl();
                } else if (span instanceof TextAlignmentSpan) {
                    TextAlignmentSpan alignmentSpan = (TextAlignmentSpan) span;
                    fontType = 8;
                    int anAlignment = alignmentSpan.getAlignmentType();

                    // Alignment types outside 0 to 2 leave the int value at -1.
                    if (anAlignment == 1) {
                        fontdata = 1;
                    } else if (anAlignment == 2) {
                        fontdata = 2;
                    } else if (anAlignment == 0) {
                        fontdata = 0;
                    }
                }

                // endpos is spanEnd - 1 because items use inclusive ends. A zero-length span at 0
                // gives -1, which invalidPos rejects when the item is read back.
                AnnotationProtos.CDCTextItem item = AnnotationProtos.CDCTextItem.newBuilder().setType(fontType)
                        .setStrValue(linkUrl).setFloatValue(floatdata).setIntValue(fontdata)
                        .setStartpos(spanStart).setEndpos(spanEnd - 1).build();
                result.add(item);
            }
        }
    }


    /**
     * Returns the float value of the last type-4 item, cut to int, so later items override earlier
     * ones. An empty list gives the fallback value, and a null list throws.
     */
    public static int getTextSizeFromCharSequence(List<AnnotationProtos.CDCTextItem> textItems) {
        int kRichTextFontSize = -14341584;
        for (AnnotationProtos.CDCTextItem item : textItems) {
            if (item.getType() == 4) {
                kRichTextFontSize = (int) item.getFloatValue();
            }

        }

        return kRichTextFontSize;
    }

    /**
     * Replaces emoji characters of the text with '?' placeholders of the same length.
     */
    public static CharSequence getEmojiCharSequenceReplace(CharSequence orignalCharSequence) {
        // Null or empty input is returned as the same object.
        if (orignalCharSequence == null || orignalCharSequence.length() == 0) {
            return orignalCharSequence;
        }

        int length = orignalCharSequence.length();
        // The builder starts as a copy and every replacement has the same length, so index i
        // points to the same char in both. The result holds no spans from the input.
        StringBuilder result = new StringBuilder(orignalCharSequence.toString());
        for (int i = 0; i < length; i++) {
            // The loop steps by char, and each branch that replaces extra chars moves i past them
            // so they are not read again.
            int unicode = Character.codePointAt(orignalCharSequence, i);
            int unicodeLength = Character.charCount(unicode);

            ZMLog.d(TAG, "getEmojiCharSequence: num" + unicodeLength + "；length:" + length);
            if (unicode == EMOJI_SPECIAL1_UNICODE) {// victory hand emoji
                result.replace(i, i + 1, "?");
            } else if (unicodeLength == 1 && unicode > 0 && i + 1 < length) {
                int unicode2 = Character.codePointAt(orignalCharSequence, i + 1);
                int unicodeLength2 = Character.charCount(unicode);

                // followed by VARIATION SELECTOR-16
                if (unicode2 == EMOJI_SPECIAL_UNICODE && unicodeLength2 == 1) {
                    if (i + 2 <= length) {
                        result.replace(i, i + 2, EMOJI_REPLACE_TWO_CHAR);
                        i++;
                    }

                }
            } else if (unicodeLength == 2 && unicode > 0) {
                // A surrogate pair followed by a second pair becomes four '?' chars, such as an
                // emoji plus a supplementary modifier. For two such pairs at i = 0, i goes to 3
                // and the loop step then moves it to 4.
                if (i + 4 <= length) {
                    int unicode2 = Character.codePointAt(orignalCharSequence, i + 2);
                    int unicodeLength2 = Character.charCount(unicode2);
                    if (unicodeLength2 == 2 && unicode2 > 0) {
                        result.replace(i, i + 4, EMOJI_REPLACE_FOUR_CHAR);
                        i += 3;
                    } else {
                        result.replace(i, i + 2, EMOJI_REPLACE_TWO_CHAR);
                        i++;
                    }
                } else {
                    // With fewer than four chars left, a lone pair is still replaced when its
                    // second half falls inside the text.
                    if (i + 1 < length) {
                        result.replace(i, i + 2, EMOJI_REPLACE_TWO_CHAR);
                        i++;
                    }
                }
            } else if (unicodeLength == 3 && unicode > 0) {
                if (i + 2 < length) {
                    result.replace(i, i + 3, EMOJI_REPLACE_THREE_CHAR);
                    i += 2;
                }
            }
        }
        return result;
    }


    /**
     * Passed to getCharSequenceFromMMMessageItem. Its scaleFactor multiplies font sizes when
     * fromSrc is set and defaults to 1, which leaves sizes unchanged.
     */
    public static class ScaleParams {
        float offsetX = 0;
        float offsetY = 0;
        float scaleFactor = 1.0f;
    }


    /**
     * Searches the font size at which the natural height of the CDC text fits the height of its box.
     */
    public static float getFitFontSizeToFillCDCText(byte[] textData) {
        // Returns 36 for null data, for bytes that fail to parse (the exception is swallowed and
        // textInfo stays null), for missing text and for no annotation instance.
        if (textData == null)
            return 36.0f;
        // check the text size
        AnnotationProtos.CDCTextInfo textInfo = null;
        try {
            textInfo = AnnotationProtos.CDCTextInfo.parseFrom(textData);
        } catch (Exception e) {
        }
        if (textInfo != null) {
            String text = textInfo.getText();
            if (text == null) {
                return 36.0f;
            }
            ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
            if (instance == null) {
                return 36.0f;
            }
            AnnoWindow annoWindow = instance.getAnnoWindow();
            // The measured string is the text plus one char, and each size span covers all of it.
            String htmlText = StringUtils.concat(text, "s");
            SpannableString sp = new SpannableString(htmlText);
            float width = textInfo.getRight() - textInfo.getLeft();
            float height = textInfo.getBottom() - textInfo.getTop();
            // The stored zoom factor is the starting size, and a stored 0 falls back to 36.
            float defaultSize = textInfo.getZoomFactor();
            if (defaultSize == 0) {
                defaultSize = 36.0f;
            }
            RichTextAlignmentSpan typedSpan = new RichTextAlignmentSpan(Gravity.CENTER_VERTICAL, (int) defaultSize, (int) defaultSize, true);
            sp.setSpan(typedSpan, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Measures the natural height at the starting size within the box width, and accepts
            // the size at once if that height is within 2 units of the box height.
            float naturalSize = annoWindow.getNaturalSizeCDCText(sp, width, textInfo.getTextType(), 1);
            if (Math.abs(naturalSize - height) < 2) {
                return defaultSize;
            }

            // try to find one fit size
            float start;
            float end;
            float middle = defaultSize;
            // Too tall searches sizes below the start, down to 1. Too short searches from the
            // start up to 500.
            if (naturalSize > height) {
                start = 1;
                end = defaultSize;
            } else {
                start = defaultSize;
                end = 500;
            }
            // Fifteen halvings shrink the range by a factor of 32768. Starting from 36 to 500, the
            // range ends about 0.014 wide.
            for (int i = 0; i < 15; i++) {
                middle = (start + end) / 2.f;
                // All size spans are removed before the new one is set, so exactly one size span
                // decides each measurement.
                RichTextAlignmentSpan[] typedSpans = sp.getSpans(0, text.length(), RichTextAlignmentSpan.class);
                for (RichTextAlignmentSpan typedSpan1 : typedSpans) {
                    sp.removeSpan(typedSpan1);
                }
                RichTextAlignmentSpan typedSpan1 = new RichTextAlignmentSpan(Gravity.CENTER_VERTICAL, (int) middle, (int) middle, true);
                sp.setSpan(typedSpan1, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                naturalSize = annoWindow.getNaturalSizeCDCText(sp, width, textInfo.getTextType(), 1);
                // Too tall lowers the upper bound, and within 2 units returns at once. Otherwise
                // the size becomes the new lower bound.
                if (naturalSize > height) {
                    end = middle;
                } else if (Math.abs(naturalSize - height) < 2) {
                    return middle;
                } else {
                    start = middle;
                }
            }
            // If the last try was still too tall, start is returned as the largest size not found
            // too tall. Otherwise the last middle size is returned.
            return naturalSize > height ? start : middle;
        } else {
            return 36.0f;
        }
    }
}

/*
 * Builds contact items for alternative hosts and keeps them as SelectContactsItemView spans inside
 * a ZMEditText, where each span covers a padded, ellipsized screen-name label. Items come either
 * from a SelectAlterHostItem or from a bare email. Both paths leave the item enabled, checked and
 * flagged as an alternative host. The two apply methods share one flow: find a span whose item
 * isSameHost matches, then either update that span, append a new span after trimming trailing free
 * text, or delete the matched span together with its label. The messenger helpers return null
 * unless a messenger exists and reports a good connection.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.SelectAlterHostItem;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMSelectContactsListItem;

import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;

public class AlternativeHostHelper {
    /**
     * Counts only the contact spans, not other span types such as clickable links. Returns 0 when
     * the editable is null or getSpans yields no array.
     */
    public static int countSpans(ZMEditText zMEditText) {
        Editable text = zMEditText.getText();
        if (text == null) {
            return 0;
        }
        SelectContactsItemView[] selectContactsItemViewArr = text.getSpans(0, text.length(), SelectContactsItemView.class);
        if (selectContactsItemViewArr != null) {
            return selectContactsItemViewArr.length;
        }
        return 0;
    }

    /**
     * A missing messenger and a bad connection both give null, so callers cannot tell them apart
     * and must treat null as "not usable right now".
     */
    public static ZoomMessenger getMessenger() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null || !zoomMessenger.isConnectionGood()) {
            return null;
        }
        return zoomMessenger;
    }

    /**
     * Copies the email, PMI, screen name and host ID (stored as the JID) into a new buddy info and
     * wraps it in a list item. The empty checks that follow refill the email and screen name from
     * the same source only when the buddy info or the item still reports them empty. If the source
     * value is itself empty, it stays empty.
     */
    public static MMSelectContactsListItem buildAlternativeHost(SelectAlterHostItem selectAlterHostItem) {
        ZmBuddyMetaInfo zmBuddyMetaInfo = new ZmBuddyMetaInfo();
        zmBuddyMetaInfo.setAccoutEmail(selectAlterHostItem.getEmail());
        zmBuddyMetaInfo.setPmi(selectAlterHostItem.getPmi());
        zmBuddyMetaInfo.setScreenName(selectAlterHostItem.getScreenName());
        zmBuddyMetaInfo.setJid(selectAlterHostItem.getHostID());
        MMSelectContactsListItem mMSelectContactsListItem = new MMSelectContactsListItem(zmBuddyMetaInfo);
        if (StringUtils.isEmptyOrNull(zmBuddyMetaInfo.getAccountEmail())) {
            zmBuddyMetaInfo.setAccoutEmail(selectAlterHostItem.getEmail());
        }
        if (StringUtils.isEmptyOrNull(zmBuddyMetaInfo.getScreenName())) {
            zmBuddyMetaInfo.setScreenName(selectAlterHostItem.getScreenName());
        }
        if (StringUtils.isEmptyOrNull(mMSelectContactsListItem.getEmail())) {
            mMSelectContactsListItem.setEmail(selectAlterHostItem.getEmail());
        }
        if (StringUtils.isEmptyOrNull(mMSelectContactsListItem.getScreenName())) {
            mMSelectContactsListItem.setScreenName(selectAlterHostItem.getScreenName());
        }
        // Every built host starts enabled, checked and flagged as an alternative host; that flag
        // is what lets isSameHost also match on email.
        mMSelectContactsListItem.setIsDisabled(false);
        mMSelectContactsListItem.setIsChecked(true);
        mMSelectContactsListItem.setAlternativeHost(true);
        return mMSelectContactsListItem;
    }

    /**
     * Returns null when the messenger is missing or its connection is not good. Otherwise it
     * returns the messenger's buddy-search result for key as is.
     */
    public static String searchBuddy(String key) {
        ZoomMessenger zoomMessengerP = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessengerP == null || !zoomMessengerP.isConnectionGood()) {
            return null;
        }
        return zoomMessengerP.searchBuddyByKeyV2(key);
    }

    /**
     * Adds (add true) or removes (add false) a contact span for the item. When adding, a span for the
     * same host is updated in place instead of being duplicated. zMEditText must not be null.
     */
    public static void applyAlternativeHost(Context context, ZMEditText zMEditText, boolean add, MMSelectContactsListItem mMSelectContactsListItem) {
        String label;
        // A null item or context makes the call a no-op before the text is touched.
        if (mMSelectContactsListItem == null || context == null) {
            return;
        }
        Editable text = zMEditText.getText();
        int length = text.length();
        SelectContactsItemView[] selectContactsItemViewArr = text.getSpans(0, length, SelectContactsItemView.class);
        SelectContactsItemView existingView = null;
        for (SelectContactsItemView itemView : selectContactsItemViewArr) {
            MMSelectContactsListItem item = itemView.getItem();
            // The first span whose item matches wins. The match rule follows the stored item's own
            // alternative-host flag, not the incoming item's flag.
            if (item != null && isSameHost(item.isAlternativeHost(), item, mMSelectContactsListItem)) {
                existingView = itemView;
                break;
            }
        }
        if (add) {
            // Adding a host that already has a span swaps the span's item and returns. The label
            // text already in the editable is left unchanged.
            if (existingView != null) {
                existingView.setItem(mMSelectContactsListItem);
                return;
            }
            int spanCount = selectContactsItemViewArr.length;
            // Earlier contacts are kept, and only text after the end of the last span returned by
            // getSpans is removed. For example, a span ending at 12 in text of length 15 loses
            // characters 12 to 15. With no spans the whole text is cleared, so the new label
            // always follows the last contact.
            if (spanCount > 0) {
                // Drop any free text typed after the last contact span
                int spanEnd = text.getSpanEnd(selectContactsItemViewArr[spanCount - 1]);
                int textLength = text.length();
                if (spanEnd < textLength) {
                    text.delete(spanEnd, textLength);
                }
            } else {
                text.clear();
            }
            SelectContactsItemView alternativeHostItemView = new SelectContactsItemView(context, mMSelectContactsListItem);
            // Gives the span view 2 dp of horizontal padding, converted with the context's
            // density.
            alternativeHostItemView.setHorizontalPadding(ZmUiUtils.dpToPx(context, 2.0f));
            String screenName = mMSelectContactsListItem.getScreenName();
            // The label is the screen name with one space on each side, ellipsized to 150 dp using
            // the edit text's paint. Internal contacts are cut at the end. External or
            // extended-email contacts are first wrapped in the external-user string resource and
            // cut in the middle, which keeps both ends visible.
            if (!TextUtils.isEmpty(screenName)) {
                ZmBuddyMetaInfo addrBookItem = mMSelectContactsListItem.getAddrBookItem();
                if (addrBookItem == null || !(addrBookItem.isExternalUser() || addrBookItem.ismIsExtendEmailContact())) {
                    label = StringBuilderHelper.createStringBuilder(" ").append((Object) TextUtils.ellipsize(screenName, zMEditText.getPaint(), ZmUiUtils.dpToPx(VideoBoxApplication.getGlobalContext(), 150.0f), TextUtils.TruncateAt.END)).append(" ").toString();
                } else {
                    StringBuilder sbCreateStringBuilder = StringBuilderHelper.createStringBuilder(" ");
                    StringBuilder nameBuilder = StringBuilderHelper.createStringBuilder(screenName);
                    label = sbCreateStringBuilder.append((Object) TextUtils.ellipsize(context.getString(R.string.zm_lbl_external_value_128508, nameBuilder), zMEditText.getPaint(), ZmUiUtils.dpToPx(VideoBoxApplication.getGlobalContext(), 150.0f), TextUtils.TruncateAt.MIDDLE)).append(" ").toString();
                }
            } else {
                // With an empty label, labelStart equals labelEnd, so the span set below has zero
                // length.
                label = "";
            }
            // The bounds are taken before appending. For example, text of length 20 and the label
            // " Ann " (5 characters) give a span over 20 to 25.
            int labelStart = text.length();
            int labelEnd = label.length() + labelStart;
            text.append(label);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right before or after the
            // label does not become part of the contact span.
            text.setSpan(alternativeHostItemView, labelStart, labelEnd, 33);
            // Puts the cursor after the new label so typing continues after the last contact.
            zMEditText.setSelection(labelEnd);
            zMEditText.setCursorVisible(true);
            return;
        }
        // Removing a host that has no matching span does nothing.
        if (existingView == null) {
            return;
        }
        int spanStart = text.getSpanStart(existingView);
        int existingSpanEnd = text.getSpanEnd(existingView);
        // getSpanStart and getSpanEnd return -1 for a span that is no longer attached, and this
        // check keeps delete from running with those indices. The label text is deleted first and
        // the span object removed after, so neither the text nor the span is left behind.
        if (spanStart >= 0 && existingSpanEnd >= 0 && existingSpanEnd >= spanStart) {
            text.delete(spanStart, existingSpanEnd);
            text.removeSpan(existingView);
        }
    }

    /**
     * Follows the same add, update and remove flow as applyAlternativeHost. Any non-empty name is
     * ellipsized at the end with no external-user wrapping, and clickableSpan is also attached to
     * each new label.
     */
    public static void applyAlternativeHostWithLink(Context context, ZMEditText zMEditText, boolean add, MMSelectContactsListItem mMSelectContactsListItem, ClickableSpan clickableSpan) {
        String label;
        if (mMSelectContactsListItem == null || context == null) {
            return;
        }
        Editable text = zMEditText.getText();
        int length = text.length();
        SelectContactsItemView[] selectContactsItemViewArr = text.getSpans(0, length, SelectContactsItemView.class);
        SelectContactsItemView existingView = null;
        for (SelectContactsItemView itemView : selectContactsItemViewArr) {
            MMSelectContactsListItem item = itemView.getItem();
            if (item != null && isSameHost(item.isAlternativeHost(), item, mMSelectContactsListItem)) {
                existingView = itemView;
                break;
            }
        }
        if (add) {
            if (existingView != null) {
                existingView.setItem(mMSelectContactsListItem);
                return;
            }
            int spanCount = selectContactsItemViewArr.length;
            // Uses the same trimming as the plain variant: text after the last contact span is
            // deleted, and with no spans the text is cleared.
            if (spanCount > 0) {
                // Drop any free text typed after the last contact span
                int spanEnd = text.getSpanEnd(selectContactsItemViewArr[spanCount - 1]);
                int textLength = text.length();
                if (spanEnd < textLength) {
                    text.delete(spanEnd, textLength);
                }
            } else {
                text.clear();
            }
            SelectContactsItemView alternativeHostItemView = new SelectContactsItemView(context, mMSelectContactsListItem);
            alternativeHostItemView.setHorizontalPadding(ZmUiUtils.dpToPx(context, 2.0f));
            String screenName = mMSelectContactsListItem.getScreenName();
            if (!TextUtils.isEmpty(screenName)) {
                label = StringBuilderHelper.createStringBuilder(" ").append((Object) TextUtils.ellipsize(screenName, zMEditText.getPaint(), ZmUiUtils.dpToPx(VideoBoxApplication.getGlobalContext(), 150.0f), TextUtils.TruncateAt.END)).append(" ").toString();
            } else {
                label = "";
            }
            int labelStart = text.length();
            int labelEnd = label.length() + labelStart;
            // The clickable part leaves out the trailing space
            int linkEnd = labelEnd > labelStart ? labelEnd - 1 : labelEnd;
            text.append(label);
            text.setSpan(alternativeHostItemView, labelStart, labelEnd, 33);
            // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE (33), and the clickable range lies inside
            // the contact span's range.
            text.setSpan(clickableSpan, labelStart, linkEnd, 33);
            zMEditText.setSelection(labelEnd);
            zMEditText.setCursorVisible(true);
            // A ClickableSpan in a TextView only receives taps when a LinkMovementMethod is
            // installed.
            zMEditText.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        if (existingView == null) {
            return;
        }
        // Removal works as in applyAlternativeHost: the matched label is deleted only when both
        // bounds are valid and in order.
        int spanStart = text.getSpanStart(existingView);
        int existingSpanEnd = text.getSpanEnd(existingView);
        if (spanStart >= 0 && existingSpanEnd >= 0 && existingSpanEnd >= spanStart) {
            text.delete(spanStart, existingSpanEnd);
            text.removeSpan(existingView);
        }
    }

    /**
     * isAlternativeHost true: a match on either the JID or the email counts, so hosts typed only as an email can
     * still be found. isAlternativeHost false: only the JID counts.
     */
    public static boolean isSameHost(boolean isAlternativeHost, MMSelectContactsListItem mMSelectContactsListItem, MMSelectContactsListItem mMSelectContactsListItem2) {
        if (isAlternativeHost) {
            return StringUtils.isSameString(mMSelectContactsListItem.getBuddyJid(), mMSelectContactsListItem2.getBuddyJid()) || StringUtils.isSameString(mMSelectContactsListItem.getEmail(), mMSelectContactsListItem2.getEmail());
        }
        return StringUtils.isSameString(mMSelectContactsListItem.getBuddyJid(), mMSelectContactsListItem2.getBuddyJid());
    }

    /**
     * Builds a host item from an email alone, with the email also used as the screen name. No JID
     * or PMI is set here, and the same empty-value refills and flags apply as in
     * buildAlternativeHost.
     */
    public static MMSelectContactsListItem createAlternativeHost(String email) {
        ZmBuddyMetaInfo zmBuddyMetaInfo = new ZmBuddyMetaInfo();
        zmBuddyMetaInfo.setAccoutEmail(email);
        MMSelectContactsListItem mMSelectContactsListItem = new MMSelectContactsListItem(zmBuddyMetaInfo);
        if (StringUtils.isEmptyOrNull(zmBuddyMetaInfo.getAccountEmail())) {
            zmBuddyMetaInfo.setAccoutEmail(email);
        }
        if (StringUtils.isEmptyOrNull(zmBuddyMetaInfo.getScreenName())) {
            zmBuddyMetaInfo.setScreenName(email);
        }
        if (StringUtils.isEmptyOrNull(mMSelectContactsListItem.getEmail())) {
            mMSelectContactsListItem.setEmail(email);
        }
        if (StringUtils.isEmptyOrNull(mMSelectContactsListItem.getScreenName())) {
            mMSelectContactsListItem.setScreenName(email);
        }
        mMSelectContactsListItem.setIsDisabled(false);
        mMSelectContactsListItem.setIsChecked(true);
        mMSelectContactsListItem.setAlternativeHost(true);
        return mMSelectContactsListItem;
    }
}

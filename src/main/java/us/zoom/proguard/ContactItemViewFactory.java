/*
 * Builds or rebinds contact rows for address-book lists and fills a message editor from a stored
 * draft. The two row factories follow the list recycling pattern: a convertView of the matching
 * class is rebound, and anything else, null included, is replaced by a new view. applyMentionText
 * binds the editor to a session and message, then restores the text and recipients that
 * PbxMessageSender holds for that session.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.CommandEditText;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.sip.IMAddrPbxSearchItemView;
import com.belrozo.videobox.view.sip.IMAddrSipItemView;

public class ContactItemViewFactory {

    /**
     * 根据传入viewholder 获取视图
     *
     * @param pbxCompatibleItem pbx联系人实例
     */
    public static IMAddrBookItemView createPbxItemView(Context context, View convertView, ZmBuddyMetaInfo pbxCompatibleItem,
                                                       boolean highlight, boolean grayOut, boolean isMyNote,
                                                       String highlightKey,
                                                       int mPbxSipButtonShow,
                                                       IMAddrBookItemView.ActionClickListener mOnActionClickListener) {
        IMAddrPbxSearchItemView itemView;
        // A row of another class, or null, fails instanceof, so a fresh view is built and then
        // bound like a recycled one.
        if (convertView instanceof IMAddrPbxSearchItemView) {
            itemView = (IMAddrPbxSearchItemView) convertView;
        } else {
            itemView = new IMAddrPbxSearchItemView(context);
        }
        // The flag for marking the contact as a user of the service comes from the item itself,
        // not from the caller.
        itemView.bindItem(
                pbxCompatibleItem,
                highlightKey,
                pbxCompatibleItem.getNeedIndicateZoomUser(),
                highlight,
                grayOut,
                isMyNote,
                mPbxSipButtonShow,
                mOnActionClickListener
        );
        return itemView;
    }

    /**
     * 根据传入viewholder 获取视图
     */
    public static IMAddrSipItemView createSipItemView(Context context, View convertView, ZmBuddyMetaInfo pbxCompatibleItem,
                                                      boolean highlight, boolean grayOut,
                                                      IMAddrBookItemView.ActionClickListener mOnActionClickListener) {
        IMAddrSipItemView itemView;
        if (convertView instanceof IMAddrSipItemView) {
            itemView = (IMAddrSipItemView) convertView;
        } else {
            itemView = new IMAddrSipItemView(context);
        }
        // The shared chat helper binds the row, and the click listener is attached separately
        // afterwards.
        ZmChatUIHelper.bindAddrBookItemView(itemView, pbxCompatibleItem, highlight, grayOut, 0);
        itemView.setOnActionClickListner(
                mOnActionClickListener
        );
        return itemView;
    }

    /**
     * The editor is bound to the session and message ids first. If a stored message exists for the
     * session, it replaces the editor text, with emoji drawn at the editor's text size, moves the
     * cursor to the end and reapplies recipients. With no stored message the editor text is left
     * unchanged.
     */
    public static void applyMentionText(CommandEditText mEdtMsg, String sessionID, String messageID) {
        mEdtMsg.bindSession(sessionID, messageID);
        PbxMessageSender.PbxMessage msg = PbxMessageSender.getInstance().readSessionMessage(sessionID);
        if (msg != null) {
            // A null text becomes an empty string, so the spannable and the cursor position still
            // work.
            String orgContents = "";
            if (msg.getText() != null) {
                orgContents = msg.getText();
            }

            SpannableString info = new SpannableString(orgContents);
            mEdtMsg.setText(CommonEmojiHelper.getInstance().getEmojiSpannable(mEdtMsg.getTextSize(), info, true));
            mEdtMsg.setSelection(mEdtMsg.getText().length());
            // Recipients are applied only when the list is non-empty.
            if (!CollectionUtils.isEmpty(msg.getRecipients())) {
                mEdtMsg.applyRecipients(msg);
            }
        }
    }

}

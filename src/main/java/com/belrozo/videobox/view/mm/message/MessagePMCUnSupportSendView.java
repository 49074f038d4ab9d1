/*
 * Subclass of MessagePMCUnSupportView with unchanged layout and binding; both constructors and the
 * setMessageItem override simply delegate to the superclass.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class MessagePMCUnSupportSendView extends MessagePMCUnSupportView {
    public MessagePMCUnSupportSendView(Context context) {
        super(context);
    }

    public MessagePMCUnSupportSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMessageItem(MMMessageItem msgItem) {
        super.setMessageItem(msgItem);
    }

}

package com.belrozo.videobox.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import us.zoom.proguard.CommonEmojiHelper;
import us.zoom.uicommon.widget.view.ZMCommonTextView;

/**
 * A text view whose text is shown with the app's emoji images, sized to the text.
 */
public class ZMSimpleEmojiTextView extends ZMCommonTextView {
    public ZMSimpleEmojiTextView(Context context) {
        super(context);
    }

    public ZMSimpleEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSimpleEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text and the layout editor preview skip the emoji helper and pass through
        // unchanged.
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            // The emoji images are sized from the current text size.
            CharSequence emoji = CommonEmojiHelper.getInstance().getEmojiSpannable(getTextSize(), text, false);
            // A null answer from the helper keeps the plain text.
            if (emoji != null) {
                text = emoji;
            }
        }
        super.setText(text, type);
    }

    /** The text followed by the string of suffixRes, e.g. a name and "(You)". */
    public void setTextWithSuffix(@Nullable CharSequence text, int suffixRes) {
        // Goes through setText, so emojis apply to the joined text. For example, "Ann" and "(You)"
        // give "Ann (You)", and a null text gives " (You)".
        setText(TextUtils.concat(text == null ? "" : text, " ", getContext().getString(suffixRes)));
    }
}

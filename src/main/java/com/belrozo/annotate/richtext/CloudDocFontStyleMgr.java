/*
 * Routes rich-text formatting requests from the annotation module to six style objects, chosen by
 * a numeric feature type and, for lists, an item type. setEditText shares one edit text with all
 * six styles. setSpan toggles a style on the view's selection. applyStyle instead formats an
 * explicit range and logs any failure rather than throwing it.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrozo.annotate.ZmAnnotationInstance;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ErrorMessageBuilder;

public class CloudDocFontStyleMgr implements ZmAnnotationInstance.IAnnoModule {
    private static final String TAG = "AnnoFontStyleMgr";
    /**
     * Each style is created once per manager and kept for its whole lifetime, so state such as
     * mChecked carries over between calls.
     */
    private final AnnoBoldStyle mBoldStyle = new AnnoBoldStyle();
    private final AnnoItalicStyle mItalicStyle = new AnnoItalicStyle();
    private final AnnoUnderlineStyle mUnderlineStyle = new AnnoUnderlineStyle();
    private final AnnoStrikethroughStyle mStrikethroughStyle = new AnnoStrikethroughStyle();
    private final AnnoBulletStyle mBulletStyle = new AnnoBulletStyle();
    private final AnnoNumberListStyle mNumberListStyle = new AnnoNumberListStyle();

    /**
     * Nothing is released here, and the style objects keep whatever edit text was last set.
     */
    @Override
    public void release() {

    }


    /**
     * The same edit text is passed to every style, so later setEditText calls replace it for all
     * of them at once.
     */
    public void setEditText(AppCompatEditText editText) {
        if (mBoldStyle != null) {
            mBoldStyle.setEditText(editText);
        }
        if (mItalicStyle != null) {
            mItalicStyle.setEditText(editText);
        }
        if (mUnderlineStyle != null) {
            mUnderlineStyle.setEditText(editText);
        }
        if (mStrikethroughStyle != null) {
            mStrikethroughStyle.setEditText(editText);
        }
        if (mBulletStyle != null) {
            mBulletStyle.setEditText(editText);
        }
        if (mNumberListStyle != null) {
            mNumberListStyle.setEditText(editText);
        }
    }

    // featureType: 208 bold, 200 italic, 203 underline, 7 list (itemType 1 bullet, 2 numbered)
    public void setSpan(AppCompatEditText richTextView, int featureType, int itemType) {
        // Values other than 208, 200, 203 and 7 do nothing. For example, setSpan(view, 7, 2)
        // reaches mNumberListStyle.setSpan, while setSpan(view, 7, 3) does nothing.
        switch (featureType) {
            case 208:
                if (mBoldStyle != null) {
                    mBoldStyle.setSpan(richTextView);
                }
                break;
            case 200:
                if (mItalicStyle != null) {
                    mItalicStyle.setSpan(richTextView);
                }
                break;
            case 203:
                if (mUnderlineStyle != null) {
                    mUnderlineStyle.setSpan(richTextView);
                }
                break;
            case 7:
                if (itemType == 1) {
                    if (mBulletStyle != null) {
                        mBulletStyle.setSpan(richTextView);
                    }
                } else if (itemType == 2) {
                    if (mNumberListStyle != null) {
                        mNumberListStyle.setSpan(richTextView);
                    }
                }
                break;
        }
    }

    /**
     * The styles' applyStyle is called directly with the given bounds, not through their setSpan.
     * Because of this, a style such as the underline one does not flip mChecked on this path.
     */
    public void applyStyle(AppCompatEditText richTextView, int start, int end, int featureType, int itemType) {
        final Editable editable = richTextView.getText();
        // A view with no text returns quietly and applies nothing.
        if (editable == null) {
            return;
        }
        try {
            // Feature and item codes map to styles here just as they do in setSpan. Unmatched
            // values fall through without any effect.
            switch (featureType) {
                case 208:
                    // This return acts like a break, because nothing follows the try block.
                    if (mBoldStyle == null) {
                        return;
                    }
                    mBoldStyle.applyStyle(editable, start, end);
                    break;
                case 200:
                    if (mItalicStyle == null) {
                        return;
                    }
                    mItalicStyle.applyStyle(editable, start, end);
                    break;
                case 203:
                    if (mUnderlineStyle == null) {
                        return;
                    }
                    mUnderlineStyle.applyStyle(editable, start, end);
                    break;

                case 7:
                    if (itemType == 1) {
                        if (mBulletStyle != null) {
                            mBulletStyle.applyStyle(editable, start, end);
                        }
                    } else if (itemType == 2) {
                        if (mNumberListStyle != null) {
                            mNumberListStyle.applyStyle(editable, start, end);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged at debug level under TAG, so the caller cannot tell that
            // the style was not applied.
            ZMLog.d(TAG, ErrorMessageBuilder.appendException("applyStyle: error:", e));
        }
    }
}

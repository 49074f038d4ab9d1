/*
 * Shows one question from an inflated layout. The panel starts hidden, and showQuestion sets the
 * text and a spoken description and then makes the panel visible.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import us.zoom.videomeetings.R;

public class ZmLegelNoticeQuestionPanel extends FrameLayout {

    private TextView questionTextView;

    public ZmLegelNoticeQuestionPanel(Context context) {
        this(context, null);
    }

    public ZmLegelNoticeQuestionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmLegelNoticeQuestionPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void showQuestion(@StringRes int resId) {
        if (questionTextView == null) {
            return;
        }

        questionTextView.setText(resId);

        // The spoken description wraps the question text in a formatted accessibility string
        // resource.
        questionTextView.setContentDescription(
                getResources().getString(R.string.zm_accessibility_button_99142,
                        getResources().getString(resId))
        );

        setVisibility(VISIBLE);
    }

    protected void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.zm_layout_legal_notice_question, this);
        // In the layout editor questionTextView stays null and the panel stays visible, so
        // showQuestion does nothing there.
        if (isInEditMode()) {
            return;
        }
        questionTextView = rootView.findViewById(R.id.tvLegalNoticeQuestion);
        setVisibility(View.GONE);
    }
}

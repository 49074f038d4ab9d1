/*
 * Holds a display mode and two text lines from the inflated binding. Each show method writes text
 * and opacity, then calls updateLayout. updateLayout decides which lines are visible from the mode
 * and each line's current text. Text and mode are set separately, so a mode switch applies to text
 * already shown, and later text follows the mode.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.CaptionViewBinding;

/**
 * Closed captions: the original text and its translation, in the zm_caption_view layout. Shows
 * both, only the original or only the translation; a caption still being spoken (not complete)
 * is drawn faded.
 */
public class CaptionView extends FrameLayout {
    private static final int MODE_BOTH = 0;
    private static final int MODE_ORIGINAL = 1;
    private static final int MODE_TRANSLATED = 2;

    private final CaptionViewBinding binding;
    private int mode = MODE_BOTH;

    public CaptionView(Context context) {
        this(context, null);
    }

    public CaptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's lines its children.
        binding = CaptionViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showCaption(@Nullable String text, boolean complete) {
        binding.original.setText(text);
        // Alpha 0.7 marks an incomplete caption. The translation line keeps whatever it held
        // before.
        binding.original.setAlpha(complete ? 1f : 0.7f);
        updateLayout();
    }

    public void showTranslatedCaption(@Nullable String original, @Nullable String translated, boolean complete) {
        // A null original keeps the text already on the original line.
        if (original != null) {
            binding.original.setText(original);
        }
        binding.translated.setText(translated);
        binding.translated.setAlpha(complete ? 1f : 0.7f);
        updateLayout();
    }

    public void showOriginalOnly() {
        mode = MODE_ORIGINAL;
        updateLayout();
    }

    public void showTranslatedOnly() {
        mode = MODE_TRANSLATED;
        updateLayout();
    }

    /** Shows the lines of the current mode that have text. */
    public void updateLayout() {
        // A line shows only when the mode allows it and it has text. For example, in
        // translated-only mode the original line is gone even when it has text.
        boolean original = mode != MODE_TRANSLATED && binding.original.length() > 0;
        boolean translated = mode != MODE_ORIGINAL && binding.translated.length() > 0;
        binding.original.setVisibility(original ? View.VISIBLE : View.GONE);
        binding.translated.setVisibility(translated ? View.VISIBLE : View.GONE);
    }
}

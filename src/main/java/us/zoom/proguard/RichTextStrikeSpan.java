package us.zoom.proguard;

import android.text.style.StrikethroughSpan;

/** Struck-through text in rich text (font style 4; the whiteboard's 202). */
public class RichTextStrikeSpan extends StrikethroughSpan implements MarkerInterface {
}

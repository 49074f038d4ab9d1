package us.zoom.proguard;

import android.text.style.UnderlineSpan;

/** Underlined text in rich text (font style 32; the whiteboard's 203). */
public class CodeSpan extends UnderlineSpan implements MarkerInterface {
}

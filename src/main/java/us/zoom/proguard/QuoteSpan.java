package us.zoom.proguard;

/** A quoted block in rich text messages (font style 2048). */
public class QuoteSpan extends android.text.style.QuoteSpan implements MarkerInterface {
}

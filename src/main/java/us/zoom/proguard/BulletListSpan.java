package us.zoom.proguard;

import android.text.style.BulletSpan;

/** A bulleted list line in rich text (font style 8): a bullet in the leading margin. */
public class BulletListSpan extends BulletSpan implements MarkerInterface {
}

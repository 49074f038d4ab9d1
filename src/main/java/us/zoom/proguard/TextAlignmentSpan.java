/*
 * Text span that stores one of three alignment codes and maps it to a Layout.Alignment for text
 * rendering. The constructor normalizes the input, so only the three defined codes are ever
 * stored. Two spans are equal, with matching hash codes, when they have the same class and
 * alignment code.
 */
package us.zoom.proguard;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import java.util.Objects;

public class TextAlignmentSpan
  implements ColorProvider, AlignmentSpan, MarkerInterface {

  public static final int ALIGNMENT_NORMAL = 0;
  public static final int ALIGNMENT_CENTER = 1;
  public static final int ALIGNMENT_OPPOSITE = 2;

  private final int alignment;

  public TextAlignmentSpan() {
    this(ALIGNMENT_NORMAL);
  }

  public TextAlignmentSpan(int alignmentType) {
    // Any unknown code falls back to normal alignment; for example, 5 or -1 is stored as 0.
    if (alignmentType != ALIGNMENT_CENTER && alignmentType != ALIGNMENT_OPPOSITE) {
      alignment = ALIGNMENT_NORMAL;
    } else {
      alignment = alignmentType;
    }
  }


  @Override
  public int getValue() {
    return this.alignment;
  }

  public int getAlignmentType() {
    return this.alignment;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TextAlignmentSpan s = (TextAlignmentSpan) obj;
    return getAlignmentType() == s.getAlignmentType();
  }

  @Override
  public Layout.Alignment getAlignment() {
    // The default branch is merged with the normal case, so only codes 1 and 2 produce center or
    // opposite alignment.
    switch (alignment) {
      case ALIGNMENT_CENTER:
        return Layout.Alignment.ALIGN_CENTER;
      case ALIGNMENT_OPPOSITE:
        return Layout.Alignment.ALIGN_OPPOSITE;
      default:
      case ALIGNMENT_NORMAL:
        return Layout.Alignment.ALIGN_NORMAL;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(getAlignmentType());
  }
}

/*
 * Holds a conference instance type and three int arrays named emojis, skins and counts. The
 * constructor stores the given arrays without copying, and the getters return those same arrays,
 * so changes by any holder are seen by all. toString prints all four values for logging.
 */
package us.zoom.proguard;

import java.util.Arrays;

public class WebinarEmojiData {

  final int[] emojis;
  final int[] skins;
  final int[] counts;

  private final int confInstType;

  public WebinarEmojiData(int confInstType, int[] emojis, int[] skins, int[] counts) {
    this.confInstType = confInstType;
    this.emojis = emojis;
    this.skins = skins;
    this.counts = counts;
  }

  public int getConfInstType() {
    return confInstType;
  }

  public int[] getCounts() {
    return counts;
  }

  public int[] getEmojis() {
    return emojis;
  }

  public int[] getSkins() {
    return skins;
  }

  @Override
  public String toString() {
    // Arrays.toString prints each array's elements, so emojis {1, 2} appears as emojis=[1, 2], and
    // a null array appears as null.
    final StringBuilder sb = us.zoom.proguard.StringBuilderHelper
        .createStringBuilder("ZmWebinarEmojiData{mConfinstType=");
    sb.append(confInstType);
    sb.append(", emojis=").append(Arrays.toString(emojis));
    sb.append(", skins=").append(Arrays.toString(skins));
    sb.append(", counts=").append(Arrays.toString(counts));
    sb.append('}');
    return sb.toString();
  }
}

/*
 * Keeps one mutable text string, null until set, on a conference UI controller built from a view
 * model, and supplies a fixed log tag.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

public class AccessibilityConfModel extends BaseConfUiController {

  private String text;

  public AccessibilityConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
    super(zmBaseConfViewModel);
  }

  @Override protected String getLogTag() {
    return "ZmAccessibilityConfModel";
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}

/*
 * Draws a range of text as a rounded, coloured chip for a message contact. getSize measures the
 * range with any trailing comma removed, adds padding and margins, and caches the measured string
 * for getText. draw calls getSize again for the chip width, paints a rounded background, and then
 * draws the text over it in the chosen colour. The constructor fixes the colours and dp-based
 * sizes; the contact is only stored and returned.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import us.zoom.videomeetings.R;

public class PbxContactSpan
  extends ReplacementSpan
{
  /**
   * All sizes are in pixels, converted from dp in the constructor; paddingX insets the background
   * on both sides, startMargin shifts the text right, and both margins widen the size getSize
   * reports.
   */
  private int paddingX = 0;
  private int cornerRadius = 0;
  private int paddingTop = 0;
  private int paddingBottom = 0;
  private int startMargin = 0;
  private int endMargin = 0;
  private int textColor;
  private int backgroundColor;
  
  private PBXMessageContact contact;
  
  /**
   * Last string measured by getSize, trailing comma removed; null until getSize has run once.
   */
  @Nullable
  private String text;
  
  public PbxContactSpan(@NonNull Context paramContext, @NonNull PBXMessageContact paramContact, boolean paramBoolean)
  {
    this.contact = paramContact;
    
    // The flag picks both colours together: true gives action text on light blue, false gives
    // destructive text on the normal light background.
    this.textColor = paramContext.getResources().getColor(paramBoolean ? R.color.zm_v2_txt_action : R.color.zm_v2_txt_desctructive);
    this.backgroundColor = paramContext.getResources().getColor(paramBoolean ? R.color.zm_v2_light_blue : R.color.zm_v2_light_bg_normal);
    
    this.cornerRadius = ZmUiUtils.dip2px(paramContext, 8.0F);
    this.paddingX = ZmUiUtils.dip2px(paramContext, 2.0F);
    this.startMargin = this.endMargin = ZmUiUtils.dip2px(paramContext, 12.0F);
    this.paddingTop = (this.paddingBottom = ZmUiUtils.dip2px(paramContext, 6.0F));
  }
  
  public PBXMessageContact getContact()
  {
    return this.contact;
  }
  
  public void setContact(PBXMessageContact paramContact)
  {
    this.contact = paramContact;
  }
  
  @Nullable
  public String getText()
  {
    return this.text;
  }
  
  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
  {
    // Same guards as getSize: empty text or a start past the end draws nothing, and an end past
    // the text is clamped.
    if ((text == null) || (text.length() <= 0)) {
      return;
    }
    int length = text.length();
    if (start >= length) {
      return;
    }
    if (end > length) {
      end = length;
    }
    // Eight radii give all four corners the same rounding, with no inner cut-out.
    RoundRectShape roundRectShape = new RoundRectShape(new float[] { this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius }, null, null);
    Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
    
    int nLeft = (int)x + this.paddingX;
    // Reusing getSize keeps the background width equal to the width the layout reserved; it also
    // refreshes the cached text as a side effect.
    int nRight = (int)(getSize(paint, text, start, end, metricsInt) + x - this.paddingX);
    // The background extends paddingTop above the font ascent and paddingBottom below the descent
    // around the baseline y.
    int nTop = y + metricsInt.ascent - this.paddingTop;
    int nBottom = y + metricsInt.descent + this.paddingBottom;
    
    ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
    shapeDrawable.getPaint().setColor(this.backgroundColor);
    shapeDrawable.setBounds(nLeft, nTop, nRight, nBottom);
    shapeDrawable.draw(canvas);
    
    paint.setColor(this.textColor);
    
    CharSequence subSequence1 = text.subSequence(start, end);
    CharSequence subSequence;
    // The trailing comma is dropped here as well, so the drawn text matches what getSize measured.
    if (subSequence1.toString().endsWith(",")) {
      subSequence = subSequence1.subSequence(0, subSequence1.length() - 1);
    } else {
      subSequence = subSequence1;
    }
    canvas.drawText(subSequence, 0, subSequence.length(), this.startMargin + x + this.paddingX, y, paint);
  }
  
  @Override
  public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm)
  {
    if ((text == null) || (text.length() <= 0)) {
      return 0;
    }
    int length = text.length();
    if (start >= length) {
      return 0;
    }
    if (end > length) {
      end = length;
    }
    CharSequence subSequence1 = text.subSequence(start, end);
    if (subSequence1.toString().endsWith(",")) {
      subSequence1 = subSequence1.subSequence(0, subSequence1.length() - 1);
    }
    this.text = subSequence1.toString();
    // With text "Bob," at density 1, "Bob" measures, say, 30px, so the result is 30 + 2*2 + 12 +
    // 12 = 58px.
    return (int)paint.measureText(subSequence1, 0, subSequence1.length()) + this.paddingX * 2 + this.startMargin + this.endMargin;
  }
}

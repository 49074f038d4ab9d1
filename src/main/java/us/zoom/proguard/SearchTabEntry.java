/*
 * Pairs a display title with the ZmSearchTabType it belongs to; both fields are public and can be
 * changed.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmSearchTabType;

public class SearchTabEntry {
   public String title;
   public ZmSearchTabType tabType;

   public SearchTabEntry(String text, ZmSearchTabType type) {
      this.title = text;
      this.tabType = type;
   }
}

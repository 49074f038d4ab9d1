/*
 * Immutable holder for a count, an enabled flag and a list of chat messages. getItems returns the
 * same list passed in, not a copy.
 */
package us.zoom.proguard;

import java.util.LinkedList;

public class MessageBatch {
  private final int count;
  private final boolean enabled;
  private final LinkedList<ChatMessage> items;

  public MessageBatch(int count, boolean enabled, LinkedList<ChatMessage> items) {
    this.count = count;
    this.enabled = enabled;
    this.items = items;
  }

  public LinkedList<ChatMessage> getItems() {
    return this.items;
  }

  public int getCount() {
    return this.count;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}

/*
 * Holds one ReminderManager, created when the class initializes, and hands that same object to
 * every caller as the MessageReminderSource.
 */
package us.zoom.proguard;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
   @NotNull
   public static final ProviderHolder INSTANCE = new ProviderHolder();
   @NotNull
   private static final MessageReminderSource provider = new ReminderManager();

   private ProviderHolder() {
   }

   @NotNull
   public static MessageReminderSource getProvider() {
      return provider;
   }
}

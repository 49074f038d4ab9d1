/*
 * Publishes the user's presence, the snooze countdown and the DND schedule to observers as
 * LiveData, and writes changes back to the messenger and the notification settings manager. The
 * constructor registers two listeners. Presence changes and DND or snooze setting updates re-read
 * state and rebuild the CountDownTimers. Each timer ticks once a minute to refresh its
 * remaining-time LiveData, and when it finishes it ends its mode. All updates go through
 * LiveData.setValue, so the public methods and the callbacks must run on the main thread.
 * onCleared undoes the registration and cancels both timers.
 */
package us.zoom.proguard;

import android.os.CountDownTimer;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.ptapp.NotificationSettingUI;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.Calendar;

import us.zoom.core.helper.ZMLog;

public final class PresenceDndViewModel extends ViewModel {
   private static final String TAG = "ga0";
   private static final int ONE_MINUTE_MILLIS = 60000;
   /**
    * On a presence change, publishes the new presence and rebuilds both timers so they match the
    * settings at that moment. It then logs the change with its status for event tracking.
    */
   private final SimpleZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
      @Override
      public void On_MyPresenceChanged(int presence, int status) {
         super.On_MyPresenceChanged(presence, status);
         ZMLog.d(TAG, "On_MyPresenceChanged: %d", new Object[]{presence});
         PresenceDndViewModel.this.updatePresenceValue(presence);
         PresenceDndViewModel.this.updateSnoozeTimer();
         PresenceDndViewModel.this.updateDndTimer();
         PresenceDndViewModel.this.trackPresenceChange(presence, status);
      }
   };
   private final NotificationSettingUI.SimpleNotificationSettingUIListener notificationSettingListener = new NotificationSettingUI.SimpleNotificationSettingUIListener() {
      @Override
      public void OnDNDSettingsUpdated() {
         super.OnDNDSettingsUpdated();
         ZMLog.d(TAG, "OnDNDSettingsUpdated", new Object[0]);
         PresenceDndViewModel.this.refreshPresence();
         PresenceDndViewModel.this.updateSnoozeTimer();
         PresenceDndViewModel.this.refreshDndEnabled();
      }

      @Override
      public void OnSnoozeSettingsUpdated() {
         super.OnSnoozeSettingsUpdated();
         ZMLog.d(TAG, "OnSnoozeSettingsUpdated", new Object[0]);
         PresenceDndViewModel.this.refreshPresence();
         PresenceDndViewModel.this.updateSnoozeTimer();
      }
   };
   private final MutableLiveData<Integer> presenceData = new MutableLiveData<>();
   /**
    * Remaining snooze time in milliseconds, as published by snooze and the snooze timer.
    */
   private final MutableLiveData<Long> snoozeRemainingData = new MutableLiveData<>();
   private final MutableLiveData<Long> dndRemainingData = new MutableLiveData<>();
   private final MutableLiveData<Boolean> dndEnabledData = new MutableLiveData<>();
   /**
    * The DND start and end times as a pair, published whenever the range is set or re-read while
    * DND is enabled.
    */
   private final MutableLiveData<Pair<Calendar, Calendar>> dndRangeData = new MutableLiveData<>();
   /**
    * Null whenever no snooze countdown is running. The update method cancels the old timer before
    * replacing it, so at most one snooze timer ticks.
    */
   private CountDownTimer snoozeTimer = null;
   private CountDownTimer dndTimer = null;

   /**
    * Registers both listeners as soon as the ViewModel is created; onCleared removes them again.
    */
   public PresenceDndViewModel() {
      ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerListener);
      NotificationSettingUI.getInstance().addListener(this.notificationSettingListener);
   }

   private void trackSetPresence(int presence) {
      ZoomLogEventTracking.eventTrackSetPresence(presence);
   }

   private void trackPresenceChange(int presence, int status) {
      ZoomLogEventTracking.eventTrackPresenceChange(presence, status);
   }

   /**
    * millis is the whole countdown. The 60000 ms interval makes onTick republish the remaining DND
    * time about once a minute. onFinish turns DND off through disableDnd, which also cancels and
    * clears this timer.
    */
   private CountDownTimer createDndTimer(long millis) {
      return new CountDownTimer(millis, 60000L) {
         @Override
         public void onFinish() {
            PresenceDndViewModel.this.disableDnd();
         }

         @Override
         public void onTick(long millisUntilFinished) {
            PresenceDndViewModel.this.refreshDndRemaining();
         }
      };
   }

   /**
    * Runs a fresh countdown only while DND is enabled and the current time falls inside the
    * window; otherwise it drops any running timer. The old timer is cancelled before it is
    * replaced, because a CountDownTimer keeps firing after its reference is overwritten.
    */
   private void updateDndTimer() {
      if (this.isDndEnabled() && this.isInDndPeriod()) {
         if (this.dndTimer != null) {
            this.dndTimer.cancel();
         }

         this.dndTimer = this.createDndTimer(this.getDndRemainingMillis());
         this.dndTimer.start();
      } else if (this.dndTimer != null) {
         this.dndTimer.cancel();
         this.dndTimer = null;
      }

   }

   /**
    * onFinish calls snooze(0), which applies a zero-length snooze and publishes 0 remaining.
    * onTick re-reads the remaining time each minute.
    */
   private CountDownTimer createSnoozeTimer(long millis) {
      return new CountDownTimer(millis, 60000L) {
         @Override
         public void onFinish() {
            PresenceDndViewModel.this.snooze(0L);
         }

         @Override
         public void onTick(long millisUntilFinished) {
            PresenceDndViewModel.this.refreshSnoozeRemaining();
         }
      };
   }

   /**
    * While snoozed, restarts the countdown from the remaining time read at that moment; otherwise
    * cancels and clears the timer.
    */
   private void updateSnoozeTimer() {
      if (this.isSnoozed()) {
         if (this.snoozeTimer != null) {
            this.snoozeTimer.cancel();
         }

         this.snoozeTimer = this.createSnoozeTimer(this.getSnoozeRemainingMillis());
         this.snoozeTimer.start();
      } else if (this.snoozeTimer != null) {
         this.snoozeTimer.cancel();
         this.snoozeTimer = null;
      }

   }

   private void updatePresenceValue(int presence) {
      this.presenceData.setValue(presence);
   }

   private void setSnoozeRemaining(long millis) {
      this.snoozeRemainingData.setValue(millis);
   }

   /**
    * Measures from CmmTime.getMMNow to the DND end. For example, with now at 22:00 and the end at
    * 09:00 today, the end is earlier, so one day is added and the result is 11 h, or 39,600,000
    * ms.
    */
   private long getDndRemainingMillis() {
      long now = CmmTime.getMMNow();
      Calendar end = this.getDndEnd();
      // An end time already passed lies on the next day.
      if (end.getTimeInMillis() < now) {
         end.add(5, 1);
      }

      return end.getTimeInMillis() - now;
   }

   /**
    * Returns 0 when the manager or its snooze array is missing. Otherwise it subtracts now from
    * the value at index 2 and clamps the result at 0, so observers never see a negative countdown.
    */
   private long getSnoozeRemainingMillis() {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr == null) {
         return 0L;
      } else {
         long[] snoozeSettings = settingMgr.getSnoozeSettings();
         if (snoozeSettings == null) {
            return 0L;
         } else {
            long now = CmmTime.getMMNow();
            long remaining = snoozeSettings[2] - now;
            return remaining > 0L ? remaining : 0L;
         }
      }
   }

   /**
    * Turns DND on with the new start and keeps the stored end, then publishes the pair and
    * refreshes the remaining time and the timer. Does nothing if the manager or its DND setting is
    * null.
    */
   public void setDndStart(Calendar start) {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr != null) {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting != null) {
            dndSetting.setEnable(true);
            dndSetting.setStart(start);
            settingMgr.applyDndSettings(dndSetting);
            this.dndRangeData.setValue(Pair.create(start, dndSetting.getEnd()));
            this.refreshDndRemaining();
            this.updateDndTimer();
         }
      }
   }

   /**
    * Stores the setting as disabled, publishes false, cancels and clears the DND timer, then
    * republishes the remaining time. The range LiveData keeps its last value.
    */
   public void disableDnd() {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr != null) {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting != null) {
            dndSetting.setEnable(false);
            settingMgr.applyDndSettings(dndSetting);
            this.dndEnabledData.setValue(false);
            if (this.dndTimer != null) {
               this.dndTimer.cancel();
               this.dndTimer = null;
            }

            this.refreshDndRemaining();
         }
      }
   }

   /**
    * Mirror of setDndStart: enables DND with a new end, keeps the stored start, then publishes the
    * range and refreshes the countdown.
    */
   public void setDndEnd(Calendar end) {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr != null) {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting != null) {
            dndSetting.setEnable(true);
            dndSetting.setEnd(end);
            settingMgr.applyDndSettings(dndSetting);
            this.dndRangeData.setValue(Pair.create(dndSetting.getStart(), end));
            this.refreshDndRemaining();
            this.updateDndTimer();
         }
      }
   }

   /**
    * Only the hour and minute come from the defaults or the stored history setting. Every other
    * field of the two Calendars, including the date and seconds, is the current time. For example,
    * a history of 22:30 to 07:15 yields a start of 22:30 today and an end of 07:15 today. DND is
    * then enabled with that range and the timer is rebuilt.
    */
   public void enableDnd() {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr != null) {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting != null) {
            dndSetting.setEnable(true);
            // Defaults to 17:00 - 09:00 unless an earlier DND setting exists.
            int startHour = 17;
            int startMinute = 0;
            int endHour = 9;
            NotificationSettingMgr.DndSetting historySetting = settingMgr.getHistoryDNDSetting();
            int endMinute;
            if (historySetting != null) {
               // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
               startHour = historySetting.getStart().get(11);
               startMinute = historySetting.getStart().get(12);
               endHour = historySetting.getEnd().get(11);
               endMinute = historySetting.getEnd().get(12);
            } else {
               endMinute = 0;
            }

            Calendar start = Calendar.getInstance();
            start.set(11, startHour);
            start.set(12, startMinute);
            Calendar end = Calendar.getInstance();
            end.set(11, endHour);
            end.set(12, endMinute);
            dndSetting.setEnd(end);
            dndSetting.setStart(start);
            settingMgr.applyDndSettings(dndSetting);
            this.dndRangeData.setValue(Pair.create(start, end));
            // Publishes enabled only after the range, so an observer of the flag can already read
            // the new range.
            this.dndEnabledData.setValue(true);
            this.refreshDndRemaining();
            this.updateDndTimer();
         }
      }
   }

   public LiveData<Long> getDndRemainingLiveData() {
      return this.dndRemainingData;
   }

   /**
    * Falls back to the current time when there is no manager, no DND setting or no stored end, so
    * callers always get a non-null Calendar.
    */
   public Calendar getDndEnd() {
      Calendar now = Calendar.getInstance();
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr == null) {
         return now;
      } else {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting == null) {
            return now;
         } else {
            return dndSetting.getEnd() == null ? now : dndSetting.getEnd();
         }
      }
   }

   public LiveData<Boolean> getDndEnabledLiveData() {
      return this.dndEnabledData;
   }

   public LiveData<Pair<Calendar, Calendar>> getDndRangeLiveData() {
      return this.dndRangeData;
   }

   /**
    * Same fallback as getDndEnd: the current time is returned when the start cannot be read.
    */
   public Calendar getDndStart() {
      Calendar now = Calendar.getInstance();
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr == null) {
         return now;
      } else {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         if (dndSetting == null) {
            return now;
         } else {
            return dndSetting.getStart() == null ? now : dndSetting.getStart();
         }
      }
   }

   /**
    * Returns 0 and logs an error when the messenger is unavailable.
    */
   public int getPresence() {
      ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
      if (messenger == null) {
         ZMLog.e(TAG, "getPresence, cannot get ZoomMessenger", new Object[0]);
         return 0;
      } else {
         return messenger.getMyPresence();
      }
   }

   public LiveData<Integer> getPresenceLiveData() {
      return this.presenceData;
   }

   /**
    * Returns 0 and logs an error when the messenger is unavailable.
    */
   public int getPresenceStatus() {
      ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
      if (messenger == null) {
         ZMLog.e(TAG, "getPresenceStatus, cannot get ZoomMessenger", new Object[0]);
         return 0;
      } else {
         return messenger.getMyPresenceStatus();
      }
   }

   public LiveData<Long> getSnoozeDurationLiveData() {
      return this.snoozeRemainingData;
   }

   /**
    * Returns false and logs an error when the messenger is unavailable.
    */
   public boolean isBusyPresenceEnabled() {
      ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
      if (messenger == null) {
         ZMLog.e(TAG, "isPresenceBusyEnabled, cannot get ZoomMessenger", new Object[0]);
         return false;
      } else {
         return messenger.isEnableBusyPresenceState();
      }
   }

   public boolean isDndEnabled() {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr == null) {
         return false;
      } else {
         NotificationSettingMgr.DndSetting dndSetting = settingMgr.getDndSettings();
         return dndSetting == null ? false : dndSetting.isEnable();
      }
   }

   /**
    * Both bounds are strict. For example, with start 22:00 and end 06:00 today, the end moves to
    * 06:00 tomorrow, so a current time of 23:00 lies inside the period.
    */
   public boolean isInDndPeriod() {
      long now = CmmTime.getMMNow();
      Calendar start = this.getDndStart();
      Calendar end = this.getDndEnd();
      // A range crossing midnight ends on the next day.
      if (start.getTimeInMillis() > end.getTimeInMillis()) {
         end.add(5, 1);
      }

      return start.getTimeInMillis() < now && now < end.getTimeInMillis();
   }

   /**
    * Returns false and logs an error when the messenger is unavailable.
    */
   public boolean isOooPresenceEnabled() {
      ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
      if (messenger == null) {
         ZMLog.e(TAG, "isOOOPresenceStateEnabled, cannot get ZoomMessenger", new Object[0]);
         return false;
      } else {
         return messenger.isEnableOOOPresenceState();
      }
   }

   /**
    * Counts as snoozed when the value at index 2 minus the value at index 1 of the snooze array is
    * positive. The test compares only those two stored values, not the current time. A missing
    * manager or array means not snoozed.
    */
   public boolean isSnoozed() {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr == null) {
         return false;
      } else {
         long[] snoozeSettings = settingMgr.getSnoozeSettings();
         if (snoozeSettings == null) {
            return false;
         } else {
            long duration = snoozeSettings[2] - snoozeSettings[1];
            return duration > 0L;
         }
      }
   }

   /**
    * Removes both listeners added in the constructor and cancels both timers, so neither countdown
    * fires after the ViewModel is cleared.
    */
   @Override
   protected void onCleared() {
      super.onCleared();
      ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerListener);
      NotificationSettingUI.getInstance().removeListener(this.notificationSettingListener);
      if (this.snoozeTimer != null) {
         this.snoozeTimer.cancel();
         this.snoozeTimer = null;
      }

      if (this.dndTimer != null) {
         this.dndTimer.cancel();
         this.dndTimer = null;
      }
   }

   /**
    * Always publishes the enabled flag, but publishes the range only when DND is on; otherwise the
    * range keeps its last value.
    */
   public void refreshDndEnabled() {
      boolean enabled = this.isDndEnabled();
      this.dndEnabledData.setValue(enabled);
      if (enabled) {
         this.dndRangeData.setValue(Pair.create(this.getDndStart(), this.getDndEnd()));
      }

   }

   public void refreshDndRemaining() {
      this.dndRemainingData.setValue(this.getDndRemainingMillis());
   }

   public void refreshSnoozeRemaining() {
      this.snoozeRemainingData.setValue(this.getSnoozeRemainingMillis());
   }

   public void refreshPresence() {
      this.presenceData.setValue(this.getPresence());
   }

   /**
    * Only when the messenger accepts the new presence does this end any snooze, turn DND off and
    * publish the value. Tracking runs on both success and rejection, but not when the messenger is
    * missing, because that path returns early.
    */
   public void setPresence(int presence) {
      ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
      if (messenger == null) {
         ZMLog.e(TAG, "setPresence, cannot get ZoomMessenger", new Object[0]);
         return;
      } else if (messenger.setPresence(presence)) {
         if (this.isSnoozed()) {
            this.snooze(0L);
         }

         if (this.isDndEnabled()) {
            this.disableDnd();
         }

         this.presenceData.setValue(presence);
      }

      this.trackSetPresence(presence);
   }

   /**
    * minutes becomes milliseconds; for example, 30 gives 1,800,000. The settings receive the
    * minutes, now, and now plus that span, and 0 minutes ends the snooze. The remaining time is
    * published directly rather than re-read, and only a positive duration is tracked, with the
    * value 4. Nothing happens when the manager is null.
    */
   public void snooze(long minutes) {
      NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
      if (settingMgr != null) {
         long now = CmmTime.getMMNow();
         long durationMillis = minutes * 60000L;
         settingMgr.applySnoozeSettings(minutes, now, now + durationMillis);
         this.setSnoozeRemaining(durationMillis);
         if (durationMillis > 0L) {
            this.trackSetPresence(4);
         }

         this.updateSnoozeTimer();
      }
   }
}

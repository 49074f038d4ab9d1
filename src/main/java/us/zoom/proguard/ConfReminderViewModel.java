/*
 * Turns a reminder into a toast tip. It takes the app context and the SHOW_TOAST_TIP dialog
 * channel from the base controller, then posts a MessageState with the resolved text and the
 * duration.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;

import us.zoom.libtools.ZmBaseApplication;

/**
 * The meeting's reminders (such as that the meeting is being recorded): each shows on the meeting
 * screen as a timed tip.
 */
public class ConfReminderViewModel extends BaseConfUiController {

    public ConfReminderViewModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmConfReminderViewModel";
    }

    /** Shows the reminder's text for durationMs through the screen's toast tip. */
    public void showReminder(int textResId, long durationMs) {
        Context ctx = ZmBaseApplication.getAppContext();
        ZmSingleMutableLiveData tipData = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        // If the app context or the channel is missing, the reminder is dropped silently rather
        // than queued.
        if (ctx == null || tipData == null) {
            return;
        }
        tipData.setValue(new MessageState(ctx.getString(textResId), durationMs, false));
    }
}

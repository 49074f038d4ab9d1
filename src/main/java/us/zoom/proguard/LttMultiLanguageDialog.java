/*
 * Lets the user pick a meeting speaking language or, in MODE_TRANSLATION, a translation language,
 * with a leading "off" row in that mode. showWithStartFlag stores the mode in the arguments and
 * opens the fragment through SimpleActivity. onCreateView builds the rows from the helper's
 * available ids and presets selectedIndex to the current language. onStart clicks that row, so
 * selectedIndex and selectedAction are set even if the user taps nothing, and Done applies
 * selectedAction. While the view exists, USER_STATUS_CHANGED commands reach a UserStatusHandler;
 * for statuses 1, 50 and 51 it queues a task that closes the dialog when the user is not displayed
 * as host.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMChoiceAdapter;
import us.zoom.videomeetings.R;

public class LttMultiLanguageDialog extends ZMDialogFragment implements View.OnClickListener {

    private static final String LOG_TAG = "LTTMultiLanguageDialog";


    /**
     * Arguments key for the mode; a missing bundle is read as MODE_NONE.
     */
    private static final String ARG_START_FLAG = "startFlag";

    /**
     * Filled in the static block with USER_STATUS_CHANGED only; the same set is registered in
     * onCreateView and removed in onDestroy.
     */
    private static final HashSet<ZmConfUICmdType> UI_CMD_TYPES = new HashSet<>();
    private View btnBack, btnDone;

    private ListView listView;
    private ZMChoiceAdapter<ActionItem> adapter;

    /**
     * Set in onCreateView; Done applies nothing while it is null.
     */
    private int[] languageIds;
    private TextView titleView;

    private UserStatusHandler uiListener;
    /**
     * Language id of the clicked row, or -1 for the translation "off" row; stays -1 until a row is
     * clicked.
     */
    int selectedAction = -1;
    int statusCode = 491;

    /**
     * Reaches the dialog through the inherited weak reference mRef and returns false when that
     * reference or its target is null.
     */
    private static class UserStatusHandler extends UICallback<LttMultiLanguageDialog> {

        public UserStatusHandler(LttMultiLanguageDialog target) {
            super(target);
        }

        @Override
        public boolean onUserStatusChanged(int confInst, int status, long userId, int currentOption) {
            ZMLog.d(getClass().getName(), "onUserStatusChanged cmd=%d userId=%d userAction=%d", status, userId, currentOption);

            // Only statuses 1, 50 and 51 are handled; any other status returns false.
            switch (status) {
                case 1:
                case 50:
                case 51:
                    WeakReference<LttMultiLanguageDialog> ref = this.mRef;
                    if (ref == null) {
                        return false;
                    }
                    LttMultiLanguageDialog target = ref.get();
                    if (target == null) {
                        return false;
                    }
                    target.subscribeHostCoHostChange();

                    return true;
            }
            return false;
        }

    }

    private void subscribeHostCoHostChange() {
        // The task is queued under the name "sinkHostCoHostChange", and run checks the listener's
        // type because it receives a plain IUIElement.
        getNonNullEventTaskManagerOrThrowException().push( "sinkHostCoHostChange", new EventAction("sinkHostCoHostChange") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (listener instanceof LttMultiLanguageDialog) {
                    ((LttMultiLanguageDialog)listener).finishIfNotInSession();
                }
            }
        } );
    }

    private void finishIfNotInSession() {
        // Closes the dialog only when ConfHelper reports that the user is no longer displayed as
        // host.
        if (!ConfHelper.isMySelfDisplayAsHost2()) {
            finishFragment(true);
        }
    }

    static {
        UI_CMD_TYPES.add(ZmConfUICmdType.USER_STATUS_CHANGED);
    }

    /**
     * Row position in the list; in translation mode it includes the "off" row at 0.
     */
    private int selectedIndex;

    /**
     * MODE_NONE works like MODE_SPEAKING, except that Done records trackEvent136 instead of
     * trackEvent134.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SPEAKING = 1;
    public static final int MODE_TRANSLATION = 2;

    public static void show(ZMActivity activity) {
        showWithStartFlag(activity, MODE_NONE);
    }

    public static void showWithStartFlag(ZMActivity activity, int startFlag) {
        if (activity == null) {
            return;
        }
        // Returns without opening anything when the activity is null or multi-language
        // transcription is disabled.
        if (!MeetingUtils.isMultiLanguageTranscriptionEnabled())
            return;

        Bundle bundle = BundleHelper.createIntBundle(
                ARG_START_FLAG, startFlag);
        SimpleActivity.show(activity,
                ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                LttMultiLanguageDialog.class.getName(),
                bundle,
                0,
                3,
                true,
                0);
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            finishFragment(true);
        }  else if (view == btnDone) {
            int startFlag = 0;
            if (getArguments() != null) {
                startFlag = getArguments().getInt(
                        ARG_START_FLAG);
            }

            // In translation mode the list starts with an extra "off" entry
            int langIndexDelta = startFlag == MODE_TRANSLATION ? 1 : 0;


            if (languageIds != null && selectedIndex >= 0 && selectedIndex < languageIds.length + langIndexDelta) {
                if (startFlag == MODE_TRANSLATION) {
                    // Row 0 is the "off" row, which sets the translation language to -1.
                    if (selectedIndex == 0) {
                        ZmLTTMultiInstHelper.setMeetingTranslationLanguage(-1);
                        MonitorLogHelper.trackEvent137(-1);
                    } else {
                        ZmLTTMultiInstHelper.setMeetingTranslationLanguage(selectedAction);
                        MonitorLogHelper.trackEvent137(selectedAction);
                        ConfDataHelper confDataHelper = ConfDataHelper.getInstance();
                        // A caption state of -1 first turns text subscription on; any other value
                        // other than 1 is only set to 1.
                        if (confDataHelper.getShowCaption() != 1) {
                            if (confDataHelper.getShowCaption() == -1)
                                ZmLTTMultiInstHelper.textSubscriptionOn(true);
                            confDataHelper.setShowCaption(1);
                        }
                    }


                } else {
                    if (startFlag == MODE_SPEAKING) {
                        MonitorLogHelper.trackEvent134(selectedAction);
                    }
                    else
                        MonitorLogHelper.trackEvent136(selectedAction);
                    // Speaking and MODE_NONE both track the event first and then set the speaking
                    // language.
                    ZmLTTMultiInstHelper.setMeetingSpeakingLanguage(selectedAction);
                }
            }

            // Reached whether or not a language was applied.
            finishFragment(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so uiListener survives recreation and onCreateView retargets it instead of
        // creating a new handler.
        setRetainInstance(true);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.zm_ltt_multi_language, null);

        listView = view.findViewById(R.id.show_languages);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        titleView = view.findViewById(R.id.txtTitle);
        btnDone = view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        int title_id = R.string.zm_multi_captions_language_title_283773;
        if(getArguments() != null && getArguments().getInt(
                ARG_START_FLAG) == MODE_TRANSLATION) {
            title_id = R.string.zm_multi_translation_language_319814;
            // Translation mode also switches the title string.
            statusCode = 187;
        }
        if (titleView != null)
            titleView.setText(title_id);

        adapter = new ZMChoiceAdapter<>(getActivity(),
                R.drawable.zm_group_type_select,
                getString(R.string.zm_accessibility_icon_item_selected_19247));
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Walks every row: only the clicked one is marked selected and has its label
                    // announced, while selectedIndex and selectedAction are recorded.
                    // notifyDataSetChanged then redraws the check marks.
                    for (int i = 0; i < adapter.getCount(); ++i) {
                        ActionItem item = (ActionItem)parent.getItemAtPosition(i);
                        if (i == position) {
                            selectedIndex = position;
                            item.setSelected(true);
                            MeetingUtils.announceCountryCode(view, item.getLabel(), true);
                            ZMLog.d("ZMConfEventTracking", "itemAtPosition.getLabel() ==" + item.getLabel());
                            selectedAction = item.getAction();
                        }
                        else {
                            item.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        view.setOnClickListener(this);
        // Row 0 stays selected when the current language id is not found in the list.
        selectedIndex = 0;
        String language;
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        int langIndexDelta = 0;
        int selected_language_id = 0;
        if(getArguments() != null && getArguments().getInt(
                ARG_START_FLAG) == MODE_TRANSLATION)
        {
            langIndexDelta = 1;
            selected_language_id = ZmLTTMultiInstHelper.getMeetingTranslationLanguageId();
            languageIds = ZmLTTMultiInstHelper.getAvailableMeetingTranslationLanguages();
            // The "off" row carries action -1, which Done maps to translation language -1.
            ActionItem item =
                    new ActionItem(-1, view.getContext().getString(R.string.zm_switch_off_186458));
            list.add(item);
        }
        else {
            selected_language_id = ZmLTTMultiInstHelper.getMeetingSpeakingLanguageId();
            languageIds = ZmLTTMultiInstHelper.getAvailableMeetingSpeakingLanguages();
            // A null speaking list becomes the single id 0; that row appears only if the helper
            // returns non-empty text for it.
            if(languageIds == null) {
                languageIds = new int [1];
                languageIds[0] = 0;
            }
        }
        if (languageIds != null ) {
            for (int i = 0; i < languageIds.length; ++i) {
                int languageId = languageIds[i];
                language = ZmLTTMultiInstHelper.getLanguageTextFromLangId(languageId);
                // Languages with no display text are left out of the list; the selected row is the
                // list position, which already counts the "off" row that sits first in translation
                // mode, and Done uses the chosen row's language id.
                if(!StringUtils.isEmptyOrNull(language)) {
                    // Example: translation mode with ids [5, 7], current id 7 and both having text
                    // gives off at 0, 5 at 1 and 7 at 2, so selectedIndex is 2.
                    if (selected_language_id == languageId)
                        selectedIndex = list.size();
                    list.add(new ActionItem(languageId, language));
                }
            }
        }

        adapter.addAll(list);

        if (uiListener == null)
            uiListener = new UserStatusHandler(this);
        else
            uiListener.setTarget(this);

        // Registration is paired with the removal in onDestroy, using the same session type,
        // listener and command set.
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, uiListener, UI_CMD_TYPES);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (uiListener != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, uiListener, UI_CMD_TYPES);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (listView != null) {
            // Runs the onItemClick path on the preset row, so the check mark and selectedAction
            // match the current language before any tap.
            listView.performItemClick(null, selectedIndex, 0);
        }
    }
}

/*
 * Shows a dialog for choosing a spoken interpretation language and a sign language, then applies
 * the choice when Done is pressed. onCreateView binds the views and calls populateLanguages and
 * populateSignLanguages. Each of these rebuilds a choice adapter from the conference's
 * InterpretationMgr or SignInterpretationMgr, with a fixed first row followed by one row per
 * language that has a non-empty display name. Row clicks only record selectedLanguageIndex or
 * selectedSignLanguageIndex, which onClick maps back through availableLanguageIds and
 * signLanguageCodes, shifted by one for the fixed row. Sink listeners, registered from onResume
 * until onPause, repopulate the lists when interpretation state changes, and the dialog closes
 * itself when neither kind of interpretation is running.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.InterpretationSinkUI;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.SignInterpretationSinkUI;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMChoiceAdapter;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class LanguageInterpretationFragment extends ZMDialogFragment implements View.OnClickListener {
    private ListView languagesList;
    private ListView signLanguagesList;

    private View backButton;
    private View doneButton;
    private LinearLayout languagesContainer;
    private LinearLayout signLanguagesContainer;
    private View originalAudioOption;
    private ZMCheckedTextView originalAudioCheckBox;

    private ZMChoiceAdapter<ActionItem> languageAdapter;
    private ZMChoiceAdapter<ActionItem> signLanguageAdapter;

    /**
     * Adapter positions, where 0 is the fixed first row; onClick subtracts one to index
     * availableLanguageIds or signLanguageCodes.
     */
    private int selectedLanguageIndex = 0;
    private int selectedSignLanguageIndex = 0;

    /**
     * Language ids in row order, excluding the original audio row; the array is sized to every id
     * the manager lists, so trailing slots stay 0 when some languages have no display name.
     */
    private int[] availableLanguageIds;
    /**
     * Sign language codes in row order, excluding the sign-off row; null when the manager returns
     * no list.
     */
    private List<String> signLanguageCodes;

    /**
     * Guards each population pass, so the lists are left untouched unless a ZMActivity that
     * reports itself active hosts the fragment; the cast assumes the host is a ZMActivity.
     */
    private boolean isActivityActive() {
        if (getActivity() == null) {
            return false;
        }

        return ((ZMActivity) getActivity()).isActive();
    }

    private void populateLanguages() {
        if (!isActivityActive()) {
            return;
        }

        // A new adapter is made on every call, so repopulating from the sink listeners replaces
        // the old rows instead of appending to them.
        languageAdapter =
                new ZMChoiceAdapter<>(getActivity(), R.drawable.zm_group_type_select,
                        getString(R.string.zm_accessibility_icon_item_selected_19247));
        languagesList.setAdapter(languageAdapter);

        InterpretationMgr mgr = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        // When spoken interpretation is off, this section is hidden if sign interpretation is
        // still running and otherwise the whole dialog closes; either way no rows are built.
        if (!MeetingUtils.isInterpretationStarted(mgr)) {
            SignInterpretationMgr signInterpretationObj = ConfInstMgr.getInstance().getDefaultConfInst()
                    .getSignInterpretationObj();
            if (MeetingUtils.isSignInterpretationStarted(signInterpretationObj)) {
                languagesContainer.setVisibility(View.GONE);
            } else {
                finishFragment(true);
            }
            return;
        }

        // A click marks exactly one row selected and shows the original-audio option only for rows
        // past the first, with the checkbox set to the inverse of isOriginalAudioChannelEnabled.
        languagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                for (int i = 0; i < languageAdapter.getCount(); i++) {
                    ActionItem item = (ActionItem) parent.getItemAtPosition(i);
                    if (i == position) {
                        selectedLanguageIndex = position;
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                if (selectedLanguageIndex == 0) {
                    originalAudioOption.setVisibility(View.GONE);
                } else {
                    InterpretationMgr interpretationObj =
                            ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
                    if (interpretationObj != null) {
                        originalAudioCheckBox
                                .setChecked(!interpretationObj.isOriginalAudioChannelEnabled());
                    }
                    originalAudioOption.setVisibility(View.VISIBLE);
                }

                languageAdapter.notifyDataSetChanged();
            }
        });

        languagesContainer.setVisibility(View.VISIBLE);
        // Reset before the loop so that, if the active language id matches no named row, the
        // original audio row ends up selected.
        selectedLanguageIndex = 0;

        int participantActiveLanId = mgr.getParticipantActiveLan();
        originalAudioCheckBox.setChecked(!mgr.isOriginalAudioChannelEnabled());

        ArrayList<ActionItem> list = new ArrayList<>();
        ActionItem item = new ActionItem(getResources()
                .getString(R.string.zm_language_interpretation_original_audio_103374), null);
        list.add(item);

        int[] allLanguageIds = mgr.getAvailableInterpreteLansList();
        availableLanguageIds = allLanguageIds == null ? null : new int[allLanguageIds.length];
        if (allLanguageIds != null) {

            for (int i = 0; i < allLanguageIds.length; i++) {
                int id = allLanguageIds[i];

                ConfAppProtos.CustomInterpreteLanInfo lanInfo = mgr.getInterpreteLanDetailByIntID(id);
                if (lanInfo != null) {
                    String lanName = lanInfo.getDisplayName();
                    if (!StringUtils.isEmptyOrNull(lanName)) {
                        // Only named languages get a row; availableLanguageIds holds the id of
                        // each shown row, offset by one for the leading original audio row.
                        if (participantActiveLanId == id) {
                            // Taken before the add, so list.size() is the position the new row
                            // will take; after the original audio row and two named languages, a
                            // match lands at position 3.
                            selectedLanguageIndex = list.size();
                        }
                        // For ids {7, 9} where 7 has no display name, 9 is stored in slot 0 for
                        // row 1, and slot 1 stays 0.
                        availableLanguageIds[list.size() - 1] = id;
                        item = new ActionItem(lanName, null);
                        list.add(item);
                    }
                }
            }
        }

        languageAdapter.addAll(list);
        // The simulated click runs the listener set above, which marks the chosen row and sets the
        // original-audio option's visibility, so the listener must already be attached.
        languagesList.performItemClick(
                null,
                selectedLanguageIndex,
                0);
    }

    private void populateSignLanguages() {
        if (!isActivityActive()) {
            return;
        }

        // Mirrors populateLanguages: this section is hidden if only spoken interpretation runs,
        // and the dialog closes if neither does.
        SignInterpretationMgr mgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (!MeetingUtils.isSignInterpretationStarted(mgr)) {
            InterpretationMgr interpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
            if (MeetingUtils.isInterpretationStarted(interpretationMgr)) {
                signLanguagesContainer.setVisibility(View.GONE);
            } else {
                finishFragment(true);
            }
            return;
        }

        signLanguagesContainer.setVisibility(View.VISIBLE);

        signLanguageAdapter =
                new ZMChoiceAdapter<>(getActivity(), R.drawable.zm_group_type_select,
                        getString(R.string.zm_accessibility_icon_item_selected_19247));
        signLanguagesList.setAdapter(signLanguageAdapter);

        selectedSignLanguageIndex = 0;

        // The getters below may return null, so the equals check guards against it.
        String mySignLanguageId = "";
        boolean bEnable = true;

        // If the user from getUserAt(1) is a sign language interpreter, the list shows their
        // assigned language but is disabled and gets no click listener; otherwise the choice
        // stored in ConfDataHelper preselects a row and clicks are recorded.
        CmmUser user = ConfUserUtil.getUserAt(1);
        if (user != null && user.isSignLanguageInterpreter()) {
            mySignLanguageId = user.getSignLanguageInterpreterLanguage();
            bEnable = false;
        } else {
            mySignLanguageId = ConfDataHelper.getInstance().getSignlanguageId();
            signLanguagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    for (int i = 0; i < signLanguageAdapter.getCount(); i++) {
                        ActionItem itemObj = (ActionItem) parent.getItemAtPosition(i);
                        if (i == position) {
                            selectedSignLanguageIndex = position;
                            itemObj.setSelected(true);
                        } else {
                            itemObj.setSelected(false);
                        }
                    }
                    signLanguageAdapter.notifyDataSetChanged();

                }
            });
        }

        signLanguagesList.setEnabled(bEnable);

        ArrayList<ActionItem> list = new ArrayList<>();

        ActionItem item = new ActionItem(getResources()
                .getString(R.string.zm_language_interpretation_signinterpreter_signoff_330759), null);
        // Every row, including sign-off, is marked disabled for an interpreter, following bEnable.
        item.setmDisable(!bEnable);
        list.add(item);

        if (mgr != null) {
            List<String> allSignLanguageCodes = mgr.getAvailableSignLanguages();
            // Rebuilt on each call, and left null with the loop skipped when the manager reports
            // no languages.
            signLanguageCodes = allSignLanguageCodes == null ? null : new ArrayList<String>();
            if (allSignLanguageCodes != null) {
                for (int i = 0; i < allSignLanguageCodes.size(); i++) {
                    String id = allSignLanguageCodes.get(i);
                    ConfAppProtos.SignInterpretationLanguageDetail detail = mgr.getSignLanguageDetail(id);
                    if (detail != null) {
                        String name = detail.getDisplayName();
                        if (!StringUtils.isEmptyOrNull(name)) {
                            ActionItem menuItem = new ActionItem(name, null);

                            // The row index counts only named codes, matching the adapter position.
                            if (mySignLanguageId != null && mySignLanguageId.equals(id)) {
                                selectedSignLanguageIndex = list.size();
                                menuItem.setSelected(true);
                            }
                            menuItem.setmDisable(!bEnable);
                            list.add(menuItem);
                            signLanguageCodes.add(id);
                        }
                    }
                }
            }
        }

        signLanguageAdapter.addAll(list);
        // Applies the preselection through the click listener; when no listener was attached, the
        // row already marked selected in the loop is what shows the choice.
        signLanguagesList.performItemClick(null, selectedSignLanguageIndex, 0);

    }

    /**
     * Opens the dialog only while spoken or sign interpretation is running; a null activity, or
     * neither running, does nothing.
     */
    public static void show(ZMActivity activity) {
        if (activity == null) {
            return;
        }

        InterpretationMgr mgr = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (MeetingUtils.isInterpretationStarted(mgr) || MeetingUtils
                .isSignInterpretationStarted(ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj())) {
            Bundle args = new Bundle();
            SimpleActivity
                    .show(activity, LanguageInterpretationFragment.class.getName(), args, 0, 3, true,
                            0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finishFragment(true);
        } else if (v == doneButton) {

            // A language is applied only when its section is visible: position 0 sends -1, and
            // position n sends availableLanguageIds[n - 1], so position 2 sends the second stored
            // id.
            if (languagesContainer != null && languagesContainer.getVisibility() == View.VISIBLE) {
                InterpretationMgr mgr = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
                if (mgr != null) {
                    mgr.setParticipantActiveLan(selectedLanguageIndex == 0 ? -1
                            : availableLanguageIds[selectedLanguageIndex - 1]);
                }
            }

            if (signLanguagesContainer != null && signLanguagesContainer
                    .getVisibility() == View.VISIBLE) {
                CmmUser user = ConfUserUtil.getUserAt(1);
                // Interpreters keep their assigned sign language, so only other users store and
                // broadcast a choice.
                if (user == null || !user.isSignLanguageInterpreter()) {
                    String selectedId = "";
                    // Position 0, the sign-off row, stores an empty id; any other position n uses
                    // signLanguageCodes[n - 1].
                    if (selectedSignLanguageIndex != 0) {
                        selectedId = signLanguageCodes.get(selectedSignLanguageIndex - 1);
                    }

                    ConfDataHelper.getInstance().setSignlanguageId(selectedId);

                    // The change is broadcast as a SIGN_LANGUAGE_CHANGE command that carries the
                    // selected id and is tagged with the current conference instance type.
                    int type = ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType();
                    ConfUICmd cmd = new ConfUICmd(
                            new ConfUICmdData(type, ZmConfUICmdType.SIGN_LANGUAGE_CHANGE),
                            selectedId);
                    ConfStateManager.getInstance().getCmdDispatcher().dispatch(cmd);

                }
            }

            finishFragment(true);
        } else if (v == originalAudioOption) {
            InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
            if (interpretationObj != null) {
                // Writes the checkbox value as the enable flag, then sets the box to the inverse
                // of what the manager reports; with the box checked, the channel is enabled and
                // the box ends up unchecked.
                interpretationObj.setOriginalAudioChannelEnable(originalAudioCheckBox.isChecked());
                originalAudioCheckBox.setChecked(!interpretationObj.isOriginalAudioChannelEnabled());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields and adapters across configuration changes while
        // the view is rebuilt through onCreateView.
        setRetainInstance(true);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Every view must be found before the population calls below, since both methods read
        // these fields.
        View view = inflater.inflate(R.layout.zm_language_interpretation, null);

        languagesContainer = view.findViewById(R.id.ll_show_languages);
        signLanguagesContainer = view.findViewById(R.id.ll_show_signlanguages);
        languagesList = view.findViewById(R.id.show_languages);
        signLanguagesList = view.findViewById(R.id.show_signlanguages);

        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        doneButton = view.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        originalAudioOption = view.findViewById(R.id.optionMuteOriginalAudio);
        originalAudioCheckBox = view.findViewById(R.id.chkMuteOriginalAudio);
        originalAudioOption.setOnClickListener(this);
        // The root view also routes clicks to onClick, where it matches none of the branches.
        view.setOnClickListener(this);

        populateLanguages();
        populateSignLanguages();

        return view;
    }

    /**
     * Every callback except OnParticipantActiveLanInvalid rebuilds the spoken-language list from
     * scratch, which also reselects the row for the manager's current active language.
     */
    private final InterpretationSinkUI.IInterpretationSinkUIListener interpretationListener = new InterpretationSinkUI.IInterpretationSinkUIListener() {
        @Override
        public void OnInterpretationStart() {
            populateLanguages();
        }

        @Override
        public void OnInterpretationStop() {
            populateLanguages();
        }

        @Override
        public void OnParticipantActiveLanChanged(long userId) {
            populateLanguages();
        }

        @Override
        public void OnParticipantActiveLanInvalid() {
        }

        @Override
        public void OnInterpreterListChanged() {
            populateLanguages();
        }

        @Override
        public void OnInterpreterListenLanChanged(int languageID) {
            populateLanguages();
        }

        @Override
        public void OnInterpreterInfoChanged(long userId, int lanID) {
            populateLanguages();
        }
    };

    /**
     * Status changes and interpreter changes rebuild the sign-language list; the batch
     * allowed-to-talk event is ignored.
     */
    private final SignInterpretationSinkUI.ISignInterpretationSinkUIListener signInterpretationListener = new SignInterpretationSinkUI.ISignInterpretationSinkUIListener() {
        @Override
        public void OnSignLanguageInterpretationStatusChange(int start_or_stop, int code) {
            populateSignLanguages();
        }

        @Override
        public void OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(
                ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList list) {
        }

        @Override
        public void OnBatchSignLanguageInterpreterUserStatusChanged(long userId,
                long InterpreterId) {
            populateSignLanguages();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal is repeated here after onPause; the listeners are added only in onResume.
        InterpretationSinkUI.getInstance().removeListener(interpretationListener);
        SignInterpretationSinkUI.getInstance().removeListener(signInterpretationListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        InterpretationSinkUI.getInstance().removeListener(interpretationListener);
        SignInterpretationSinkUI.getInstance().removeListener(signInterpretationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so sink events rebuild the lists only while the dialog is
        // in the foreground.
        InterpretationSinkUI.getInstance().addListener(interpretationListener);
        SignInterpretationSinkUI.getInstance().addListener(signInterpretationListener);
    }
}

/*
 * Lets the user choose which interpretation language to listen to. The list has a fixed main audio
 * row followed by each available language that has a display name. onCreateView builds the rows
 * and the parallel languageCodes list from the default conference's InterpretationMgr, and derives
 * selectedIndex from the current listening language. onStart replays a click on that row so the
 * item click handler marks it selected. Done turns the chosen row back into a language id and
 * writes it with setInterpreterListenLan, while Back closes without saving.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMChoiceAdapter;
import us.zoom.videomeetings.R;

public class InterpretationListeningFragment extends ZMDialogFragment implements View.OnClickListener {
    private ZMChoiceAdapter<ActionItem> choiceAdapter;
    private ArrayList<Integer> languageCodes;
    private ListView listView;
    private int selectedIndex;
    private View backButton;
    private View doneButton;

    /**
     * Opens the screen only when a ZMActivity is given and interpretation has started for the
     * default conference. It is launched through SimpleActivity with an empty argument bundle.
     */
    public static void show(ZMActivity activity) {
        if (activity == null)
            return;

        ConfInstMgr confInstMgr = ConfInstMgr.getInstance();

        InterpretationMgr pApp = confInstMgr.getDefaultConfInst().getInterpretationObj();

        if (!MeetingUtils.isInterpretationStarted(pApp))
            return;

        Bundle args = new Bundle();
        SimpleActivity.show(activity, InterpretationListeningFragment.class.getName(),
                args, 0, 3, true, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives activity recreation, but onCreateView still rebuilds the
        // rows and recomputes selectedIndex each time it runs.
        setRetainInstance(true);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_language_interpretation_listening_in, null);
        listView = view.findViewById(R.id.show_languages);
        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        doneButton = view.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        choiceAdapter = new ZMChoiceAdapter<ActionItem>(
                getActivity(),
                R.drawable.zm_group_type_select,
                getString(R.string.zm_accessibility_icon_item_selected_19247));
        // Without the list view the adapter is never attached and no rows are built.
        if (listView == null) {
            return view;
        }
        listView.setAdapter(choiceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is exclusive: every row is cleared except the clicked position, which
                // also becomes selectedIndex for Done to read.
                for (int i = 0; i < choiceAdapter.getCount(); i++) {
                    ActionItem item = (ActionItem) parent.getItemAtPosition(i);
                    if (i == position) {
                        selectedIndex = position;
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                choiceAdapter.notifyDataSetChanged();
            }
        });
        view.setOnClickListener(this);
        ConfInstMgr instMgr = ConfInstMgr.getInstance();
        InterpretationMgr pApp = instMgr.getDefaultConfInst().getInterpretationObj();
        selectedIndex = 0;
        // The same value 10 is what Done writes for the main audio row. If no language code
        // matches the current listening language, selectedIndex stays 0 and main audio appears
        // selected.
        int nListeningLan = 10;
        if (pApp != null)
            nListeningLan = pApp.getInterpreterListenLan();
        ArrayList<ActionItem> list = new ArrayList<>();
        {
            // main audio entry
            String name = getResources().getString(R.string.zm_language_interpretation_main_audio_140281);
            ActionItem item = new ActionItem(name, null);
            list.add(item);
        }
        if (pApp != null) {
            languageCodes = pApp.getAvailableInterpreteListeningInLansList();
            if (languageCodes != null) {
                // For example, available codes [3, 5, 7], where 5 has no display name, give rows
                // main, 3, 7 and languageCodes [3, 7]. A current listening language of 7 then sets
                // selectedIndex to 2.
                ArrayList<Integer> codes = languageCodes;
                languageCodes = new ArrayList<>();
                for (int i = 0; i < codes.size(); i++) {
                    int code = codes.get(i);
                    ConfAppProtos.CustomInterpreteLanInfo custLanInfo = pApp.getInterpreteLanDetailByIntID(code);
                    if (custLanInfo != null) {
                        String name = custLanInfo.getDisplayName();
                        // Languages with no detail or an empty name are skipped and left out of
                        // languageCodes, so rows stay lined up with languageCodes.
                        if (!StringUtils.isEmptyOrNull(name)) {
                            // The row about to be added sits at list.size(), after the main audio row.
                            if (nListeningLan == code)
                                selectedIndex = list.size();
                            ActionItem item = new ActionItem(name, null);
                            list.add(item);
                            languageCodes.add(code);
                        }
                    }
                }
            }
        }
        choiceAdapter.addAll(list);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The programmatic click runs the item click handler so the row at selectedIndex shows as
        // selected when the screen appears. It passes no row view, which the handler never reads.
        if (listView != null)
            listView.performItemClick(null, selectedIndex, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finishFragment(true);
        } else if (v == doneButton) {
            ConfInstMgr instMgr = ConfInstMgr.getInstance();
            InterpretationMgr pApp = instMgr.getDefaultConfInst().getInterpretationObj();
            // Row 0 maps to id 10 and row i maps to languageCodes.get(i - 1). With rows main, 3, 7
            // and selectedIndex 2, the id written is 7. The bound check allows at most
            // languageCodes.size(), which is the last language row. Without an InterpretationMgr
            // or language list nothing is written, but the screen still closes.
            if (pApp != null && languageCodes != null && selectedIndex <= languageCodes.size()) {
                int lanID = selectedIndex == 0 ? 10 : languageCodes.get(selectedIndex - 1);
                pApp.setInterpreterListenLan(lanID);
            }
            finishFragment(true);
        }
    }

}

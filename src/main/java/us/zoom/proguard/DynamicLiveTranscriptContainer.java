/*
 * Drives a pair of interpreter-language buttons and a listening-language label inside a hosted
 * container. attachToContainer must run first: it finds the views and wires their clicks to
 * onClick. onRefresh then reads the language list from the default conference's InterpretationMgr.
 * It binds the first two languages to the buttons, storing each language ID in the button's tag,
 * and marks the active language's button as selected. Clicks go through selectInterpreterLanguage,
 * which changes the buttons' look only after the manager accepts the new active language; the
 * listening row opens InterpretationListeningFragment.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;

import us.zoom.videomeetings.R;

public class DynamicLiveTranscriptContainer extends BaseHostedPresenter implements OnClickListener {

    private TextView firstLanguageView;
    private TextView secondLanguageView;
    private View listeningInSelector;
    private TextView listeningInText;
    
    public DynamicLiveTranscriptContainer(QaItemFactory viewProvider) {
        super(viewProvider);
    }

    /**
     * Gives a language button the unselected look and sends its clicks to onClick. If the activity
     * or the view is missing, the gap is reported through ErrorReporter and the button is left
     * untouched.
     */
    private void initLanguageView(View langView) {
        Activity activity = getActivity();

        if (activity == null || langView == null) {
            ErrorReporter.reportNullPointer("initLan");
            return;
        }

        langView.setOnClickListener(this);
        langView.setBackgroundResource(R.drawable.zm_transparent);
        if (langView instanceof TextView) {
            ((TextView) langView).setTextColor(activity.getResources().getColor(R.color.zm_color_F7F9FA));
        }
    }

    /**
     * Makes the view visible and stores the language ID in its tag, which
     * selectInterpreterLanguage reads later. If the manager or the language detail is missing, the
     * view stays visible but keeps its old text and tag.
     */
    private void bindLanguageView(View v, int iLan) {
        if (v == null) {
            return;
        }
        if (!(v instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) v;
        v.setVisibility(View.VISIBLE);

        InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (interpretationObj == null) {
            return;
        }
        ConfAppProtos.CustomInterpreteLanInfo cus = interpretationObj.getInterpreteLanDetailByIntID(iLan);
        if (cus == null) {
            return;
        }
        tv.setText(cus.getDisplayName());
        v.setTag(iLan);
    }
    
    /**
     * Asks the manager to make the view's tagged language active. Only when that call returns true
     * does it swap the selected look between the two buttons. A view whose tag is not an Integer
     * sends language 0.
     */
    private void selectInterpreterLanguage(TextView selectedView) {
        if (selectedView == null) {
            return;
        }
        TextView unselectedView = selectedView == firstLanguageView ? secondLanguageView : firstLanguageView;
        
        InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (interpretationObj == null) {
            return;
        }
        Object tag = selectedView.getTag();
        int activeLan = 0;
        if (tag instanceof Integer) {
            activeLan = (Integer)tag;
        }
        if (interpretationObj.setInterpreterActiveLan(activeLan)) {
            setLanguageSelected(unselectedView, false);
            setLanguageSelected(selectedView, true);
        }
    }

    private void setLanguageSelected(TextView v, boolean isSelected) {
        if (v == null) {
            return;
        }
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // A hidden button keeps its current look and selected flag, and onRefresh's fallback
        // branch reads that flag.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }

        if (isSelected) {
            v.setBackgroundResource(R.drawable.zm_corner_bg_white_onlight);
            v.setTextColor(activity.getResources().getColor(R.color.zm_v1_black));
        } else {
            v.setBackgroundResource(R.drawable.zm_transparent);
            v.setTextColor(activity.getResources().getColor(R.color.zm_color_F7F9FA));
        }
        // This flag is what onClick and onRefresh test to tell which button is active.
        v.setSelected(isSelected);

    }

    @Override
    public void attachToContainer(ViewGroup containerView) {
        super.attachToContainer(containerView);
        
        firstLanguageView = (TextView) containerView.findViewById(R.id.showLan1);
        secondLanguageView = (TextView) containerView.findViewById(R.id.showLan2);
        
        initLanguageView(firstLanguageView);
        initLanguageView(secondLanguageView);
        
        listeningInSelector = containerView.findViewById(R.id.selectListeningIn);
        listeningInText = (TextView)containerView.findViewById(R.id.txtListeningIn);
        if (listeningInSelector != null) {
            listeningInSelector.setOnClickListener(this);
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicLiveTranscriptContainer";
    }

    @Override
    public void uninit() {
        super.uninit();
    }

    @Override
    public void onRefresh() {
        // Both buttons must already have been found by attachToContainer.
        if (firstLanguageView == null || secondLanguageView == null) {
            return;
        }
        
        InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (interpretationObj == null) {
            return;
        }
        int[] res = interpretationObj.getInterpreterLans();
        // Only the first two languages are shown; with fewer than two, both buttons stay as they
        // were.
        if (res == null || res.length < 2) {
            return;
        }
        bindLanguageView(firstLanguageView, res[0]);
        bindLanguageView(secondLanguageView, res[1]);

        // Example: with languages {3, 7} and active 7, the second button is selected. With active
        // 5, which matches neither, the fallback pushes the currently selected button's language
        // back to the manager; when the first button is not selected, the second button's language
        // is used.
        int activeLan = interpretationObj.getInterpreterActiveLan();
        if (activeLan == res[0]) {
            setLanguageSelected(firstLanguageView, true);
            setLanguageSelected(secondLanguageView, false);
        } else if (activeLan == res[1]) {
            setLanguageSelected(firstLanguageView, false);
            setLanguageSelected(secondLanguageView, true);
        } else {
            selectInterpreterLanguage(firstLanguageView.isSelected() ? firstLanguageView : secondLanguageView);
        }
        // listening in
        int listenLan = interpretationObj.getInterpreterListenLan();
        // A listen language of -1, or one with no detail, shows the main-audio string instead of a
        // language name.
        if (listeningInText != null) {
            String listeningTitle = listeningInText.getResources().getString(R.string.zm_language_interpretation_main_audio_140281);
            if (listenLan != -1) {
                ConfAppProtos.CustomInterpreteLanInfo cus = interpretationObj.getInterpreteLanDetailByIntID(listenLan);
                if (cus != null) {
                    listeningTitle = cus.getDisplayName();
                }
            }
            listeningInText.setText(listeningTitle);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the selected button activates the other one, and tapping the unselected button
        // activates it, so every tap toggles the active language.
        if (v == firstLanguageView || v == secondLanguageView) {
            if (v.isSelected()) {
                selectInterpreterLanguage(v ==  firstLanguageView ? secondLanguageView : firstLanguageView);
            } else {
                selectInterpreterLanguage(v ==  firstLanguageView ? firstLanguageView : secondLanguageView);
            }
            return;
        }
        if (v == listeningInSelector) {
            InterpretationListeningFragment.show(getActivity());
            return;
        }
    }
    
    
    
}

/*
 * Lets the user pick a duration option from a radio list built from the option manager's duration
 * options. start packs the current duration, app id and option name into arguments and shows the
 * fragment through SimpleActivity. onCreateView reads those arguments back and adds one radio
 * button per non-null option, using the list index as the button id so the checked-change listener
 * can map it back to an option. The back key and the back button both go through finishWithResult.
 * That method always finishes with result 1, but adds extras only when the chosen duration differs
 * from the starting one.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import java.util.List;

import us.zoom.videomeetings.R;

public class CallControlSettingOptionFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.BackKeyListener {
    /**
     * These keys name the launch arguments, and KEY_APP_ID and KEY_CURRENT_DURATION are reused as
     * extras in the result intent.
     */
    public static final String KEY_CURRENT_DURATION = "ARGS_CURRENT_DURATION";
    public static final String KEY_CURRENT_OPTION_NAME = "ARGS_CURRENT_OPTION_NAME";
    public static final String KEY_APP_ID = "ARGS_APP_ID";
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 1;
    private List<com.belrozo.videobox.sip.server.CallControlOptionManager.Option> options;
    /**
     * Set when a button is preselected or checked. It stays null if no option matches the passed
     * name or is marked default, and then finishing sends no extras.
     */
    private com.belrozo.videobox.sip.server.CallControlOptionManager.Option selectedOption;
    private View backButton;
    private RadioGroup optionGroup;
    private long currentDuration;
    private String currentOptionName;
    private String appId;

    private void finishWithResult() {
        Intent intent = new Intent();
        // For example, with a starting duration of 30: picking an option whose duration is 60 puts
        // the app id and 60 into the intent, while picking one with 30 leaves the intent empty.
        if (this.selectedOption != null && this.selectedOption.getDuration() != this.currentDuration) {
            intent.putExtra(KEY_APP_ID, this.appId);
            intent.putExtra(KEY_CURRENT_DURATION, this.selectedOption.getDuration());
        }

        // Finishes even when nothing changed, so the caller always gets a result and must check
        // for the extras.
        finishFragment(1, intent);
    }

    public static void start(Fragment fragment, String appId, String currentDurationName, long currentDuration) {
        // With a null fragment there is no host to launch from, so nothing is shown.
        if (fragment == null) {
            return;
        } else {
            Bundle args = new Bundle();
            args.putLong(KEY_CURRENT_DURATION, currentDuration);
            args.putString(KEY_APP_ID, appId);
            args.putString(KEY_CURRENT_OPTION_NAME, currentDurationName);
            SimpleActivity.show(fragment, CallControlSettingOptionFragment.class.getName(), args, 1, 3, false, 0);
        }
    }

    @Override
    public boolean onExtraActionRequested() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The back key ends the screen the same way as the back button, so a changed choice is
        // reported either way.
        this.finishWithResult();
        return true;
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        // Without arguments the fields keep their defaults (duration 0, null name), so the option
        // marked default gets preselected.
        if (args != null) {
            this.currentDuration = args.getLong(KEY_CURRENT_DURATION);
            this.appId = args.getString(KEY_APP_ID);
            this.currentOptionName = args.getString(KEY_CURRENT_OPTION_NAME);
        }

        View view = inflater.inflate(R.layout.zm_fragment_call_control_setting_option, container, false);
        this.backButton = view.findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(this);
        this.optionGroup = (RadioGroup)view.findViewById(R.id.rgOptions);
        this.options = com.belrozo.videobox.sip.server.CallControlOptionManager.getInstance().getDurationOptions();

        for(int i = 0; i < this.options.size(); ++i) {
            com.belrozo.videobox.sip.server.CallControlOptionManager.Option option = this.options.get(i);
            if (option != null) {
                RadioButton optionRadioButton = new RadioButton(this.requireContext(), null, 0, R.style.CallControlSettingOptionsRadio);
                // The id is the list index i, not a count of added buttons. Skipping a null option
                // therefore leaves a gap in the ids but keeps each id equal to its option's index.
                optionRadioButton.setId(i);
                optionRadioButton.setText(option.getName());
                optionRadioButton.setClickable(true);
                // When a name was passed, only an option with exactly that name is preselected and
                // the default flag is ignored. The default applies only when the name is null or
                // empty.
                if (!StringUtils.isEmptyOrNull(this.currentOptionName)) {
                    if (this.currentOptionName.equals(option.getName())) {
                        optionRadioButton.setChecked(true);
                        this.selectedOption = option;
                    }
                } else if (option.isDefault()) {
                    optionRadioButton.setChecked(true);
                    this.selectedOption = option;
                }

                this.optionGroup.addView(optionRadioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // The listener is attached after all buttons are added, so the preselection above does not
        // trigger it.
        this.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedIndex) {
                // The checked id equals the option's list index (see the setId call), so it
                // indexes options directly.
                CallControlSettingOptionFragment.this.selectedOption = CallControlSettingOptionFragment.this.options.get(selectedIndex);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener.
        if (v.getId() == R.id.btnBack) {
            this.finishWithResult();
        }

    }
}

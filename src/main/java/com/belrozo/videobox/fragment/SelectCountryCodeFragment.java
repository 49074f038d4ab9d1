/*
 * Lists country codes from a serializable argument, labelling each one as its name plus dialing
 * code, and returns the item that is tapped. onSelect copies the original arguments and adds the
 * choice. It delivers the result through onFragmentResult when shown as a dialog, or as the
 * hosting activity's OK result otherwise, and finishes in both cases. showAsActivity builds the
 * arguments and opens the fragment in its own activity for a result. The close button hides the
 * keyboard before it finishes.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.SimpleActivity;

import java.util.ArrayList;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.KeyboardUtils;
import us.zoom.videomeetings.R;

/**
 * Lists the country codes passed under "supportCountryCodes". A tap returns the chosen
 * CountryCodeItem under "countryCode": as the activity result, or through onFragmentResult when
 * shown as a dialog.
 */
public class SelectCountryCodeFragment extends ZMDialogFragment implements View.OnClickListener {

    protected View closeButton;
    /**
     * Starts empty, so a missing or wrongly typed argument gives an empty list rather than null.
     */
    private ArrayList<CountryCodeItem> countryCodes = new ArrayList<>();

    public static void showAsActivity(Fragment fragment, ArrayList<CountryCodeItem> supportCountryCodes, boolean supportSip, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable("supportCountryCodes", supportCountryCodes);
        args.putBoolean("supportSip", supportSip);
        SimpleActivity.show(fragment, SelectCountryCodeFragment.class.getName(), args, requestCode);
    }

    protected int getLayoutResId() {
        return R.layout.zm_select_country_code;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        Bundle args = getArguments();
        Object list = args == null ? null : args.getSerializable("supportCountryCodes");
        if (list instanceof ArrayList) {
            countryCodes = (ArrayList<CountryCodeItem>) list;
        }
        // Built in the same order as countryCodes, so one list position indexes both the label and
        // its item.
        ArrayList<String> labels = new ArrayList<>();
        for (CountryCodeItem item : countryCodes) {
            // For example, name "Chile" with code 56 shows as "Chile (+56)".
            labels.add(item.countryName + " (+" + item.countryCode + ")");
        }
        ListView listView = view.findViewById(R.id.countryCodeListView);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Depends on the labels and items sharing positions.
                onSelect(countryCodes.get(position));
            }
        });
        // A subclass layout may lack this view; initCloseButton only wires it when it is found.
        closeButton = view.findViewById(R.id.btnCancel);
        initCloseButton();
        return view;
    }

    protected void initCloseButton() {
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v == closeButton) {
            onClickClose();
        }
    }

    protected void onClickClose() {
        onKeyboardClosed();
        finishFragment(true);
    }

    protected void onKeyboardClosed() {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
    }

    private void onSelect(CountryCodeItem item) {
        // Copying the arguments means the result carries "supportCountryCodes" and "supportSip"
        // back to the caller alongside "countryCode".
        Bundle result = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        result.putSerializable("countryCode", item);
        // Finishing follows either path; when there is no activity, the result is dropped.
        if (getShowsDialog()) {
            onFragmentResult(result);
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
            }
        }
        finishFragment(true);
    }
}

/*
 * Holds a scan screen fragment whose whole view is a single TextView showing the title passed in
 * its arguments.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class QrCodeScanner {
    /** Scan screen opened through SimpleActivity; shows the "ARG_TITLE_TEXT" argument. */
    public static class ScanFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            Bundle args = getArguments();
            // With no arguments, or without the key, the text is null and the view shows nothing.
            view.setText(args == null ? null : args.getString("ARG_TITLE_TEXT"));
            return view;
        }
    }
}

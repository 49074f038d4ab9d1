package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Plain dialog pieces: a padding-free dialog sized to a share of the tablet window, and a list of
 * strings (or the no-data text when there are none).
 */
public class AlertDialogHelper {
    public static Dialog createDialog(Context context, float scale) {
        // The same scale is used for width and height; 0.5 gives half of each.
        return DialogFactory.createSizedDialog(context, scale, scale);
    }

    public static View createListView(Context context, List<String> items, String noDataText) {
        // Null and empty are treated the same: only the no-data text is shown.
        if (items == null || items.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText(noDataText);
            return empty;
        }
        ListView listView = new ListView(context);
        // Each string is one row of the platform's one-line list item.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        return listView;
    }

    public static void show(android.app.Activity activity, String title, String msg) {
        new CustomAlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(us.zoom.videomeetings.R.string.zm_btn_ok, null).create().show();
    }

    /** A message from string resources with an OK button; a title of 0 shows none. */
    public static void showMessage(@Nullable android.app.Activity activity, int titleRes, int msgRes) {
        // A null activity shows nothing, with no error.
        if (activity == null) {
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity).setMessage(msgRes)
                .setPositiveButton(us.zoom.videomeetings.R.string.zm_btn_ok, null);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.create().show();
    }
}

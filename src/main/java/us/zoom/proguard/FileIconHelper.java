/*
 * Maps file extensions, MIME types and paths to file-type drawable resource ids, and shows a
 * dialog listing the apps that can pick an image. All three icon lookups end in
 * getIconForExtension, which normalizes the extension and reads the static iconMap, falling back
 * to the unknown icon. The chooser flow starts in showAppChooser, which queries the matching
 * activities, wraps each one in an AppChooserItem and lists them through AppChooserAdapter in a
 * CustomAlertDialog. A tap calls openWithApp, which starts an image-pick intent aimed at the
 * chosen app and waits for a result. When a fragment is given, the pick is started through it
 * rather than through the activity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class FileIconHelper {

    // Lower-case file extensions (with leading dot) mapped to file-type icons.
    private static final HashMap<String, Integer> iconMap = new HashMap<String, Integer>();

    static {
        // Entries are added once at class load and never changed later in the shown code; a later
        // put for the same key replaces the earlier value.
        iconMap.put(".apk", R.drawable.zm_ic_filetype_unknown);
        iconMap.put(".c", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".conf", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".cpp", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".cxx", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".php", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".perl", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".py", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".vbs", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".h", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".java", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".s", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".S", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".log", R.drawable.zm_ic_filetype_log);
        iconMap.put(".prop", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".rc", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".xml", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".sh", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".bat", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".cmd", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".txt", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".js", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".lrc", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".ini", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".inf", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".properties", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".htm", R.drawable.zm_ic_filetype_html);
        iconMap.put(".html", R.drawable.zm_ic_filetype_html);
        iconMap.put(".ics", R.drawable.zm_ic_filetype_txt);
        iconMap.put(".bmp", R.drawable.zm_ic_filetype_image);
        iconMap.put(".bmp", R.drawable.zm_ic_filetype_image);
        iconMap.put(".gif", R.drawable.zm_ic_filetype_image);
        iconMap.put(".jpeg", R.drawable.zm_ic_filetype_image);
        iconMap.put(".jpg", R.drawable.zm_ic_filetype_image);
        iconMap.put(".png", R.drawable.zm_ic_filetype_image);
        iconMap.put(".3gp", R.drawable.zm_ic_filetype_video);
        iconMap.put(".asf", R.drawable.zm_ic_filetype_video);
        iconMap.put(".avi", R.drawable.zm_ic_filetype_video);
        iconMap.put(".m4u", R.drawable.zm_ic_filetype_video);
        iconMap.put(".m4v", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mov", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mp4", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mpe", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mpeg", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mpg", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mpg4", R.drawable.zm_ic_filetype_video);
        iconMap.put(".wmv", R.drawable.zm_ic_filetype_video);
        iconMap.put(".rmvb", R.drawable.zm_ic_filetype_video);
        iconMap.put(".mkv", R.drawable.zm_ic_filetype_video);
        iconMap.put(".flv", R.drawable.zm_ic_filetype_video);
        iconMap.put(".m3u", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".m4a", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".m4b", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".m4p", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".mp2", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".mp3", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".mpga", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".ogg", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".wav", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".wma", R.drawable.zm_ic_filetype_audio);
        iconMap.put(".doc", R.drawable.zm_ic_filetype_doc);
        iconMap.put(".docx", R.drawable.zm_ic_filetype_doc);
        iconMap.put(".xls", R.drawable.zm_ic_filetype_xls);
        iconMap.put(".xlsx", R.drawable.zm_ic_filetype_xls);
        iconMap.put(".msg", R.drawable.zm_ic_filetype_unknown);
        iconMap.put(".pdf", R.drawable.zm_ic_filetype_pdf);
        iconMap.put(".pps", R.drawable.zm_ic_filetype_ppt);
        iconMap.put(".ppt", R.drawable.zm_ic_filetype_ppt);
        iconMap.put(".pptx", R.drawable.zm_ic_filetype_ppt);
        iconMap.put(".rtf", R.drawable.zm_ic_filetype_doc);
        iconMap.put(".wps", R.drawable.zm_ic_filetype_doc);
        iconMap.put(".epub", R.drawable.zm_ic_filetype_epud);
        iconMap.put(".odp", R.drawable.zm_ic_filetype_ppt);
        iconMap.put(".ods", R.drawable.zm_ic_filetype_xls);
        iconMap.put(".odt", R.drawable.zm_ic_filetype_doc);
        iconMap.put(".one", R.drawable.zm_ic_filetype_onenote);
        iconMap.put(".gslides", R.drawable.zm_ic_filetype_gslides);
        iconMap.put(".gsheet", R.drawable.zm_ic_filetype_gsheet);
        iconMap.put(".gdoc", R.drawable.zm_ic_filetype_gdoc);
        iconMap.put(".boxnote", R.drawable.zm_ic_filetype_box_note);
        iconMap.put(".gtar", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".gz", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".jar", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".tar", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".tgz", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".z", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".zip", R.drawable.zm_ic_filetype_zip);
        iconMap.put(".rar", R.drawable.zm_ic_filetype_zip);
    }

    /**
     * Returns the same drawable that iconMap assigns to ".one", for callers that need it without
     * going through an extension.
     */
    public static int getOneNoteIcon() {
        return R.drawable.zm_ic_filetype_onenote;
    }

    /**
     * Accepts the extension with or without a leading dot and in any letter case; null or empty
     * input, or an extension absent from iconMap, gives the unknown icon. For example, "PDF"
     * becomes "pdf" and then ".pdf", which maps to the pdf icon, while "xyz" becomes ".xyz" and
     * falls back to unknown.
     */
    public static int getIconForExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return R.drawable.zm_ic_filetype_unknown;
        }
        String lowExt = extension.toLowerCase(Locale.US);
        // charAt(0) cannot fail here because empty input already returned above.
        if (lowExt.charAt(0) != '.') {
            lowExt = StringUtils.concat(".", lowExt);
        }
        Integer res = iconMap.get(lowExt);
        return res == null ? R.drawable.zm_ic_filetype_unknown : res.intValue();
    }

    /**
     * Activity overload; the later pick is started from this activity, so its result comes back to
     * it.
     */
    public static boolean showAppChooser(Activity activity, int title, int requestCode) {
        return showAppChooser(null, activity, title, requestCode);
    }

    /**
     * Fragment overload; the fragment's host activity shows the dialog, and the pick is started
     * through the fragment so that the result comes back to it.
     */
    public static boolean showAppChooser(Fragment fragment,int title, int requestCode) {
        return showAppChooser(fragment, null, title, requestCode);
    }

    /**
     * Returns false and shows nothing when no host is given, when the host is not a
     * FragmentActivity (this includes a detached fragment whose getActivity() is null), or when
     * the query returns null. Otherwise it shows the dialog and returns true, even if the list of
     * apps is empty.
     */
    private static boolean showAppChooser(final Fragment fragment, Activity activity, int title, final int requestCode) {
        if (activity == null && fragment == null) {
            return false;
        }
        if (activity == null) {
            activity = fragment.getActivity();
        }
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }

        final FragmentActivity targetActivity = (FragmentActivity) activity;
        // Rows keep the order of this query result, and the dialog's click position maps back into
        // this list through the adapter.
        List<ResolveInfo> apps = ZmIntentUtils.queryImageChooserActivities(targetActivity);
        if (apps == null) {
            return false;
        }

        List<AppChooserItem> listItems = new ArrayList<AppChooserItem>();
        for(ResolveInfo resolveInfo : apps) {
            AppChooserItem item = new AppChooserItem(resolveInfo);
            listItems.add(item);
        }

        final AppChooserAdapter adapter = new AppChooserAdapter(targetActivity, listItems);

        // A zero title id selects the default image-selection title.
        if (title == 0) {
            title = R.string.zm_select_a_image;
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(targetActivity);
        final Dialog dlg = builder.setTitle(title)
                                  .setListAdapter(adapter, new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(final DialogInterface dialog, int which) {
                                          // getItem returns null for an out-of-range position, and
                                          // openWithApp then starts the pick intent without naming
                                          // a target app.
                                          AppChooserItem item = (AppChooserItem)adapter.getItem(which);
                                          openWithApp(targetActivity, fragment, item, requestCode);
                                      }
                                  }).create();
        // Touching outside the dialog dismisses it without starting any app.
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        return true;
    }

    /**
     * Holds one resolved activity for a list row. If info is null, the row gets no icon or label,
     * and a tap starts an untargeted pick intent.
     */
    static class AppChooserItem {
        public ResolveInfo info = null;

        public AppChooserItem(ResolveInfo reslvInfo) {
            info = reslvInfo;
        }
    }

    /**
     * Lists the chooser apps with their icon and label.
     */
    static class AppChooserAdapter extends BaseAdapter {
        /**
         * activity is used to inflate rows and to resolve icons and labels; items is the caller's
         * list, stored without copying.
         */
        private FragmentActivity activity;
        private List<AppChooserItem> items;

        public AppChooserAdapter(FragmentActivity activity, List<AppChooserItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // The bounds check lets callers such as the dialog click handler pass any position and
            // get null back instead of an IndexOutOfBoundsException.
            if (position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each id is its row position, so ids stay stable only while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            // A recycled row is reused as it is; only a new row inflates the item layout.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.zm_app_item, null);
            }

            ImageView imgIcon = (ImageView)convertView.findViewById(R.id.imgIcon);
            TextView txtLabel = (TextView)convertView.findViewById(R.id.txtLabel);

            // The icon and label are set only for an item with a non-null ResolveInfo, and the
            // icon is made visible again each time it is set.
            if (item instanceof AppChooserItem) {
                AppChooserItem appItem = (AppChooserItem)item;
                if (appItem.info != null) {
                    imgIcon.setVisibility(View.VISIBLE);
                    imgIcon.setImageDrawable(ZmMimeTypeUtils.getActivityIcon(activity, appItem.info));
                    txtLabel.setText(ZmMimeTypeUtils.getActivityLabel(activity, appItem.info));
                }
            }

            return convertView;
        }
    }

    /**
     * Converts the MIME type to an extension through ZmMimeTypeUtils and reuses the extension
     * lookup, so a conversion that yields null or an empty string gives the unknown icon.
     */
    public static int getIconForMimeType(String mimetype) {
        if (TextUtils.isEmpty(mimetype)) {
            return R.drawable.zm_ic_filetype_unknown;
        }

        String ext = ZmMimeTypeUtils.getExtensionFromMimeType(mimetype);
        return getIconForExtension(ext);
    }

    /**
     * Builds the image-pick intent and, when the item carries activity info, sets an explicit
     * component so that only the chosen app handles it; otherwise the intent stays implicit.
     */
    private static void openWithApp(Activity activity, Fragment fragment, AppChooserItem appItem, int requestCode) {
        Intent intent = ZmIntentUtils.createImagePickIntent();
        if (appItem != null && appItem.info != null && appItem.info.activityInfo != null) {
            ActivityInfo activityInfo = appItem.info.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }

        try {
            // The fragment takes precedence so the result is routed to it; with neither a fragment
            // nor an activity, nothing is started.
            if (fragment != null) {
                ActivityStarter.startFragmentForResultSafely(fragment, intent, requestCode);
            } else if (activity != null) {
                ActivityStarter.startActivityForResultSafely(activity, intent, requestCode);
            }
        } catch(Exception e) {
        }
    }

    /**
     * Takes the extension from the path through FileUtils2 and passes it to getIconForExtension,
     * which accepts it with or without a dot; a null path gives the unknown icon directly.
     */
    public static int getIconForPath(final String imagePath) {
        if (imagePath == null) {
            return R.drawable.zm_ic_filetype_unknown;
        }

        String ext = FileUtils2.getFileExtension(imagePath);
        return getIconForExtension(ext);
    }
}

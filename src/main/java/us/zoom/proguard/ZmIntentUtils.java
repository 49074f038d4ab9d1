/*
 * Static helpers that build, test and launch Android intents and pending intents for browsing,
 * dialing, settings screens, image picking, screen capture and broadcasts. Capability checks such
 * as hasActivityFor, canCaptureImage and hasThirdPartyActivity rest on queryActivities, which
 * keeps only default-category matches and returns an empty list instead of throwing.
 * queryAllActivities and queryBrowsableActivities widen matching to MATCH_ALL on Android M and
 * later. openUrl normalizes the URL's scheme and either launches it directly or builds a chooser
 * of browsable handlers through generateCustomChooserIntent. Several launchers catch start
 * failures and log or drop them, while the broadcast helpers pass failures to ErrorReporter.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

@SuppressLint("StartActivity")
public class ZmIntentUtils {
    private static final String LOG_TAG = "ZmIntentUtils";

    @SuppressLint("GetActivityOrBroadcast")
    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent,
                                                         int flags) {
        // On Android S and later, FLAG_IMMUTABLE is OR-ed into the caller's flags so holders of
        // the PendingIntent cannot alter the wrapped intent. For example, FLAG_UPDATE_CURRENT
        // becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Earlier versions get the flags unchanged.
        return PendingIntent.getActivity(context, requestCode, intent,
                ZmOsUtils.isAtLeastS() ? flags | PendingIntent.FLAG_IMMUTABLE : flags);
    }

    @NonNull
    public static Intent createImagePickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        return intent;
    }


    /**
     * Handlers come from queryBrowsableActivities, which probes with a bare https Uri rather than
     * with data. Each handler gets its own explicit intent: prototype is cloned, pinned to that
     * handler's package and class, and given data. Packages in filterPackages are skipped. Returns
     * null when no handler is left.
     */
    @Nullable
    private static Intent generateCustomChooserIntent(@NonNull Context context, @NonNull Intent prototype,
                                                      @Nullable List<String> filterPackages, @Nullable Uri data) {
        final List<Intent> targetedShareIntents = new ArrayList<Intent>();
        final List<ResolveInfo> resInfo = queryBrowsableActivities(context);
        if (!resInfo.isEmpty()) {
            ResolveInfo ri = null;
            for (int i = 0; i < resInfo.size(); i++) {
                ri = resInfo.get(i);

                if (ri == null || ri.activityInfo == null) {
                    continue;
                }

                ZMLog.i(LOG_TAG, "generateCustomChooserIntent, resolveInfo: " + ri);

                String packageName = ri.activityInfo.packageName;

                if (filterPackages != null && filterPackages.contains(packageName)) {
                    continue;
                }

                // Cloning per target keeps prototype's action, category and flags, while each copy
                // gets its own package and class.
                Intent target = (Intent) prototype.clone();
                target.setPackage(packageName);
                target.setClassName(packageName, ri.activityInfo.name);
                // This replaces whatever data prototype carried, so every target opens the same
                // Uri.
                target.setData(data);
                targetedShareIntents.add(target);
            }
            if (!targetedShareIntents.isEmpty()) {
                // The last target becomes the chooser's main intent and the rest become
                // EXTRA_INITIAL_INTENTS. With handlers A, B and C, the chooser wraps C and lists A
                // and B first.
                final Intent chooserIntent = Intent.createChooser(
                        targetedShareIntents.remove(targetedShareIntents.size() - 1), null);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[] {}));
                return chooserIntent;
            }
        }
        return null;
    }

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context, @Nullable String packageName) {
        // Empty or null names return null without asking PackageManager, as do platforms older
        // than FROYO.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO || StringUtils.isEmptyOrNull(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();

        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yields null rather than an exception.
            return null;
        }
    }

    public static void dialPhoneNumber(@Nullable Activity activity, @NonNull String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent;
        // The manufacturer is null-checked and lower-cased before the substring test. On matching
        // devices only '#' and ',' are percent-encoded, so '*123#' becomes '*123%23' while other
        // characters stay as written.
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("moto")) {
            phoneNumber = phoneNumber.replaceAll("#", URLEncoder.encode("#")).replaceAll(",", URLEncoder.encode(","));
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        } else {
            // On other devices the whole number is URL-encoded in one pass and then appended to
            // the tel: scheme.
            intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse(StringBuilderHelper.createStringBuilder("tel:").append(URLEncoder.encode(phoneNumber)).toString()));
        }
        try {
            // ACTION_CALL places the call directly rather than opening the dialer; any exception
            // from starting it is logged and not rethrown.
            ActivityStarter.startActivityIfPossible(activity, intent);
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, null);
        }
    }

    public static void sendBroadcastWithPermission(@NonNull Context context, @NonNull Intent intent, String permission) {
        try {
            context.sendBroadcast(intent, permission);
        } catch (Exception e) {
            // A failed send is rethrown as a runtime exception through ErrorReporter, not
            // swallowed.
            ErrorReporter.rethrowAsRuntime(e);
        }
    }

    public static boolean canPickImage(@NonNull Context context) {
        return hasActivityFor(context, createImagePickIntent());
    }

    public static boolean hasActivityFor(@Nullable Context context, @Nullable Intent intent) {
        // A null context or intent answers false; otherwise the answer is true when at least one
        // default-category activity matches.
        if (context == null || intent == null) {
            return false;
        }

        List<ResolveInfo> activities = queryActivities(context, intent);
        return activities != null && activities.size() > 0;
    }

    public static boolean canResolveUri(@NonNull Context context, @NonNull Uri uri) {
        // True when some activity can handle a VIEW of this uri, as judged by the package
        // manager's resolution.
        return new Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean openUrl(@NonNull Context context, @NonNull String url, boolean showChooser) {
        // Guards null and empty input even though the parameters are marked @NonNull.
        if (url == null || url.length() == 0 || context == null) {
            return false;
        }

        try {

            Uri urluri = Uri.parse(url);
            String scheme = urluri.getScheme();

            if (StringUtils.isEmptyOrNull(scheme)) {
                // https is used by default
                scheme = "https://";
                url = scheme + url;
            } else {
                int end = scheme.length();
                url = scheme.toLowerCase() + url.substring(end);
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            // NEW_TASK lets the launch work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            if (!showChooser) {
                intent.setData(uri);
                ActivityStarter.startActivityForeground2(context, intent);
            } else {
                // In chooser mode the prototype carries only the scheme as data;
                // generateCustomChooserIntent then gives each pinned target the full uri.
                intent.setData(Uri.parse(scheme));

                Intent chooser = generateCustomChooserIntent(context, intent, null, uri);
                if (chooser == null) {
                    // False when no browsable handler exists, in which case nothing is launched.
                    return false;
                }
                ActivityStarter.startActivityForeground2(context, chooser);
            }
        } catch (Exception e) {
            // Parse and launch failures are logged with the normalized url and reported as false.
            ZMLog.w(LOG_TAG, "cannot open URL url=%s", url);
            return false;
        }
        return true;
    }

    @SuppressLint("GetActivityOrBroadcast")
    public static PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent,
                                                          int flag) {
        // Applies the same FLAG_IMMUTABLE rule as getActivityPendingIntent, on S and later, to
        // broadcast pending intents.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                ZmOsUtils.isAtLeastS() ? flag | PendingIntent.FLAG_IMMUTABLE : flag);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestIgnoreBatteryOptimization() {
        // The battery optimization APIs need Android M; earlier versions return without doing
        // anything.
        if (ZmOsUtils.isAtLeastM()) {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                // report empty pointer
                ErrorReporter.reportNullPointer("requestIgnoreBatteryOptimization");
                return;
            }
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                try {
                    Intent intent = new Intent();
                    // If the app is already exempt, this opens the general optimization list.
                    // Otherwise it asks the user to exempt this package, which needs the package
                    // Uri as data.
                    if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    } else {
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                    }
                    // NEW_TASK is needed because the launch uses the application context; any
                    // failure to start is caught and dropped, so callers get no signal.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityStarter.startActivityForegroundCompat(context, intent);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void openAppDetailsSettings(@NonNull Context context, @NonNull String packageName) {
        // The package: Uri selects which app's details page Settings opens; launch exceptions
        // reach the caller.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        ActivityStarter.startActivityForeground2(context, intent);
    }

    public static boolean canOpenMarket(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details"));
        List<ResolveInfo> result = queryAllActivities(context, intent);
        return result.size() > 0;
    }

    public static boolean hasThirdPartyActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        List<ResolveInfo> activities = queryActivities(context, intent);
        if (activities != null && activities.size() > 0) {
            int count = 0;
            for (ResolveInfo info : activities) {
                // Counts matching activities from other packages and returns true when the count
                // is above zero, so a list holding only this app's own activities gives false.
                if (!TextUtils.equals(info.activityInfo.packageName, context.getApplicationContext().getPackageName())) {
                    count++;
                }
            }
            return count > 0;
        }
        return false;
    }

    public static List<ResolveInfo> queryActivities(Context context, Intent intent) {
        if (context == null || intent == null) {
            // Null arguments give null, whereas every other path returns a list.
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = null;
        try {
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
            // implicit startActivity would reach.
            list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, "queryActivitiesForIntent");
        }
        // Exceptions and null results both become an empty list, so non-null arguments always
        // produce a non-null list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static boolean canCaptureImage(@NonNull Context context) {
        // Probes for any activity that handles ACTION_IMAGE_CAPTURE.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> activities = queryActivities(context, intent);
        return activities != null && activities.size() > 0;
    }

    public static boolean openUrlDefault(@NonNull Context context, @NonNull String url) {
        // Opens the normalized URL directly, never through a chooser.
        return openUrl(context, url, false);
    }

    public static List<ResolveInfo> queryAllActivities(Context context, Intent intent) {
        // Unlike queryActivities, this method does not null-check context or intent.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = null;
        try {
            if (ZmOsUtils.isAtLeastM()) {
                // MATCH_ALL, used from M on, also lists activities that MATCH_DEFAULT_ONLY would
                // filter out.
                list = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            } else {
                list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            }
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, "queryActivitiesForIntent");
        }
        if (list == null) {
            ZMLog.d(LOG_TAG, "queryAllActivitiesForIntent list is null");
            list = new ArrayList<>();
        }
        // The package of each match is logged at debug level before the list is returned.
        for (ResolveInfo resolveInfo : list) {
            ZMLog.d(LOG_TAG, "queryAllActivitiesForIntent packageName:%s", resolveInfo.activityInfo.packageName);
        }
        return list;
    }

    public static void openLink(Context context, String link) {
        // A null context or an empty link is ignored silently.
        if (context == null || StringUtils.isEmptyOrNull(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        Intent intent;
        // Unlike openUrl, this adds no NEW_TASK flag and uses the link exactly as given, without
        // scheme normalization; launch exceptions are swallowed.
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            ActivityStarter.startActivityForegroundCompat(context, intent);
        } catch (Exception e) {
            // do nothing if exception
        }
    }

    public static boolean canCaptureScreen(@NonNull Context context) {
        // Screen capture needs MediaProjection, which exists only from Android L.
        if (!ZmOsUtils.isAtLeastL()) {
            return false;
        }

        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent screenshotIntent = null;
        if (mediaProjectionManager != null) {
            screenshotIntent = mediaProjectionManager.createScreenCaptureIntent();
        }

        // False when the projection service is absent or nothing handles its capture intent.
        if (screenshotIntent == null || !hasActivityFor(context, screenshotIntent)) {
            return false;
        }

        // Below N the overlay check is skipped; from N on, an overlay permission already granted
        // is enough.
        if (!ZmOsUtils.isAtLeastN() || Settings.canDrawOverlays(context)) {
            return true;
        }

        // Otherwise true only if the overlay permission screen for this package can be opened, so
        // the user could still grant it.
        Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                StringBuilderHelper.createStringBuilder("package:").append(AppUtils.getPackageName(context)).toString()));
        return hasActivityFor(context, overlay);
    }

    public static void openLocationSettings(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK allows a non-activity context; unlike openUrl and openLink, launch exceptions
        // are not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStarter.startActivityForeground2(context, intent);
    }

    public static void sendBroadcastSafely(@NonNull Context context, @NonNull Intent intent) {
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Any exception goes to ErrorReporter.rethrowAsRuntime, as in
            // sendBroadcastWithPermission, but no receiver permission is required.
            ErrorReporter.rethrowAsRuntime(e);
        }
    }

    @Nullable
    public static List<ResolveInfo> queryImageChooserActivities(Context context) {
        if (context == null) {
            // Null only for a null context; otherwise the list of image GET_CONTENT handlers,
            // which may be empty.
            return null;
        }
        Intent intent = createImagePickIntent();
        return queryActivities(context, intent);
    }

    @NonNull
    public static List<ResolveInfo> queryBrowsableActivities(@NonNull Context applicationContext) {
        PackageManager packageManager = applicationContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://"));
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                ZmOsUtils.isAtLeastM() ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY);
        // A null result becomes an empty list to honour @NonNull; exceptions from
        // queryIntentActivities are not caught here, unlike in queryActivities.
        if (resolveInfos == null) {
            resolveInfos = new ArrayList<>();
        }
        return resolveInfos;
    }
}

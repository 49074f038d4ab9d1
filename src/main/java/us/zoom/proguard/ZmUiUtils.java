/*
 * Static Android UI helpers: unit conversion between px, dp and sp, screen and display
 * measurement, orientation and device-class checks, dialog and window sizing, click throttling,
 * proximity sensing and URL opening. Most methods are independent and read the Configuration,
 * DisplayMetrics or WindowManager of the context they are given; a few use the application context
 * from ZmBaseApplication instead. The only shared mutable state is the static proximity wake lock.
 * startProximityScreenOffWakeLock creates it and stopProximityScreenOffWakeLock releases and
 * clears it, and both are synchronized on the class so they cannot interleave. Click throttling
 * keeps its state per view instead, either as a timestamp in a view tag or as a delayed message
 * that makes the view clickable again.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

@SuppressLint("StartActivity")
public class ZmUiUtils {
    private static final String TAG = "ZmUIUtils";
    /**
     * Margin in dp that getDefaultMargin converts to pixels.
     */
    private static final float DEFAULT_DP = 5f;
    /**
     * Shared 500 ms window, used both by isRapidClick and as the time blockClickTemporarily keeps
     * a view unclickable.
     */
    private static final long CLICK_INTERVAL_MS = 500L;

    /**
     * Suffix that appendAtAll adds to a non-empty message.
     */
    public static final String ATALL_SUFFIX = ".atall";
    /**
     * Set by startProximityScreenOffWakeLock and nulled by stopProximityScreenOffWakeLock; null
     * when no lock has been created or after a release. The start and stop methods touch it under
     * the class lock, while isProximityWakeLockHeld reads it without locking.
     */
    private static PowerManager.WakeLock proximityWakeLock;

    /**
     * Reads the current resource configuration, so ORIENTATION_LANDSCAPE and ORIENTATION_UNDEFINED
     * both give false.
     */
    public static boolean isPortrait(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Returns true only when the configuration class has a static SEM_DESKTOP_MODE_ENABLED
     * constant and an instance field semDesktopModeEnabled, and this configuration's field equals
     * that constant. On configurations without these fields the lookup throws
     * NoSuchFieldException, which is caught, and the method returns false.
     */
    public static boolean isSamsungDesktopMode(Context context) {
        // The cheap device-model check runs first, so the reflection below only runs on devices
        // that DeviceModelUtils matches.
        if (!DeviceModelUtils.isSamsungDevice()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        if (config == null) {
            return false;
        }
        // The desktop mode flags are not public API, so they are read by reflection
        try {
            Field SEMDesktopModeEnabledField = config.getClass().getField("SEM_DESKTOP_MODE_ENABLED");
            // For a static field the object passed to getInt is ignored, so this reads the
            // constant; the next lookup reads this configuration instance's current state.
            int SEM_DESKTOP_MODE_ENABLED = SEMDesktopModeEnabledField.getInt(config.getClass());
            Field field = config.getClass().getField("semDesktopModeEnabled");
            int state = field.getInt(config);
            if (SEM_DESKTOP_MODE_ENABLED == state) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Whether the keyguard is currently locked.
     */

    public static boolean isKeyguardLocked(Context context) {
        // A missing KeyguardManager is treated as unlocked.
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return myKM != null && myKM.isKeyguardLocked();
    }



    /**
     * Whether the screen size class is xlarge.
     */

    public static boolean isXLargeScreen(Context context) {
        // Masks screenLayout down to its size bits; the SCREENLAYOUT_SIZE_* values grow with the
        // size class, so >= XLARGE accepts XLARGE and any higher value.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }





    /**
     * turn on the proximity screen off wake lock. If the wakelock
     * already held, no turn on again.
     */

    public static synchronized void startProximityScreenOffWakeLock(Context context) {
        // Each call logs, even when it returns at once because the lock is already held.
        ZMLog.i(TAG, "[startProximityScreenOffWakeLock]");
        // A lock that is already held is kept as it is, so repeated calls do not stack
        // acquisitions and one stop call is enough.
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            return;
        }

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if(powerManager == null) return;

            // A new lock replaces any stored lock that is no longer held. The tag is the class
            // name plus a suffix, and acquire() without a timeout keeps the lock until
            // stopProximityScreenOffWakeLock releases it.
            proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, ZmUiUtils.class.getName()+":proximitiy");
            if (proximityWakeLock != null) {
                proximityWakeLock.acquire();
            }
        } catch (Exception e) {
            // If newWakeLock throws, the field keeps its previous value; if acquire throws, the
            // field holds the new lock, which is not held.
            ZMLog.w(TAG, e, "startProximityScreenOffWakeLock failure");
        }
    }


    /**
     * Divides by display density; a null context returns the input unchanged, as if the density
     * were 1. Example: 300 px at density 2.0 gives 150.0 dp.
     */
    public static float pxToDp(Context context, int px) {
        if (context == null) {
            return px;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * Uses the application context's display metrics rather than a caller's. Adding 0.5 before
     * truncation rounds positive values to the nearest pixel, e.g. 5 dp at density 2.75 is 13.75 +
     * 0.5 = 14.25, giving 14 px. Without an application context the dp value is truncated and
     * returned as pixels.
     */
    public static int dpToPx(float dp) {
        Context ctx = ZmBaseApplication.getAppContext();
        if (ctx == null) {
            return (int) dp;
        }
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * @param irgb 0xRRGGBB
     * @return 0xRRGGBB
     */
    public static int invertColor(int irgb) {
        // Pulls out red, green and blue as 0–255 values.
        int ir = (irgb & 0xFF0000) >> 16;
        int ig = (irgb & 0x00FF00) >> 8;
        int ib = (irgb & 0x0000FF);
        int or = 0xFF - ir;
        int og = 0xFF - ig;
        int ob = 0xFF - ib;
        // Keeps the alpha byte and replaces each channel c with 255 - c; e.g. 0x80123456 becomes
        // 0x80EDCBA9.
        return (irgb & 0xFF000000) | (or << 16) | (og << 8) | ob;
    }


    /**
     * Returns the raw Configuration.orientation constant, which isLandscapeMode compares against.
     */
    public static int getOrientation(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation;
    }


    /**
     * Unwraps ContextWrapper layers, such as the theme wrapper a dialog puts around its context,
     * until an Activity appears. Returns null for a null dialog or when the chain ends at a
     * non-Activity context such as the application.
     */
    public static Activity getActivity(Dialog dialog) {
        if (dialog == null) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds a dialog with zero padding on every side, then makes its window a centered, dimmed
     * square through adjustWindowForTablet. percent is the fraction of the smallest screen width
     * in dp.
     */
    public static Dialog createTabletDialog(Context context, float percent) {
        Dialog dialog = new DialogHelper.DialogBuilder(context)
                .setPaddingLeft(0)
                .setPaddingTop(0)
                .setPaddingRight(0)
                .setPaddingBottom(0)
                .create();
        adjustWindowForTablet(dialog.getWindow(), context, percent);
        return dialog;
    }

    /**
     * Returns the fragment's view lifecycle owner, or the fragment itself when it has no view.
     * Returns null if the view lifecycle owner cannot be obtained.
     */

    public static LifecycleOwner getViewLifecycleOwner(Fragment fragment) {
        try {
            // Falling back to the fragment gives callers an owner before the view exists or after
            // it is gone, but that owner's lifecycle is the fragment's, which lasts longer than
            // the view's.
            if (fragment.getView() == null) {
                ZMLog.d(TAG, "the fragment of %s has no view", fragment.getClass().getName());
                return fragment;
            }
            return fragment.getViewLifecycleOwner();
        } catch (IllegalStateException ex) {
            // The exception is reported and not rethrown, so callers must handle a null result.
            ErrorReporter.reportRuntimeException(ex);
            return null;
        }
    }

    /**
     * Append the mention suffix
     */
    public static String appendAtAll(String message) {
        // Null or empty input gives an empty string rather than the bare suffix.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        return StringUtils.append(message, ATALL_SUFFIX);
    }

    /**
     * Forwards an http or https link to the first app other than this one that can view it, so the
     * link is not handled here. Any other scheme returns without doing anything.
     */
    public static void openAppLinkUrl(Activity activity, Uri uri) {
        String scheme = uri.getScheme();
        ZMLog.d(TAG, "openAppLinkUrl, uri==" + uri + " scheme==" + scheme);
        String zoomPackageName = "https";
        if (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http")) {
            // This app's own package name, used below to skip its own handlers.
            zoomPackageName = activity.getPackageName();
            ZMLog.d(TAG, StringUtils.append("openAppLinkUrl, zoomPackageName==", zoomPackageName));
        } else {
            return;
        }

        List<ResolveInfo> list = ZmIntentUtils.queryAllActivities(activity, new Intent(Intent.ACTION_VIEW, uri));
        // Only the first handler from another package is launched; if every handler belongs to
        // this package, or there are none, nothing starts.
        for (ResolveInfo resolveInfo : list) {
            String pkgName = resolveInfo.activityInfo.packageName;
            if (!pkgName.equals(zoomPackageName)) {
                ZMLog.d(TAG, StringUtils.append("openAppLinkUrl, pkgName==", pkgName));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the target open in its own task, and the explicit package limits
                // resolution to that app, so no chooser appears.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setPackage(pkgName);
                try {
                    // Start failures are caught and dropped, and the loop still stops after this
                    // first foreign handler.
                    ActivityStarter.startActivityIfPossible(activity, intent);
                } catch (Exception e) {

                }
                break;
            }
        }
    }

    /**
     * Docks the dialog at the bottom center with its height wrapping the content. Landscape gets
     * half the screen width and portrait the full width; e.g. a 2400 px wide landscape screen
     * gives a 1200 px wide window.
     */
    public static void adjustDialogWindow(Dialog dialog, boolean isLandscape) {
        if (dialog == null) {
            return;
        }
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // ADJUST_RESIZE lets the soft keyboard shrink the window, so content docked at the
            // bottom stays above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Context context = dialog.getContext();
            if (context == null) {
                return;
            }
            int width = ZmUiUtils.getScreenWidth(context);

            int marginLeft = width / 2;
            width = isLandscape ? marginLeft : WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.width = width;
            window.setAttributes(params);
        } catch (Exception e) {
            ZMLog.e("ZmUIUtils", ErrorMessageBuilder.appendException("onStart: e ", e));
        }
    }

    /**
     * Requests two asynchronous scans, one of the external storage root path and one of the given
     * file. The completion listener does nothing, so callers learn nothing about the result.
     */
    public static void scanFileForMedia(Context context, final File file) {
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null, null);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Register Proximity sensor listener, this is used to monitor proximity status.
     *
     * @param proximityListener The listener will be called while proximity sensor result changed.
     */

    public static void registerProximityListener(SensorEventListener proximityListener) {
        // Uses the application context and the default proximity sensor at SENSOR_DELAY_NORMAL. If
        // the context, the sensor service or the sensor is missing, the method returns quietly, so
        // callers get no events and no error. Pair it with unregisterProximityListener using the
        // same listener.
        try {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }

            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if(sensorManager == null) return;

            Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor == null) {
                return;
            }

            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "startMonitorProximity exception");
        }
    }

    public static void applyTopInsetMargin(View view) {
        // Posting defers the work until the view has been laid out, when the root insets and the
        // view's window position are known.
        view.post(new Runnable() {
            @Override public void run() {
                // Only a view whose context is itself an Activity is handled; a wrapped context
                // leaves the view unchanged.
                if(!(view.getContext() instanceof Activity)) {
                    return;
                }
                WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(((Activity)view.getContext()).getWindow().getDecorView());
                if(windowInsets != null) {
                    // Only the display cutout's safe insets are used; without a cutout this is
                    // null and nothing changes.
                    DisplayCutoutCompat systemBars = windowInsets.getDisplayCutout();
                    if (systemBars != null) {
                        ZMLog.i(TAG, "left:%d,top:%d,right:%d,bottom:%d", systemBars.getSafeInsetLeft(), systemBars.getSafeInsetTop(), systemBars.getSafeInsetRight(), systemBars.getSafeInsetBottom());

                        int location[] = new int[2];
                        view.getLocationInWindow(location);
                        ZMLog.i(TAG, "location.x:%d,y:%d", location[0], location[1]);
                        // Only a view whose top lies inside the top safe inset is moved, and its
                        // top margin becomes the inset plus its current y; e.g. an inset of 80 and
                        // a y of 30 give a margin of 110.
                        if (location[1] < systemBars.getSafeInsetTop()) {
                            // Views whose layout params carry no margins are left untouched.
                            if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                layoutParams.topMargin = systemBars.getSafeInsetTop() + location[1];
                                view.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * radius is in pixels. The outline uses the view's size at the moment the outline is built,
     * and clipToOutline clips the view's drawing to that rounded shape.
     */
    public static void setRoundCorners(View view, int radius){
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Rebuilds the outline now instead of waiting for the next size change.
        view.invalidateOutline();
    }

    /**
     * Makes the window a centered square whose sides are each getTabletWindowSize pixels, with the
     * content behind it dimmed to 0.6. A null window is ignored. Example: a smallest width of 800
     * dp and a percent of 0.5 give 400 dp, which is 800 px at density 2, so the window is 800 by
     * 800 px.
     */
    public static void adjustWindowForTablet(Window window, Context context, float percent) {
        if (window != null) {
            int maxHeight = getTabletWindowSize(context, percent);
            ZMLog.d(TAG, "ajustWindowForTablet: maxHeight " + maxHeight);
            LayoutParams params = window.getAttributes();
            params.dimAmount = 0.6f;
            // OR keeps the existing flags and adds FLAG_DIM_BEHIND, which dimAmount needs in order
            // to take effect.
            params.flags = params.flags | LayoutParams.FLAG_DIM_BEHIND;
            params.height = maxHeight;
            params.width = maxHeight;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

        }
    }

    /**
     * Reads the shared lock without synchronization, so the answer can be stale if another thread
     * is starting or stopping the lock.
     */
    public static boolean isProximityWakeLockHeld() {
        return null != proximityWakeLock && proximityWakeLock.isHeld();
    }

    /**
     * Check the activity is in full normal screen or not
     */
    public static boolean isFullScreen(Activity activity) {
        // Only the FLAG_FULLSCREEN window flag is examined; bars hidden by any other means do not
        // count.
        if (activity == null) {
            return false;
        }
        int flag = activity.getWindow().getAttributes().flags;
        return (flag & LayoutParams.FLAG_FULLSCREEN) == LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean openUrl(Context context, String urlString) {
        // Null or empty input returns false without trying anything.
        if (urlString == null || urlString.length() == 0) {
            return false;
        }
        try {
            String protocol = Uri.parse(urlString).getScheme();
            if (StringUtils.isEmptyOrNull(protocol)) {
                urlString = "https://" + urlString;
            } else {
                urlString = protocol.toLowerCase() + urlString.substring(protocol.length());
            }
            Uri uri = Uri.parse(urlString);
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(uri);
            // Returning true only means no exception was raised while the start was requested; any
            // exception is logged with the URL and gives false.
            ActivityStarter.startActivityForeground2(context, i);
            return true;
        } catch (Exception e) {
            ZMLog.w(TAG, "cannot open URL url=%s", urlString);
            return false;
        }
    }

    /**
     * Accepts only 0 <= start <= end < length, so end must also be strictly below the length.
     * Example: for a 5-character text, (0, 4) passes and (0, 5) fails. Null or empty text always
     * fails.
     */
    public static boolean isValidRange(Spanned text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (start < 0 || end < 0) {
            return false;
        }
        if (end < start) {
            return false;
        }
        if (start >= text.length() || end >= text.length()) {
            return false;
        }
        return true;
    }

    // Used to prevent continuous clicking
    public static boolean isFastClick(View v, long interval) {
        // The boot-relative elapsed clock is used, so changes to the wall clock do not affect the
        // window. The first call on a view always returns false. A rejected click leaves the
        // stored time alone, so the window counts from the last accepted click: with 500 ms,
        // clicks at 0, 300 and 600 ms return false, true, false.
        long nowTime = SystemClock.elapsedRealtime();
        boolean isFast;
        try {
            Object lastClickTag = v.getTag(R.id.zm_last_click_time_flag);
            if (lastClickTag == null) {
                v.setTag(R.id.zm_last_click_time_flag, nowTime);
                isFast = false;
            } else {
                // The tag holds a boxed Long written by this method and is unboxed here.
                long last = (long) lastClickTag;
                isFast = (nowTime - last) < interval;
                if (!isFast) {
                    v.setTag(R.id.zm_last_click_time_flag, nowTime);
                }
            }
        } catch (IllegalArgumentException e) {
            // setTag throws IllegalArgumentException when the key is not an application resource
            // id; it is rethrown with a message naming this method.
            throw new IllegalArgumentException("ZmUIUtils"
                    .concat("isFastClick:setTag"));
        }
        return isFast;
    }

    /**
     * Convert px to sp
     */
    public static float pxToSp(Context context, int pxValue) {
        // Divides by scaledDensity, which includes the user's font scale; a null context returns
        // the input. Example: 42 px at a scaledDensity of 3.5 gives 12 sp.
        if (context == null) {
            return pxValue;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    public static int getDensityDpi(Context context) {
        // A null context gives 0 rather than a density bucket.
        if (context == null) {
            return 0;
        }
        //return classification of pixel densities
        return context.getResources().getDisplayMetrics().densityDpi;
    }


    /**
     * Same rounding as the overload without a context, but with the caller's metrics; e.g. 5 dp at
     * density 3 is 15.5, truncated to 15. For negative input the added 0.5 moves the result toward
     * zero, e.g. -1.2 dp at density 1 gives 0.
     */
    public static int dpToPx(Context context,float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Get the {@link View}'s region by adding up the offsets of its parents.
     * Inside a {@link ViewPager} the horizontal position is folded into a single page.
     *
     * @param view the view to get its absolute region.
     * @return A {@link Rect} with the view's region.
     */
    public static Rect getViewBounds(final View view) {
        Rect bounds = new Rect(view.getLeft(), view.getTop(), view
                .getRight(), view.getBottom());

        // getLeft and getTop are relative to the parent, so the method recurses up through every
        // ViewGroup ancestor to add their offsets; scroll offsets are not subtracted.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            Rect parentBounds = getViewBounds((ViewGroup) parent);
            bounds.left += parentBounds.left;
            bounds.top += parentBounds.top;
            bounds.right += parentBounds.left;
            bounds.bottom += parentBounds.top;

            Context context = view.getContext();
            // Views on later pages of a ViewPager sit beyond the pager's width, so the left edge
            // is wrapped into one page width and the view's width is kept. Example: with a pager
            // at x 0 and 1080 wide, left 2200 and right 2400 become 40 and 240. The pageWidth != 0
            // check keeps the modulo from dividing by zero before layout.
            if (parent instanceof ViewPager) {
                int pageWidth = parentBounds.right - parentBounds.left;
                if (bounds.left >= pageWidth && pageWidth != 0) {
                    int left = bounds.left % pageWidth;
                    int right = left + bounds.right - bounds.left;
                    bounds.left = left;
                    bounds.right = right;
                }
            }
        }
        return bounds;
    }

    /**
     * It is unsafe to use {@link Fragment#getViewLifecycleOwner()} in lifecycle callback,
     * if the fragment view has been destroyed, as calling this method will throw out an IllegalStateException.
     * <p>
     * This method provides a safe method to get fragment lifecycle registry that represents the fragment's view lifecycle,
     * so as to prevent app crash due to invoking {@link Fragment#getViewLifecycleOwner()} improperly.
     */

    public static LifecycleRegistry getViewLifecycleRegistry(Fragment fragment) {
        try {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner(fragment);
            // A null owner means getViewLifecycleOwner caught an IllegalStateException; it is
            // reported again under the label getFragmentViewLifecycleRegistry.
            if (viewLifecycleOwner == null) {
                ErrorReporter.reportNullPointer("getFragmentViewLifecycleRegistry");
                return null;
            }
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            // An owner whose lifecycle is not a LifecycleRegistry gives null instead of a cast
            // failure.
            if (lifecycle instanceof LifecycleRegistry) {
                return (LifecycleRegistry) lifecycle;
            }
            return null;
        } catch (IllegalStateException ex) {
            ErrorReporter.reportRuntimeException(ex);
            return null;
        }
    }

    public static void unregisterProximityListener(SensorEventListener proximityListener) {
        // Mirrors registerProximityListener and removes the listener from every sensor it is
        // registered on; the same missing-service cases return quietly.
        try {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            sensorManager.unregisterListener(proximityListener);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "stopMonitorProximity exception");
        }
    }

    /**
     * Is night mode?
     */
    public static boolean isNightMode() {
        // Reads the application context's configuration, so the answer follows the app-level night
        // setting, not an override in one activity; it is false when there is no application
        // context.
        Context context = ZmBaseApplication.getAppContext();
        return context != null && context.getResources() != null &&
                (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * get the screen whole area
     *
     * @return area value
     */
    public static int getScreenArea(Context context) {
        // Pixel count of the default display's usable area, e.g. 1080 × 2340 gives 2,527,200.
        // Returns 0 when the context or the window service is missing; older releases fall back to
        // the deprecated width and height getters.
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        int width = 0;
        int height = 0;

        if (ZmOsUtils.isAtLeastICS_MR1()) {
            final Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = display.getWidth();
            height = display.getHeight();
        }
        return width * height;
    }

    public static int getTabletWindowSize(Context context, float percent) {
        // smallestScreenWidthDp does not change with rotation, so the result is the same in both
        // orientations; it is scaled by percent and converted to px with rounding.
        int smallestScreenWdithDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        float padding = smallestScreenWdithDp * percent;
        return ZmUiUtils.dpToPx(context,padding);
    }

    /**
     * get the Fragment Activity
     * @param view
     * @return if the view is not in activity,return null
     */
    public static FragmentActivity getFragmentActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // Unwraps ContextWrapper layers. A plain Activity that is not a FragmentActivity is
        // skipped, and the walk goes on to its base context, ending in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Always returns true.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static int getScreenHeight(Context context) {
        // Height of the default display's usable area from the given context's WindowManager; 0
        // when there is no window service. Unlike getRealScreenHeight, getSize can leave out
        // system bar areas.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            return size.y;
        }
        return display.getHeight();
    }

    /**
     * Multiplies by scaledDensity and rounds like dpToPx, so text sizes follow the user's font
     * setting; e.g. 14 sp at a scaledDensity of 3.3 is 46.2 + 0.5, giving 46.
     */
    public static int spToPx(Context context, float spValue) {
        if (context == null) {
            return (int) spValue;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * turn off the screen off wake lock
     */

    public static synchronized void stopProximityScreenOffWakeLock() {
        ZMLog.i(TAG, "[stopProximityScreenOffWakeLock]");
        // release() on a lock that is no longer held throws; this is caught and logged, and the
        // field is nulled in every case, so the next start creates a fresh lock.
        if (proximityWakeLock != null) {
            try {
                proximityWakeLock.release();
            } catch (Exception e) {
                ZMLog.w(TAG, e, "stopProximityScreenOffWakeLock failure");
            }
            proximityWakeLock = null;
        }
    }

    public static boolean isRapidClick(View v){
        // isFastClick with the shared 500 ms window.
        return isFastClick(v,CLICK_INTERVAL_MS);
    }

    /**
     * Makes a view clickable again after CLICK_INTERVAL_MS. Each post creates its own handler
     * bound to the calling thread's Looper, so postClickable must run on a thread that has one,
     * such as the main thread. Only a weak reference is kept, so a pending message does not keep
     * the view alive.
     */
    private static class ClickableDelayHandler extends Handler{
        private WeakReference<View> viewRef;

        ClickableDelayHandler(View view){
            viewRef = new WeakReference<>(view);
        }

        static void postClickable(View view){
            if (view == null) {
                return;
            }
            ClickableDelayHandler delayHandler = new ClickableDelayHandler(view);
            // The message's content is not used; the delay alone does the work.
            delayHandler.sendEmptyMessageDelayed(0,CLICK_INTERVAL_MS);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef == null) {
                return;
            }
            View view = viewRef.get();
            // A view collected before the delay ends is skipped.
            if (view == null) {
                return;
            }
            view.setClickable(true);
        }
    }

    /**
     * Disables clicking at once and sets the view clickable after 500 ms, even if it was not
     * clickable before. A second call within the window starts another timer, and the earliest
     * timer re-enables the view: calls at 0 and 300 ms make it clickable at 500 ms.
     */
    public static void blockClickTemporarily(View view){
        if (view == null) {
            return;
        }
        view.setClickable(false);
        ClickableDelayHandler.postClickable(view);
    }

    /**
     * Returns null when the context or the window service is missing, so callers must null-check.
     * Unlike the width and height getters, it has no fallback for releases before ICS_MR1.
     */
    public static Point getScreenSize(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        return size;
    }


    public static float getScreenHeightDp(Context context) {
        // Converts getScreenHeight's pixels with the same context's density; e.g. 2340 px at
        // density 3 is 780 dp.
        return pxToDp(context, getScreenHeight(context));
    }

    /**
     * Plain holder for four edge sizes that are set only through the constructor; the no-argument
     * form leaves all four at 0.
     */
    public static class Insets {
        private int right;
        private int bottom;
        private int left;
        private int top;

        public Insets() {
        }

        /**
         * Arguments come in the order right, bottom, left, top, not in the usual left-first order.
         */
        public Insets(int right, int bottom, int left, int top) {
            this.right = right;
            this.bottom = bottom;
            this.left = left;
            this.top = top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }

        public int getTop() {
            return top;
        }

        /** Tablet bounds: the left pane width is held in left, the right pane width in top. */
        public int getLeftWidth() {
            return left;
        }

        public int getRightWidth() {
            return top;
        }
    }

    /**
     *
     * @param view
     * @return if the act has been destroyed
     */
    public static boolean isActivityDestroyed(View view){
        // Only a view whose context is itself an Activity gets a real answer; a wrapped or
        // non-Activity context gives false, meaning not destroyed.
        Context context = view.getContext();
        if (context == null) {
            return false;
        }
        if(!(context instanceof Activity)){
            return false;
        }

        return ((Activity)context).isDestroyed();
    }

    /**
     * Get the content height of the main content container view when the root view's height within the window frame
     *
     * @param context
     * @return the content height of the container view
     */
    public static int getContentHeight(Context context){
        // Walks down the wrapper chain to an Activity. The content height is the decor view's
        // height minus the heights of the decor's children that do not contain the content view;
        // e.g. a 2340 px decor with one 120 px child outside the content gives 2220.
        while ((context instanceof ContextWrapper) && (!(context instanceof Activity))) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if(context instanceof Activity){
            int abovePadding = 0;
            View rootDecorView = ((Activity) context).getWindow().getDecorView();
            // subtract the heights of the decor children that do not hold "android.R.id.content"
            if (rootDecorView instanceof ViewGroup) {
                ViewGroup rootViewGroup = (ViewGroup) rootDecorView;
                int childCount = rootViewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = rootViewGroup.getChildAt(i);
                    if (childView.findViewById(android.R.id.content) == null) {
                        abovePadding += childView.getHeight();
                    }
                }
                return rootDecorView.getHeight() - abovePadding;
            }
        }
        // With no Activity, or with a decor view that is not a ViewGroup, the usable screen height
        // of the default display is returned instead.
        return getScreenHeight(context);
    }

    /**
     * Determine whether it is a tablet application layout on any screen density
     *
     * @return true, if the layout is tablet.
     */
    public static boolean isTabletDevice(Context context) {
        if (context == null) {
            return false;
        }
        // Desktop mode counts as tablet before the desk UI mode check is consulted.
        if (isSamsungDesktopMode(context)) {
            return true;
        }
        return ResConfigurationUtils.isDeskUIMode(context);
    }

    /**
     * get screen smallest dp between width and height
     */
    public static float getSmallestScreenDp(Context ctx) {
        // Takes the shorter of the usable width and height in pixels and divides by density; e.g.
        // 1080 px at density 2.625 gives about 411 dp.
        return pxToDp(ctx, Math.min(getScreenWidth(ctx), getScreenHeight(ctx)));
    }

    public static int getRealScreenHeight(Context context) {
        // getRealSize includes areas such as the system bars, so this is the full display height;
        // very old releases fall back to getHeight, which leaves those areas out.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getRealSize(size);
            return size.y;
        }
        return display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
        return display.getWidth();
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static int getRealScreenWidth(Context context) {
        // Full display width including system decoration, with the same fallback as
        // getRealScreenHeight.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getRealSize(size);
            return size.x;
        }
        return display.getWidth();
    }

    public static int getLargestRealDimension(Context context) {
        // The larger real side, so the result does not change with rotation.
        int height = ZmUiUtils.getRealScreenHeight(context);
        int width = ZmUiUtils.getRealScreenWidth(context);
        return Math.max(height, width);
    }

    public static int getLargestScreenDimension(Context context) {
        // Same as getLargestRealDimension but from the application context's DisplayMetrics, which
        // can leave out decoration and differ from the real size.
        int h = getScreenHeightPixels(context);
        int w = getScreenWidthPixels(context);
        return Math.max(h, w);
    }

    public static int getScreenHeightPixels(Context context) {
        // Reads the application context's resources, so the value does not come from the given
        // context's own configuration.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSmallestScreenDimension(Context ctx) {
        // The shorter side from the application context's metrics.
        int h = getScreenHeightPixels(ctx);
        int w = getScreenWidthPixels(ctx);
        return Math.min(h, w);
    }

    public static String getScreenSizeName(Context context) {
        // Tests the size bits against descending thresholds; SCREENLAYOUT_SIZE_UNDEFINED falls
        // through to "small".
        int layoutSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (layoutSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return "xlarge";
        } else if (layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return "large";
        } else if (layoutSize >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return "normal";
        } else {
            return "small";
        }
    }

    public static int getPopupHeight(Context context) {
        // A quarter of the usable screen height; if that comes out as 0, such as an unknown (0)
        // height or one under 4 px, 640 is returned instead.
        int screenHeight = getScreenHeight(context);
        int popupHeight = (screenHeight / 4);
        return popupHeight > 0 ? popupHeight : 640;
    }

    public static int getPopupWidth(Context context) {
        // A third of the usable screen width, with 480 returned when that comes out as 0.
        int screenWidth = getScreenWidth(context);
        int popupWidth = (screenWidth / 3);
        return popupWidth > 0 ? popupWidth : 480;
    }

    public static float getDefaultMargin(Context context) {
        // 5 dp in pixels, returned as a float although the conversion has already rounded to an
        // int.
        return dpToPx(context, DEFAULT_DP);
    }


    public static boolean isInMultiWindow(Context context) {
        // Only a context that is itself a FragmentActivity, on Android N or later, can report
        // true; any other context, including a wrapped activity, gives false.
        if (context instanceof FragmentActivity) {
            FragmentActivity act = ((FragmentActivity) context);
            if (ZmOsUtils.isAtLeastN()) {
                return act.isInMultiWindowMode();
            }
        }
        return false;
    }

    public static boolean isLandscape(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasTelephony(Context context) {
        if (context == null) {
            return false;
        }
        // Checks the telephony system feature; a null context or package manager gives false.
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        return pm.hasSystemFeature("android.hardware.telephony");
    }

    public static int dip2px(Context context, float dpValue) {
        // Same result as dpToPx(Context, float).
        return dpToPx(context, dpValue);
    }

    public static int getDisplayWidth(Context context) {
        // Unlike getScreenWidthPixels, reads the given context's own resources rather than the
        // application's.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Where the activity's visible window area starts, below the status bar.
     */
    public static int getTopOffset(Activity activity) {
        Rect frame = new Rect();
        // The visible display frame leaves out areas covered by system windows such as the status
        // bar, so frame.top is the first visible row of the window.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * The longer screen side, the largest image edge worth decoding.
     */
    public static int getMaxImageSize(Context context) {
        // The larger of the metrics' width and height, so the result does not change with
        // rotation.
        return Math.max(getDisplayWidth(context), getDisplayHeight(context));
    }

    public static boolean isLandscapeMode(Context context) {
        // Same test as isLandscape; both compare the current configuration's orientation.
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A view is unavailable when it is missing or its activity is gone. */
    public static boolean isViewUnavailable(View view) {
        // A null view returns true before isActivityDestroyed would dereference it.
        return view == null || isActivityDestroyed(view);
    }

    public static boolean isTabletOrLandscape(Context context) {
        // True on a tablet layout in any orientation, and on any device in landscape.
        return isTabletDevice(context) || isLandscape(context);
    }

    /** A sticker's preview popup needs a running activity's window outside picture-in-picture. */
    public static boolean canShowPreviewPopup(Context context) {
        // Only a context that is itself an Activity qualifies; an activity that is finishing,
        // destroyed or in picture-in-picture mode gives false.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed() && !activity.isInPictureInPictureMode();
    }
}

/*
 * Static helpers that speak text or resource strings through accessibility announcements and
 * report which accessibility features are on. Every announce method ends in announceTextInternal,
 * which can interrupt current speech and then builds an event and sends it through the system
 * AccessibilityManager. The focus-event helpers go through sendAccessibilityEventIfEnabled, which
 * first checks isAccessibilityActive, so nothing is sent unless a spoken-feedback service is
 * running. The detection methods query the same manager, and isTalkBackEnabled compares enabled
 * services against a fixed list of settings activity names. The class keeps no mutable state.
 */
package us.zoom.proguard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class AccessibilityUtils {
    /**
     * Delay lengths in milliseconds offered to callers; neither is read inside this class.
     */
    public static final long DELAY_LONG_MS = 1000;
    public static final long DELAY_SHORT_MS = 200;

    /**
     * Settings activity class names that isTalkBackEnabled compares by exact string equality; a
     * spoken-feedback service whose settings activity is not listed here does not count.
     */
    private static final String[] TALKBACK_SETTINGS_ACTIVITIES = new String[] {
            "com.android.talkback"
                    + ".TalkBackPreferencesActivity",
            "com.samsung"
                    + ".android.accessibility.talkback.TalkBackPreferencesActivity",
    };

    /**
     * Fills a fresh pooled node with the view's accessibility state; the caller owns the returned
     * node and must recycle it, as isNodeInfoFocused does.
     */
    private static androidx.core.view.accessibility.AccessibilityNodeInfoCompat createNodeInfoCompat(View view) {
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.obtain();
        androidx.core.view.ViewCompat.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        return nodeInfo;
    }

    /**
     * Inserts a space between each pair of neighbouring digits so a screen reader reads numbers
     * digit by digit; null or empty input returns an empty string.
     */
    public static CharSequence spaceAdjacentDigits(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(charSequence);
        // Walks backward so each insertion only shifts characters already visited, which keeps the
        // indices still to check valid. For "a123": i=3 gives "a12 3", i=2 gives "a1 2 3", and i=1
        // compares '1' with 'a' and skips.
        for (int i = charSequence.length() - 1; i > 0; i--) {
            char current = builder.charAt(i);
            char previous = builder.charAt(i - 1);
            if (Character.isDigit(current) && Character.isDigit(previous)) {
                builder.insert(i, ' ');
            }
        }
        return builder.subSequence(0, builder.length());
    }

    /**
     * A null manager yields an empty list, so callers can test isEmpty without a separate null
     * check.
     */
    private static List<AccessibilityServiceInfo> getEnabledServices(AccessibilityManager accessibilityManager,
            int feedbackType) {
        return accessibilityManager == null ? Collections.emptyList()
                : accessibilityManager.getEnabledAccessibilityServiceList(feedbackType);
    }

    /**
     * Resolves the string through the application context and announces it, interrupting current
     * speech; a null view or context does nothing.
     */
    @SuppressLint({"InlinedApi"})
    public static void announceResourceText(View view, @StringRes int res) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        announceTextInternal(view, context.getApplicationContext().getString(res), true);
    }

    /**
     * Posts a focus event to the main thread after delay milliseconds. The view is held weakly so
     * a pending post does not keep it alive; if it has been collected by then, nothing is sent.
     * The event still passes the accessibility-active check in sendAccessibilityEventIfEnabled.
     */
    public static void sendFocusEventDelayed(@NonNull View view, long delay) {
        final WeakReference<View> viewRef = new WeakReference<>(view);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewRef.get() != null) {
                    sendFocusEvent(viewRef.get());
                }
            }
        }, delay);
    }

    /**
     * Announces accessibility text, interrupting the text being spoken.
     */
    public static void announceText(View view, CharSequence text) {
        announceTextInternal(view, text, true);
    }

    /**
     * Sends text as an announcement attributed to view and returns early on a null view, context
     * or manager. The event is built in the finally block, so it is still sent when interrupt
     * throws; an IllegalStateException or NullPointerException from interrupt is swallowed.
     */
    @SuppressLint({"InlinedApi"})
    public static void announceTextInternal(View view, CharSequence text, boolean interrupt) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        
        Context appContext = context.getApplicationContext();
        AccessibilityManager am = (AccessibilityManager) appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am == null) {
            return;
        }
        try {
            if (interrupt) {
                am.interrupt();
            }
        } catch (IllegalStateException | NullPointerException e) {
            // a failed interrupt does not stop the announcement
        } finally {
            // TYPE_ANNOUNCEMENT does not exist before Jelly Bean, so older systems get a focus
            // event that carries the text instead.
            int eventType = ZmOsUtils.isAtLeastJB()
                    ? AccessibilityEvent.TYPE_ANNOUNCEMENT
                    : AccessibilityEvent.TYPE_VIEW_FOCUSED;
            AccessibilityEvent ev = AccessibilityEvent.obtain(eventType);
            ev.getText().add(text);
            ev.setEnabled(view.isEnabled());
            ev.setClassName(view.getClass().getName());
            ev.setPackageName(appContext.getPackageName());
            // Setting the source ties the event to this view's node rather than leaving it without
            // a source.
            androidx.core.view.accessibility.AccessibilityEventCompat.asRecord(ev).setSource(view);
            try {
                am.sendAccessibilityEvent(ev);
            } catch (IllegalStateException ignored) {
                // thrown when accessibility is turned off
            }
        }
    }

    /**
     * Announces against the activity's decor view, so no particular child view is needed; a
     * missing window is reported instead of announced.
     */
    public static void announceTextForFragment(FragmentActivity fragmentActivity, CharSequence charSequence,
            boolean interrupt) {
        Window windowCompat = fragmentActivity.getWindow();
        if (windowCompat != null) {
            announceTextInternal(windowCompat.getDecorView(), charSequence, interrupt);
            return;
        }
        ErrorReporter.reportNullPointer("announceForAccessibilityCompat");
    }

    /**
     * Calls isHighTextContrastEnabled by reflection because it is not part of the public
     * AccessibilityManager API. A null manager, a missing method, a failed call or a null result
     * all give false, and exceptions are logged rather than thrown.
     */
    public static boolean isHighTextContrastEnabled(Context context) {
        boolean enabled;
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null) {
                Method method = accessibilityManager.getClass().getMethod("isHighTextContrastEnabled");
                Object invoke = method.invoke(accessibilityManager);
                if (invoke != null) {
                    enabled = ((Boolean) invoke).booleanValue();
                } else {
                    enabled = false;
                }
                ZMLog.d("Accessibility", "result =" + enabled);
                return enabled;
            }
            return false;
        } catch (Exception e) {
            ZMLog.d("Accessibility", ExceptionMessageUtils.appendMessage(e, StringBuilderHelper.createStringBuilder("isHighTextContrastEnabled invoked with an exception")));
            return false;
        }
    }

    /**
     * Same as announceResourceText except it passes interrupt false, so current speech is not cut
     * off first.
     */
    @SuppressLint({"InlinedApi"})
    public static void announceResourceTextNonInterruptible(View view, @StringRes int res) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        announceTextInternal(view, context.getApplicationContext().getString(res), false);
    }

    /**
     * Returns {@code true} if the device has any enabled accessibility services that
     * provide spoken feedback.
     *
     * @param context The parent {@link Context}
     */
    public static boolean isAccessibilityActive(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return accessibilityManager != null
                && accessibilityManager.isEnabled()
                && !getEnabledServices(
                accessibilityManager, AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    /**
     * A view with no window token is not attached and cannot hold accessibility focus, so it
     * returns false without building a node. The node is recycled as soon as the flag is read.
     */
    public static boolean isNodeInfoFocused(@NonNull View view) {
        if (view.getWindowToken() == null) {
            return false;
        }
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo = createNodeInfoCompat(view);
        boolean accessibilityFocused = nodeInfo.isAccessibilityFocused();
        nodeInfo.recycle();
        return accessibilityFocused;
    }

    public static void sendFocusEvent(View view) {
        AccessibilityUtils.sendAccessibilityEventIfEnabled(view,
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Sends an accessibility event if accessibility is enabled on the device
     */
    public static void sendAccessibilityEventIfEnabled(View view, int eventType) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context != null && isAccessibilityActive(context)) {
            view.sendAccessibilityEvent(eventType);
        }
    }

    /**
     * True only when the manager is enabled and some enabled spoken-feedback service names one of
     * TALKBACK_SETTINGS_ACTIVITIES as its settings activity; services with an empty settings
     * activity name never match.
     */
    public static boolean isTalkBackEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean enabled = accessibilityManager != null && accessibilityManager.isEnabled();
        boolean found = false;
        if (enabled) {
            List<AccessibilityServiceInfo> enabledServices = getEnabledServices(accessibilityManager, AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            if (enabledServices != null) {
                for (AccessibilityServiceInfo accessibilityServiceInfo : enabledServices) {
                    String settingsActivityName = accessibilityServiceInfo.getSettingsActivityName();
                    for (String activityName : TALKBACK_SETTINGS_ACTIVITIES) {
                        if (!StringUtils.isEmpty(settingsActivityName) && !StringUtils.isEmpty(activityName) && settingsActivityName.equals(activityName)) {
                            found = true;
                            // Leaves only the inner loop; the outer loop keeps scanning, but found
                            // cannot return to false.
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }
}

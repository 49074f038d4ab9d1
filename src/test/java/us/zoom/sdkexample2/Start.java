/*
 * Runs the Start test class through JUnit from a plain main method, prints each failure's trace
 * and exits with 0 when every test passed and 1 otherwise. The single test takes one of two paths,
 * chosen by the start.screen system property. The default path starts BackendServer, can seed a
 * saved username, and builds MainActivity through Robolectric's full lifecycle. The meeting path
 * drives MeetingTry through sign-in, joining, and opening the participant list and the more menu.
 * Both paths end by printing the visible text of each screen as an indented tree.
 */
package us.zoom.sdkexample2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.PListActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdkexample2.backend.BackendServer;

/**
 * The program's start: launches MainActivity under Robolectric (the Android device here) and
 * prints the text that its screen shows; with -Dstart.screen=meeting, the meeting screen behind the
 * SDK's licence check instead, on the engine's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner sees the setting when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // runClasses with no listener prints nothing, so the failure traces are printed by the
        // loop below.
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        // Meeting mode wins over everything else: MainActivity, the backend and the saved user are
        // then never touched.
        if ("meeting".equals(System.getProperty("start.screen"))) {
            showMeeting();
            return;
        }
        Class<? extends Activity> main;
        try {
            // Loading the class by name lets Start compile and run without MainActivity;
            // asSubclass would throw ClassCastException if the class is not an Activity.
            main = Class.forName("us.zoom.sdkexample2.MainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("MainActivity is not in the build yet.");
            return;
        }
        // Started before the activity is built, so any backend call the activity makes while it is
        // created finds the server running.
        BackendServer.start();
        if (System.getProperty("start.user") != null) { // the user that signed in on an earlier run
            // Mode 0 is MODE_PRIVATE; commit() writes synchronously, so the name is stored before
            // the activity's setup reads the preferences.
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile2", 0).edit()
                    .putString("client-username", System.getProperty("start.user")).commit();
        }
        // setup() runs the activity through create, start, resume and visible, so its view tree
        // exists before printing.
        Activity activity = Robolectric.buildActivity(main).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    /** The SDK's sign-in is refused; behind it the join link opens the meeting screen on the stand-in's meeting. */
    static void showMeeting() {
        System.out.println("SDK sign-in: error " + MeetingTry.initializeSdk());
        System.out.println("SDK initialized: " + ZoomSDK.getInstance().isInitialized());
        ConfActivityNormal conf = MeetingTry.openMeeting("cs_ann_PHONE", "Bob", "Cid");
        // A tap on the speaker's video shows the meeting's controls.
        MeetingTry.tap(conf.findViewById(R.id.videoView));
        System.out.println("Meeting screen " + conf.getClass().getSimpleName() + ", its controls:");
        print(conf.findViewById(R.id.meetingControls), "");
        System.out.println("Its participants button opens the participant list:");
        conf.findViewById(R.id.bottomControlPanel).findViewById(R.id.btnPList).performClick();
        // The participants click only records an intent; building PListActivity from
        // getNextStartedActivity() is what actually creates that screen.
        print(Robolectric.buildActivity(PListActivity.class, shadowOf(conf).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView(), "");
        System.out.println("Its more button opens the more menu:");
        print(MeetingTry.tapMore(conf), "");
    }

    /**
     * Walks the tree depth first: a view that is INVISIBLE or GONE hides its whole subtree, and
     * only non-empty TextViews print; each level adds two spaces, so a TextView three groups below
     * the root prints after six spaces.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

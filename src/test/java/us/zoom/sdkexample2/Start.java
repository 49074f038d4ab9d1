package us.zoom.sdkexample2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdkexample2.backend.BackendServer;

/**
 * The program's start: launches MainActivity under Robolectric (the Android device here) and
 * prints the text that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        Class<? extends Activity> main;
        try {
            main = Class.forName("us.zoom.sdkexample2.MainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("MainActivity is not in the build yet.");
            return;
        }
        BackendServer.start();
        Activity activity = Robolectric.buildActivity(main).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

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

/*
 * Runs under Robolectric so that android.os.Bundle works on the JVM, and checks that createBundle
 * reads its arguments as key-value pairs holding different types.
 */
package us.zoom.proguard;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleUtilsTest {

    @Test
    public void createBundleHoldsBothEntries() {
        // The arguments alternate key, value: "name" maps to a String and "age" to an int.
        Bundle bundle = BundleUtils.createBundle("name", "Ann", "age", 7);
        assertEquals("Ann", bundle.getString("name"));
        assertEquals(7, bundle.getInt("age"));
    }
}

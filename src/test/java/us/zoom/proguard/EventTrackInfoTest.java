package us.zoom.proguard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackInfoTest {

    /** A built event reads back the category, action and code its header was given. */
    @Test
    public void builtEventKeepsItsHeader() {
        EventTrackInfo info = new EventTrackInfo.Builder().setHeader(1, 291, 37).build();
        assertEquals(1, info.getCategory());
        assertEquals(291, info.getAction());
        assertEquals(37, info.getCode());
    }
}

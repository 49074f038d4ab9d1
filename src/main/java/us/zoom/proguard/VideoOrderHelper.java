package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ISetVideoOrderHelper;

/**
 * Reads the gallery video order the host set, from the meeting engine.
 */
public class VideoOrderHelper implements ISetVideoOrderHelper {

    private native long[] getVideoOrderImpl();

    @Override
    public List<Long> getVideoOrderList() {
        // A null array from the engine gives an empty list, so callers never get null.
        long[] order = getVideoOrderImpl();
        List<Long> list = new ArrayList<>();
        if (order != null) {
            for (long userId : order) {
                list.add(userId);
            }
        }
        return list;
    }
}

/*
 * Passes the fallback names to the ellipsis view; the proto list contributes only its countOther,
 * which is added to maxShownCount.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

import us.zoom.uicommon.widget.view.ZMEllipsisTextView;

public final class EllipsisTextHelper {

    public static void setMucNameList(IMProtos.MucNameList nameList, int maxShownCount,
            ZMEllipsisTextView ellipsisTextView, List<String> fallback, boolean displayGuest,
            String noName) {
        // For example, countOther 3 and maxShownCount 5 pass a count of 8.
        ellipsisTextView.setNameList(fallback, nameList.getCountOther() + maxShownCount,
                displayGuest, noName);
    }
}

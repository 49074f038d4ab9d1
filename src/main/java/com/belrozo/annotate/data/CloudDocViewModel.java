package com.belrozo.annotate.data;

import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud whiteboard screens' view model (one per activity, made by
 * CloudDocumentUtils.getCloudDocViewModel): the annotation live data and the whiteboard's share
 * list (who it is shared with), emptied when the whiteboard menu ends.
 */
public class CloudDocViewModel extends ZmAnnoViewModel {
    /**
     * Final, so clearDCSList empties this same list in place and never replaces it.
     */
    private final List<ZmWhiteboardShareUserItem> dcsList = new ArrayList<>();

    public void clearDCSList() {
        dcsList.clear();
    }
}

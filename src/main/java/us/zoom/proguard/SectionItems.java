/*
 * Pairs a BoRoom header with its list of PListTypeConsts items. The list is stored and returned as
 * given, without a copy, so the caller and this object share changes.
 */
package us.zoom.proguard;

import java.util.List;

public class SectionItems {
    private final BoRoom header;
    private final List<PListTypeConsts> items;

    public SectionItems(BoRoom header, List<PListTypeConsts> items) {
        this.header = header;
        this.items = items;
    }

    public BoRoom getHeader() {
        return header;
    }

    public List<PListTypeConsts> getItems() {
        return items;
    }
}

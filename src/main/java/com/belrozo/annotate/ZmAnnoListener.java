/*
 * An IListener with an empty export callback; subclasses override only what they need.
 */
package com.belrozo.annotate;

import us.zoom.core.interfaces.IListener;

public class ZmAnnoListener implements IListener {
    public void onExportSingleDone(boolean done) { }
}

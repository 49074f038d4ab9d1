package com.belrozo.annotate;

public class ZmAnnoListener {
    public void onExportSingleDone(boolean done) { }
}

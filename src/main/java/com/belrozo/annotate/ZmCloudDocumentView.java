package com.belrozo.annotate;

public class ZmCloudDocumentView {
}

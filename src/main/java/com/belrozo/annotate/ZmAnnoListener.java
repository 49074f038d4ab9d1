package com.belrozo.annotate;

public class ZmAnnoListener {
}

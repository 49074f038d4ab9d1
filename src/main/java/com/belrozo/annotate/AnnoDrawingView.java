package com.belrozo.annotate;

public class AnnoDrawingView {
}

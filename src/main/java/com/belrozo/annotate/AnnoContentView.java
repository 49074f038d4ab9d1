package com.belrozo.annotate;

public class AnnoContentView {
}

package com.belrozo.annotate;

public class AnnoInputView {
}

package com.belrozo.videobox.confapp.qa;

public class ZoomQAQuestionComparable {
}

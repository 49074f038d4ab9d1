package com.belrozo.videobox.conference.ui;

import com.belrozo.videobox.ConfActivity;

/** The meeting screen of the new meeting UI, which also lays out for foldable screens. */
public class ZmFoldableConfActivity extends ConfActivity {
}

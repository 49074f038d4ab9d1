package com.belrozo.videobox.view.mm;

import us.zoom.proguard.BaseFragment;

/** The messenger's tab page; the home pager looks it up by class (no page of the pager makes one). */
public class MMTabFragment extends BaseFragment {
}

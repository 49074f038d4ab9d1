package com.belrozo.videobox.view.sip;

import androidx.fragment.app.Fragment;

/** The phone tab's voicemail page (no voicemail is read yet). */
public class PhonePbxVoiceMailFragment extends Fragment {
}

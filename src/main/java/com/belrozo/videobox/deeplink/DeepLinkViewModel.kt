package com.belrozo.videobox.deeplink

import androidx.lifecycle.ViewModel
import us.zoom.libtools.storage.PreferenceUtil

/**
 * Deep link state of the chat screens: whether the copy-link action still carries the new-feature tag.
 */
class DeepLinkViewModel : ViewModel() {
    fun shouldShowNewFeatureTag(): Boolean {
        return PreferenceUtil.readBooleanValue(KEY_NEW_FEATURE_TAG, true)
    }

    companion object {
        private const val KEY_NEW_FEATURE_TAG = "deeplink_show_new_feature_tag"
    }
}

/*
 * Lists three alert dialog kinds; reordering them changes their ordinal values.
 */
package com.belrozo.videobox.conference.model.message;

public enum ZmAlertDialogType {
    BANDWIDTH_LIMIT_DISABLE_VIDEO,
    CMR_TIMEOUT_MESSAGE,
    POLLING_RETRIEVE_DOC_FAILED
}

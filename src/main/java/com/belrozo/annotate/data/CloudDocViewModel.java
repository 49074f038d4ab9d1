package com.belrozo.annotate.data;

import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

/**
 * The cloud whiteboard screens' view model (one per activity, made by
 * CloudDocumentUtils.getCloudDocViewModel): the annotation live data.
 */
public class CloudDocViewModel extends ZmAnnoViewModel {
}

package com.belrozo.videobox.repository;

import us.zoom.proguard.StatusRepository;

/** The status repository for a custom status (StatusRepositoryFactory's every type but 1). */
public class CustomStatusRepository extends StatusRepository {
}

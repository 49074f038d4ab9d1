/*
 * Singleton factory that picks a status repository by type: 1 gives an empty repository built with
 * default arguments, and every other value gives a custom-status repository.
 */
package us.zoom.proguard;

import com.belrozo.videobox.repository.CustomStatusRepository;

public final class StatusRepositoryFactory {
    /**
     * The only instance, since the constructor is private.
     */
    public static final StatusRepositoryFactory INSTANCE = new StatusRepositoryFactory();

    private StatusRepositoryFactory() {
    }

    public final StatusRepository createRepository(int type) {
        if (type == 1) {
            // Kotlin default-arguments constructor: both leading arguments take their defaults
            return new StatusRepository.EmptyStatusRepository(null, null, 3, null);
        }
        // Every type other than 1, including 0 and negative values, ends up here.
        return new CustomStatusRepository();
    }
}

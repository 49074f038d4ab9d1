package us.zoom.proguard;

/**
 * Where a user's status comes from (StatusRepositoryFactory picks one by type). EmptyStatusRepository
 * holds none; its constructor is the Kotlin default-arguments form its caller uses (two values, the
 * mask of those left at their default, a marker).
 */
public abstract class StatusRepository {

    public static class EmptyStatusRepository extends StatusRepository {
        /**
         * All four arguments are ignored; the repository holds no status, whatever is passed.
         */
        public EmptyStatusRepository(Object first, Object second, int defaults, Object marker) {
        }
    }
}

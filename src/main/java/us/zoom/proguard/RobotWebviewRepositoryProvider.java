/*
 * Each createRepository call returns a new OpenWebviewForRobotRepository typed as an
 * ActionCallbackHandler; the INSTANCE singleton holds no state.
 */
package us.zoom.proguard;

import com.belrozo.videobox.repository.OpenWebviewForRobotRepository;

public final class RobotWebviewRepositoryProvider {
    public static final RobotWebviewRepositoryProvider INSTANCE = new RobotWebviewRepositoryProvider();

    private RobotWebviewRepositoryProvider() {
    }

    public static ActionCallbackHandler createRepository() {
        return new OpenWebviewForRobotRepository();
    }
}

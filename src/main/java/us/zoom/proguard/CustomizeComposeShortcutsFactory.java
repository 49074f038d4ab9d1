/*
 * Holds a static createRepository that builds a new CustomizeComposeShortcutsRepository on every
 * call and returns it as a ComposeShortcutsRepository.
 */
package us.zoom.proguard;

import com.belrozo.videobox.repository.CustomizeComposeShortcutsRepository;

public final class CustomizeComposeShortcutsFactory {

    public static final CustomizeComposeShortcutsFactory INSTANCE = new CustomizeComposeShortcutsFactory();

    private CustomizeComposeShortcutsFactory() {
    }

    public static ComposeShortcutsRepository createRepository() {
        return new CustomizeComposeShortcutsRepository();
    }
}

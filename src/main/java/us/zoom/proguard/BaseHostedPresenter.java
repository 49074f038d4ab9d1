/*
 * Base for presenters that keep the QaItemFactory given at construction, available to subclasses
 * as host.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public abstract class BaseHostedPresenter extends ZmBaseContainer {
    protected final QaItemFactory host;

    public BaseHostedPresenter(@NonNull QaItemFactory host) {
        this.host = host;
    }
}

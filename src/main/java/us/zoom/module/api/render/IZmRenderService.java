/*
 * Render module entry points: its name, module creation per mainboard type and generic message
 * delivery.
 */
package us.zoom.module.api.render;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.ExternalMsgEvent;

/**
 * The render module.
 */
public interface IZmRenderService {
    String getModuleName();
    IModule createModule(ZmMainboardType moduleMainboardType);
    <T> void onMessageReceived(ExternalMsgEvent<T> event);
}

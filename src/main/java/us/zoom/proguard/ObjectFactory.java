/*
 * Declares two create overloads: one builds a RenderUnit, the other a ListItem.
 */
package us.zoom.proguard;

public interface ObjectFactory {
    RenderUnit create(boolean withSelfInfo,long userId,RenderRect position);
    ListItem create(String data,String accountId,String sessionId,long type,String groupId,String filterName);
}

/*
 * An empty bean type that declares no fields or methods.
 */
package us.zoom.internal.jni.bean;

public class I3DAvatarImageInfoImpl {
}

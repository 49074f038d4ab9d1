/*
 * Empty class whose instances are passed to ZmAnnotationInstance.setFunctionCallback.
 */
package com.belrozo.annotate;

public class ZmAnnoterFunctionImpl {
}

package us.zoom.proguard;

import javax.lang.model.element.Element;

import us.zoom.model.ZmRouterType;

/**
 * Describes one route destination: its type, an optional annotation Element, target class, path
 * and name.
 */
public class RouterTarget {

    ZmRouterType routerType;

    private Element element;
    private Class<?> targetClass;
    private String path;
    private String name;

    public RouterTarget(ZmRouterType routerType, Element element, Class<?> targetClass, String path, String name) {
        this.routerType = routerType;
        this.element = element;
        this.targetClass = targetClass;
        this.path = path;
        this.name = name;
    }

    /**
     * For routes known at runtime as a Class, so no annotation Element is involved and element
     * stays null.
     */
    public static RouterTarget create(ZmRouterType routerType, Class<?> targetClass, String path, String name) {
        return new RouterTarget(routerType, null, targetClass, path, name);
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public void setRouterType(ZmRouterType routerType) {
        this.routerType = routerType;
    }

    public String getName() {
        return this.name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public Element getElement() {
        return this.element;
    }

    public ZmRouterType getRouterType() {
        return this.routerType;
    }
}

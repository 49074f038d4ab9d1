package us.zoom.model;

/**
 * What a route leads to: a service implementation.
 */
public enum ZmRouterType {
    /**
     * The only value, so every route here resolves to a service.
     */
    SERVICE
}

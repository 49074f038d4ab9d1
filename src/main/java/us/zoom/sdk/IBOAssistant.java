/*
 * Joins a breakout room by name or leaves it, reporting success.
 */
package us.zoom.sdk;

public interface IBOAssistant {
    boolean joinBO(String boName);
    boolean leaveBO();
}


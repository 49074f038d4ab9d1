package us.zoom.business.model;

/**
 * The business modules a build may contain.
 */
public enum ZmBusinessModuleType {
    /**
     * Constants are lowercase as they stand, and name() yields exactly these strings.
     */
    bo,
    calendar,
    chat,
    clouddoc,
    mail,
    newbo,
    polling,
    qa,
    render,
    share,
    webwb,
    zapp
}

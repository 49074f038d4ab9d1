package us.zoom.proguard;

public interface ItemIdResolver {
    /**
     * Maps shortcut message parameters to an integer item ID.
     */
    int resolve(OpsCheckRulesParam opsCheckRulesParam);
}

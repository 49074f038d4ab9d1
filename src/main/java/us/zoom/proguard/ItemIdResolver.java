package us.zoom.proguard;

public interface ItemIdResolver {
    /**
     * Maps the rule-check parameters of a message operation to an integer item ID.
     */
    int resolve(OpsCheckRulesParam opsCheckRulesParam);
}

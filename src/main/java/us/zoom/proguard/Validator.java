package us.zoom.proguard;

/**
 * Validates string values.
 */
public interface Validator {

    /**
     * Validates {@code value}.
     * @param value The validated value.
     */
    String validate(String value);

}

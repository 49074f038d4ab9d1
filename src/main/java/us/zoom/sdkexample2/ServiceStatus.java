/*
 * Mutable holder pairing an error message string with an integer status type, both read and
 * written through plain accessors.
 */
package us.zoom.sdkexample2;

public class ServiceStatus {
    private String ErrorMessage;
    private int StatusType;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public int getStatusType() {
        return StatusType;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setStatusType(int statusType) {
        StatusType = statusType;
    }
}

/*
 * Holds what a sign-in link's reply carried. Setters fill the fields one at a time, and only the
 * two tokens can be read back. hasError decides success or failure from errorNo alone.
 */
package us.zoom.proguard;

/**
 * What a sign-in link brought back to the app: the link and its action, the tokens, and the error
 * number and text when the sign-in failed.
 */
public class AuthResult {
    private int actionType;
    private String url;
    private String token;
    private String asToken;
    private String errorNo;
    private String errorMsg;
    private String expire;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAsToken() {
        return asToken;
    }

    public void setAsToken(String asToken) {
        this.asToken = asToken;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    /** An error number other than 0 came back. */
    public boolean hasError() {
        // A null or empty errorNo counts as success, and so does exactly "0". Any other text, such
        // as "1001" or "-1", counts as an error. The comparison is exact, so " 0" with a space is
        // an error.
        return !StringUtils.isEmptyOrNull(errorNo) && !"0".equals(errorNo);
    }
}

/*
 * Value object carrying a login success flag and the urlAction and screenName strings; all three
 * fields are final, set once in the constructor and only read afterwards.
 */
package us.zoom.proguard;

public class LoginResultEvent {
    private final boolean isLoginSuccess;
    private final String urlAction;
    private final String screenName;

    public LoginResultEvent(boolean isLoginSuccess, String urlAction, String screenName) {
        this.isLoginSuccess = isLoginSuccess;
        this.urlAction = urlAction;
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUrlAction() {
        return urlAction;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    @Override
    public String toString() {
        // Builds a debug string that starts with ZmLoginResultEvent{isLoginSuccess= and the flag,
        // then passes urlAction and screenName with quote characters and a closing brace to the
        // helper appenders.
        return StringBuilderUtil.appendChars(TextAppender.appendSeparated(
            StringBuilderHelper.createStringBuilder("ZmLoginResultEvent{isLoginSuccess=")
                .append(isLoginSuccess).append(", urlAction='"),
            urlAction, '\'', ", screenName='"), screenName, '\'', '}');
    }
}

/*
 * Callback contract for clicks on meeting URLs, meeting numbers and deep links.
 */
package us.zoom.proguard;

public interface ConfEventListener {
    void onMeetingUrlClicked(String url);
    void onMeetingNumberClicked(String meetNumber);
    void onDeepLinkClicked(String deepLink);
}

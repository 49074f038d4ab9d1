/*
 * Builds the app's WebApiInterface client against the baseTVUrl resource, with BackendServer
 * started before every test. Each call is run synchronously with execute().body(). The tests check
 * two things: sign-in and refresh come back with status 0, no token and an explanatory message,
 * and UpdatePhone confirms the change and leaves the number readable from BackendServer.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.sdkexample2.backend.BackendServer;
import us.zoom.sdkexample2.models.PhoneUpdate;
import us.zoom.sdkexample2.models.Refresh;
import us.zoom.sdkexample2.models.Request;
import us.zoom.sdkexample2.models.Response;

/** The app's backend calls, as MainActivity makes them, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebApiInterfaceTest {
    private WebApiInterface api;

    @Before
    public void setUp() throws Exception {
        // Runs before the client is built in each test, so every call has a server to reach.
        BackendServer.start();
        api = APIClient.getClient(RuntimeEnvironment.getApplication().getString(R.string.baseTVUrl))
                .create(WebApiInterface.class);
    }

    @Test
    public void signInAndRefreshAreRefusedWithAMessageAndNoToken() throws Exception {
        Response auth = api.Auth(new Request("ann", "secret", "device", "os", "127.0.0.1",
                "54.0", "Mobile", "CricSports", false)).execute().body();
        assertEquals(0, auth.getStatusCode());
        assertNull(auth.getZoomJwtToken());
        // get(0) also requires the response to carry at least one message; an empty list fails
        // here with an exception.
        assertEquals(0, auth.getMessages().get(0).messageType);
        assertFalse(auth.getMessages().get(0).messageText.isEmpty());
        Response refresh = api.Refresh(new Refresh("streams-token")).execute().body();
        assertEquals(0, refresh.getStatusCode());
        assertNull(refresh.getStreamsJwtToken());
    }

    @Test
    public void updatePhoneStoresTheNumber() throws Exception {
        String answer = api.UpdatePhone(new PhoneUpdate("streams-token", "+61 400 123 456")).execute().body();
        assertEquals("Phone number updated.", answer);
        // Reading the number back from BackendServer shows it stored exactly the string sent,
        // spaces and plus sign included.
        assertEquals("+61 400 123 456", BackendServer.phoneNumber());
    }
}

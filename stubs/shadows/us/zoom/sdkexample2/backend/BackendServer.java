/*
 * Stands in for the app's backend (R.string.baseTVUrl): its sign-in and subscription server,
 * which can't be had. A small HTTP server on 127.0.0.1 at the port of that same setting.
 * Like a licence server it refuses every Auth and Refresh (statusCode 0 and a message, never a
 * token); UpdatePhone keeps the number it is sent and answers "Phone number updated.".
 */
package us.zoom.sdkexample2.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import us.zoom.sdkexample2.R;

public class BackendServer {
    static final String REFUSAL = "{\"statusCode\":0,\"messages\":[{\"messageText\":"
            + "\"The account server refused the sign-in.\",\"messageType\":0}]}";

    private static HttpServer server;
    private static volatile String phoneNumber;
    private static final java.util.concurrent.atomic.AtomicInteger refreshes = new java.util.concurrent.atomic.AtomicInteger();

    /* Starts the server once, on the port of R.string.baseTVUrl. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.baseTVUrl));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        String base = url.getPath().endsWith("/") ? url.getPath() : url.getPath() + "/";
        server.createContext(base + "Auth", exchange -> answer(exchange, REFUSAL));
        server.createContext(base + "Refresh", exchange -> {
            refreshes.incrementAndGet();
            answer(exchange, REFUSAL);
        });
        server.createContext(base + "UpdatePhone", exchange -> {
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            phoneNumber = body.get("Ph").getAsString();
            answer(exchange, "\"Phone number updated.\"");
        });
        server.start();
    }

    /* The number UpdatePhone last stored. */
    public static String phoneNumber() {
        return phoneNumber;
    }

    /* How many Refresh requests the server has answered. */
    public static int refreshes() {
        return refreshes.get();
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

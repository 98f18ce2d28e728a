/*
 * Runs a real OkHttp client with the four interceptors against a JDK `HttpServer` on loopback,
 * which records the Host header, raw query and UseBaseUrl header of each request. Requests are
 * addressed to app.localhost, while the stored base url names demo.localhost on the same port, so
 * the Host seen shows which host the chain chose. The server's status and body are picked from the
 * path, letting the tests check error mapping as well.
 */
package com.ixroro.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.ixroro.network.error.AppNetworkError;
import com.ixroro.network.error.NetworkErrorType;
import com.ixroro.network.error.NoConnectionNetworkError;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.UrlProvider;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interceptors in the order NetworkModule chains them, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {

    private HttpServer server;
    private String appBase;
    private PrefManager prefs;
    private String seenHost;
    private String seenQuery;
    private String seenUseBaseUrl;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenHost = exchange.getRequestHeaders().getFirst("Host");
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenUseBaseUrl = exchange.getRequestHeaders().getFirst("UseBaseUrl");
            String path = exchange.getRequestURI().getPath();
            // The path suffix chooses the reply: ".../gone" gets 410 with a JSON message,
            // ".../broken" gets 500 with plain text "oops", and anything else gets 200 with "{}".
            int status = path.endsWith("gone") ? 410 : path.endsWith("broken") ? 500 : 200;
            byte[] body = (status == 410 ? "{\"message\":\"event deleted\"}" : status == 500 ? "oops" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length matches the bytes written next; a mismatch would break the
            // exchange.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        appBase = "http://app.localhost:" + port + "/";
        prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // The event host uses the same port as the server, so a request rewritten to it still
        // reaches this server.
        prefs.setBaseUrl("http://demo.localhost:" + port);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Response get(String path, boolean useBaseUrl) throws IOException {
        // A fresh client per call; application interceptors run in the order added, so the host is
        // chosen before tokens are appended and errors are mapped last.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ClientInfoRequestInterceptor())
                .addInterceptor(new BaseUrlInterceptor(new UrlProvider(prefs)))
                .addInterceptor(new AuthTokenInterceptor(prefs))
                .addInterceptor(new ErrorInterceptor())
                .build();
        Request.Builder request = new Request.Builder().url(appBase + path);
        // The header asks the chain to keep the app host rather than switching to the stored event
        // host.
        if (useBaseUrl) request.header("UseBaseUrl", "true");
        return client.newCall(request.build()).execute();
    }

    @Test
    public void eventRequestsGoToTheEventHostWithTheStoredTokens() throws IOException {
        prefs.setAccountToken("acc");
        prefs.setPasswallToken("pw");
        get("api/v2.0/event/config?last_update=0", false).close();
        assertTrue(seenHost, seenHost.startsWith("demo.localhost:"));
        // Tokens are appended after the existing query, so "last_update=0" stays first, followed
        // by `token` and then `passwall_token`.
        assertEquals("last_update=0&token=acc&passwall_token=pw", seenQuery);
    }

    @Test
    public void useBaseUrlRequestsKeepTheAppHostAndLoseTheHeader() throws IOException {
        get("api/auth/token/get", true).close();
        assertTrue(seenHost, seenHost.startsWith("app.localhost:"));
        // The header is removed before the request is sent, so the server never sees it.
        assertNull(seenUseBaseUrl);
        // A null raw query means no query string at all, not even empty token keys.
        assertNull("no token stored, none sent", seenQuery);
    }

    @Test
    public void errorStatusesBecomeNetworkErrorsWithTheServersMessage() throws IOException {
        try {
            get("api/v2.0/gone", false);
            fail();
        } catch (AppNetworkError.NetworkError e) {
            assertEquals(410, e.getErrorCode());
            assertEquals("event deleted", e.getMessage());
            // The type is found through the cause, so a 410 wrapped in another `Throwable` still
            // reads as `EventDeletedError`.
            assertTrue(NetworkErrorType.Companion.getNetworkErrorType(new Throwable("wrapped", e))
                    instanceof NetworkErrorType.EventDeletedError);
        }
        try {
            get("api/v2.0/broken", false);
            fail();
        } catch (AppNetworkError.NetworkError e) {
            assertEquals(500, e.getErrorCode());
            // A body that is not JSON becomes the message verbatim, and a 500 maps to no error
            // type.
            assertEquals("oops", e.getMessage());
            assertNull(NetworkErrorType.Companion.getNetworkErrorType(e));
        }
    }

    @Test
    public void anUnreachableServerIsANoConnectionError() throws IOException {
        // Stopping the server first makes the connection fail, which the chain turns into
        // `NoConnectionNetworkError` instead of an `IOException`.
        server.stop(0);
        try {
            get("api/v2.0/event/config", false);
            fail();
        } catch (NoConnectionNetworkError expected) {
        }
    }
}

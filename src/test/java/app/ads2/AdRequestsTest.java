/*
 * Robolectric tests of the ads network client against a local HTTP server. They check string
 * requests decoded in the charset the server names, a connection failure reported as an error, and
 * a logging request that hands back the raw response even for a 404.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.ads.Y1;
import com.google.android.gms.internal.ads.wc;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AdRequestsTest {
    HttpServer server;
    String url;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", x -> reply(x, 200, "text/plain; charset=UTF-8", "señal " + x.getRequestMethod()));
        server.createContext("/missing", x -> reply(x, 404, "text/plain", "no"));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Constructed with the application context and then discarded; the tests use
        // NetworkClient's static performRequest and requestQueue.
        new NetworkClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static void reply(HttpExchange x, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        // The length is counted in bytes, not characters: "señal POST" is 10 characters but 11
        // UTF-8 bytes.
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    // Answers come back on the main thread.
    static void await(wc listener) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, stopping as soon as the listener holds
        // a response or an error.
        for (int i = 0; i < 500 && listener.response == null && listener.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void stringRequestDeliversTheBodyInTheCharsetTheServerNames() throws Exception {
        // Method 1 with a one-byte body reaches the server as a POST, and the ñ survives because
        // the body is decoded in the UTF-8 that the header names.
        StringListener listener = NetworkClient.performRequest(1, url + "/ok", null, new byte[] {1});
        await(listener);
        assertEquals("señal POST", listener.response);
    }

    @Test
    public void stringRequestThatCannotConnectReportsTheError() throws Exception {
        StringListener listener = NetworkClient.performRequest(0, "http://127.0.0.1:9/x", null, null);
        await(listener);
        assertNotNull(listener.error);
    }

    @Test
    public void loggingRequestHandsTheRawResponseToItsListener() throws Exception {
        wc listener = new wc();
        // A 404 still arrives as a response carrying its status and its raw body bytes.
        NetworkClient.requestQueue.OooO0O0(new LoggingRequest(url + "/missing", listener));
        await(listener);
        Y1 response = (Y1) listener.response;
        assertEquals(404, response.OooO00o);
        assertEquals("no", new String(response.OooO0O0, StandardCharsets.UTF_8));
    }

}

/*
 * Stand-in for the servers the app talks to and that can't be had here: the guide content service
 * (StkResApi), Baidu AI (OCR, speech) and Juhe. One plain HTTP server on this machine; each service
 * answers from the request it gets and a small data file in stubs/resources.
 *
 * The setting: the system property "stub.server" (e.g. http://127.0.0.1:8765). When it is set, the
 * stand-in network code sends every request to it instead of the host named in the app's urls.
 *
 *   java -cp ... stubserver.StubServer [port]     starts it in the foreground
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class StubServer {

    public static final String SETTING = "stub.server";

    /** One service of the stand-in: it answers the requests whose path it knows. */
    public interface Service {
        /** @return true when it has answered */
        boolean handle(HttpExchange exchange) throws IOException;
    }

    private static final Service[] SERVICES = {new ContentService(), new AiService()};

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free one) and points the setting at it. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                for (Service service : SERVICES) {
                    if (service.handle(exchange)) {
                        return;
                    }
                }
                reply(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.setProperty(SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        return new StubServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** The url with its scheme, host and port replaced by the setting's, when it is set. */
    public static String redirect(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        return base + rest;
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    public static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server on " + System.getProperty(SETTING));
    }
}

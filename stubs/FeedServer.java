/*
 * Stand-in for the app's servers, which cannot be had: the live-score, commentary, scorecard, news,
 * schedule and player feeds, the ad service (splash logo, ad rotation, page banners) and the
 * feedback receiver. A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1.
 *
 * GET  /PATH  serves the file FEED_DIR/PATH; if there is none, FEED_DIR/PATH.json (the player profile
 *             is fetched as PROFILE_URL + id). Query strings are ignored, and so is anything after
 *             an '&' in the path (the app appends "?width=N" or "&width=N" to ad URLs).
 *             In .json files every "${BASE}" is replaced by this server's own base URL
 *             (http://127.0.0.1:PORT/), so the feeds' links point back here whatever the port.
 * POST /ANY   (the feedback form) is recorded: "FEEDBACK query=<query> body=<body>" is printed and
 *             appended to LOG_FILE; the answer is "OK".
 *
 * Run: java stubs/FeedServer.java PORT FEED_DIR [LOG_FILE]   (LOG_FILE defaults to feedback.log)
 * Tests start it in-process with FeedServer.start(0, dir, log) (port 0 = a free port).
 * The sample feed in stubs/feed is described in stubs/README.md.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FeedServer {

    public static final String BASE_MARK = "${BASE}";

    /** Starts serving dir on 127.0.0.1:port (0 = any free port); feedback POSTs go to log. */
    public static HttpServer start(int port, File dir, File log) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    recordFeedback(exchange, log);
                } else {
                    serveFile(exchange, dir, base);
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("FeedServer: " + exchange.getRequestURI() + ": " + e);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void serveFile(HttpExchange exchange, File dir, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int amp = path.indexOf('&');
        if (amp >= 0) {
            path = path.substring(0, amp);
        }
        File file = new File(dir, path);
        if (!file.isFile()) {
            file = new File(dir, path + ".json");
        }
        if (path.contains("..") || !file.isFile()) {
            System.err.println("FeedServer: no file for " + exchange.getRequestURI());
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = "image/png";
        if (file.getName().endsWith(".json")) {
            // ISO-8859-1 maps each byte to one char and back, so the bytes stay as they are.
            String text = new String(body, StandardCharsets.ISO_8859_1).replace(BASE_MARK, base);
            body = text.getBytes(StandardCharsets.ISO_8859_1);
            type = "application/json";
        } else if (!file.getName().endsWith(".png")) {
            type = "application/octet-stream";
        }
        send(exchange, 200, type, body);
    }

    static void recordFeedback(HttpExchange exchange, File log) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String line = "FEEDBACK query=" + exchange.getRequestURI().getRawQuery()
                + " body=" + new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
        System.out.println(line);
        synchronized (FeedServer.class) {
            try (OutputStream out = new FileOutputStream(log, true)) {
                out.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.US_ASCII));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/FeedServer.java PORT FEED_DIR [LOG_FILE]");
            System.exit(2);
        }
        File log = new File(args.length > 2 ? args[2] : "feedback.log");
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), log);
        System.out.println("FeedServer: serving " + args[1] + " at http://127.0.0.1:"
                + server.getAddress().getPort() + "/ (feedback log " + log + ")");
    }
}

/*
 * Stand-in for the app's log server, the host that NetRequestUtil posts to (setting jubaopen.host):
 * a small HTTP server on this machine. It keeps each request it receives (path, sppid header,
 * body) and answers in the JSON form the callers read: ret_code 1 when the sppid header is the
 * signature of the body (its MD5 hex), otherwise ret_code 0 with msg_desc. Paths it does not
 * serve get 404.
 */
package dt.hl.jubaopen.net;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import f.a.b.g.j_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalServer {
    public static class Received {
        public final String path;
        public final String sppid;
        public final String body;

        Received(String path, String sppid, String body) {
            this.path = path;
            this.sppid = sppid;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Starts serving on this machine; port 0 takes a free one. */
    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give as jubaopen.host. */
    public String getHost() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String sppid = exchange.getRequestHeaders().getFirst("sppid");
        if (!path.equals(AppURL.EVENT_LOG)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        received.add(new Received(path, sppid, body));
        JsonObject answer = new JsonObject();
        boolean signed = j_2.md5(body).equals(sppid);
        answer.addProperty("ret_code", signed ? 1 : 0);
        answer.addProperty("msg_desc", signed ? "success" : "sign error");
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

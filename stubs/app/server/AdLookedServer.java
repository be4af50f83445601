// Stand-in for the app's report server, which can't be had: serves the path that
// ApiService.sendAdLooked POSTs to, records and prints each report, and answers in BaseResultBean's
// form. Start: java app.server.AdLookedServer PORT (on 127.0.0.1).
package app.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accepts JSON reports on /api/ad/looked, keeps each non-null one in reports and prints it, and
 * replies with HTTP 200 carrying code 200 and "ok" only when adId and platform are non-empty, else
 * code 400.
 */
public class AdLookedServer {

    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AdLookedServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/ad/looked", exchange -> {
            JsonObject report = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            if (report != null) {
                reports.add(report);
            }
            System.out.println("AdLookedServer report: " + report);
            boolean complete = report != null && has(report, "adId") && has(report, "platform");
            JsonObject answer = new JsonObject();
            answer.addProperty("code", complete ? 200 : 400);
            answer.addProperty("msg", complete ? "ok" : "report needs adId and platform");
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static boolean has(JsonObject report, String name) {
        return report.has(name) && !report.get(name).isJsonNull() && !report.get(name).getAsString().isEmpty();
    }

    public void start() {
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new AdLookedServer(port).start();
        System.out.println("AdLookedServer listening on http://127.0.0.1:" + port + "/");
    }
}

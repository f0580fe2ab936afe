// Stub server: stands in for the app-config server and the news API, which can't be had here, and
// serves picture files for every other path. The app keeps its URLs; the JVM's http.proxyHost and
// http.proxyPort point it here. Run on its own: java stubs/server/StubServer.java [port] [data dir]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    static final String NO_NEWS = "{\"code\":404,\"msg\":\"no such news\"}";

    /** Serves the config, the news and the files of the data folder on this machine's port. */
    public static HttpServer start(int port, Path data) throws IOException {
        Path root = data.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.endsWith("/appconfig")) {
                send(exchange, root, root.resolve("appconfig.json"), null);
            } else if (path.equals("/nba/getNewsDetail")) {
                String query = uri.getQuery() == null ? "" : uri.getQuery();
                String newsId = query.replaceAll("(^|.*&)newsId=([^&]*).*", "$2");
                send(exchange, root, root.resolve("news").resolve(newsId + ".json").normalize(), NO_NEWS);
            } else {
                send(exchange, root, root.resolve("files" + path).normalize(), null);
            }
        });
        server.start();
        return server;
    }

    // The file when it lies in the data folder, else the fallback answer, else 404.
    private static void send(HttpExchange exchange, Path root, Path file, String fallback) throws IOException {
        byte[] body;
        int status = 200;
        if (file.startsWith(root) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else if (fallback != null) {
            body = fallback.getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
        System.out.println("stub server on 127.0.0.1:" + port + ", data from " + data);
    }
}

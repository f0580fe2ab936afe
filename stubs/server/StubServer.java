// Stub server: stands in for the app-config server and the news API, which can't be had here, and
// serves picture files for every other path. The app keeps its URLs; the JVM's http.proxyHost and
// http.proxyPort point it here, and https.proxyHost / https.proxyPort at port + 1, where a proxy's
// CONNECT is tunnelled to the stub's TLS side (its key and certificate for mock-api.com in stub.p12,
// which the JVM's javax.net.ssl.trustStore setting trusts). The config is answered over TLS only, as
// the app fetches it. Run on its own: java stubs/server/StubServer.java [port] [data dir]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final String NO_NEWS = "{\"code\":404,\"msg\":\"no such news\"}";
    static final Path KEYS = Paths.get("stubs/server/stub.p12");
    static final char[] PASSWORD = "stubpass".toCharArray();

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnels;

    private StubServer(HttpServer http, HttpsServer https, ServerSocket tunnels) {
        this.http = http;
        this.https = https;
        this.tunnels = tunnels;
    }

    /** Serves the config, the news and the files of the data folder on this machine's port. */
    public static StubServer start(int port, Path data) throws IOException, GeneralSecurityException {
        Path root = data.toAbsolutePath().normalize();
        HttpHandler handler = exchange -> {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.endsWith("/appconfig") && exchange instanceof HttpsExchange) {
                send(exchange, root, root.resolve("appconfig.json"), null);
            } else if (path.equals("/nba/getNewsDetail")) {
                String query = uri.getQuery() == null ? "" : uri.getQuery();
                String newsId = query.replaceAll("(^|.*&)newsId=([^&]*).*", "$2");
                send(exchange, root, root.resolve("news").resolve(newsId + ".json").normalize(), NO_NEWS);
            } else {
                send(exchange, root, root.resolve("files" + path).normalize(), null);
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", handler);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", handler);
        ServerSocket tunnels = new ServerSocket(port + 1, 0, InetAddress.getByName("127.0.0.1"));
        http.start();
        https.start();
        daemon(() -> {
            try {
                while (true) {
                    Socket client = tunnels.accept();
                    daemon(() -> tunnel(client, https.getAddress()));
                }
            } catch (IOException closed) {
                // stop() closed the socket
            }
        });
        return new StubServer(http, https, tunnels);
    }

    public void stop(int delay) throws IOException {
        tunnels.close();
        https.stop(delay);
        http.stop(delay);
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYS)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        return tls;
    }

    // Answers a proxy's CONNECT, then passes the bytes both ways between the client and the TLS side.
    private static void tunnel(Socket client, InetSocketAddress side) {
        try (Socket in = client; Socket out = new Socket(side.getAddress(), side.getPort())) {
            InputStream request = in.getInputStream();
            // the CONNECT request's head ends in an empty line
            for (int ends = 0, b; ends < 4 && (b = request.read()) >= 0; ) {
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    request.transferTo(out.getOutputStream());
                    out.shutdownOutput();
                } catch (IOException closed) {
                    // the tunnel is closed below
                }
            });
            out.getInputStream().transferTo(in.getOutputStream());
        } catch (IOException closed) {
            // either side went away
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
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

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
        System.out.println("stub server on 127.0.0.1:" + port + " (CONNECT on " + (port + 1) + "), data from " + data);
    }
}

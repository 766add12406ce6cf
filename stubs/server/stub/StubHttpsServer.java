/*
 * Stand-in for the game's servers (api.example, games-api.example, media.example,
 * data-host.example): a small HTTPS server that answers GET requests from data files.
 * A request for https://<host>/<path>?<query> is answered with <data>/<host>/<path>, or with that
 * path plus ".json"; the query string is ignored. Not part of the app.
 *
 * In-process (tests): StubHttpsServer.start(dataDir, keyStore, password, port).
 * As a process:       java stubs/server/stub/StubHttpsServer.java <data> <p12> <password> <port>
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubHttpsServer {
    private static HttpsServer running;
    /** "host/path" of every request answered, in order. */
    public static final List<String> served = Collections.synchronizedList(new ArrayList<>());

    private StubHttpsServer() {
    }

    /** Starts the server once per class loader; a port already taken by another copy is kept. */
    public static synchronized void start(Path data, Path keyStore, String password, int port) throws Exception {
        if (running != null) {
            return;
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Made at once, so the context keeps working when another security provider is put first.
        tls.createSSLEngine();
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> serve(data, exchange));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-https");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        running = server;
    }

    private static void serve(Path data, HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        served.add(host + exchange.getRequestURI().getPath());
        Path file = data.resolve(host + exchange.getRequestURI().getPath()).normalize();
        if (!Files.isRegularFile(file)) {
            file = Path.of(file + ".json");
        }
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type",
                name.endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]).toAbsolutePath().normalize(), Path.of(args[1]), args[2], Integer.parseInt(args[3]));
        System.out.println("stand-in server on 127.0.0.1:" + args[3]);
        Thread.currentThread().join();
    }
}

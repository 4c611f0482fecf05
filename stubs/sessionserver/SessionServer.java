package sessionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in of the app's session server, which cannot be had here. GET /session with the header
 * "Authorization: Bearer TOKEN" answers 200 when TOKEN is one of the sessions file's lines, read
 * anew at each check, and 401 otherwise. Logging in on another device is that line replaced.
 * Start: java stubs/sessionserver/SessionServer.java SESSIONS_FILE [PORT, default 8089]
 */
public final class SessionServer {
    public static HttpServer start(Path sessions, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/session", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            boolean valid = auth != null && auth.startsWith("Bearer ")
                    && Files.readAllLines(sessions).stream().map(String::trim).anyMatch(auth.substring(7)::equals);
            exchange.sendResponseHeaders(valid ? 200 : 401, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Session server on 127.0.0.1, sessions in " + args[0]);
    }
}

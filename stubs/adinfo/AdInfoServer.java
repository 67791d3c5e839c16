package adinfo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Stand-in for the channel's ad-info server, on 127.0.0.1. GET /adinfo?package=NAME answers the ad
 * info JSON that the data file (a properties file: package name = JSON) holds under NAME, and 404
 * for a package that it lacks. Run: java stubs/adinfo/AdInfoServer.java PORT DATAFILE
 */
public class AdInfoServer {
    public static void main(String[] args) throws IOException {
        Properties adInfo = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            adInfo.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/adinfo", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String json = query != null && query.startsWith("package=") ? adInfo.getProperty(query.substring(8)) : null;
            byte[] body = (json != null ? json : "unknown package").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", json != null ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(json != null ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("ad-info server on 127.0.0.1:" + args[0]);
    }
}

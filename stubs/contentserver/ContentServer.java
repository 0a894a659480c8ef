// Stand-in for the app's content server (meme catalogue, font/sticker list, meme images, fonts):
// a static file server on this machine that serves a folder (the sample content is in
// stubs/contentserver/content). Starting it points HomeActivity.CONTENT_URL_PROPERTY at it.
package contentserver;

import com.example.memegenerator.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {

    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        });
        server.start();
        System.setProperty(HomeActivity.CONTENT_URL_PROPERTY,
                "http://localhost:" + server.getAddress().getPort() + "/");
        return server;
    }
}

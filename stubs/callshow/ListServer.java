/*
 * Stand-in for the video list server behind http://callshow.example, which can't be had: a small
 * HTTP server that lists the videos a folder holds and serves those files. Each "name.mp4" is
 * listed with "name.png" as its preview:
 *   {"status_code":200,"data":{"list":[{"preview":"http://<host>/name.png","video":"http://<host>/name.mp4"}]}}
 * where <host> is the Host the request named. The app reaches it as an HTTP proxy, through the
 * JVM's http.proxyHost / http.proxyPort, so the URLs in the app stay as they are.
 * Run alone: java callshow.ListServer <folder> <port>
 */
package callshow;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ListServer {

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                String name = exchange.getRequestURI().getPath().substring(1);
                if (name.equals("list.cc")) {
                    String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                    send(exchange, 200, list(folder, host).getBytes(StandardCharsets.UTF_8));
                } else {
                    File file = new File(folder, name);
                    if (name.contains("/") || !file.isFile()) {
                        send(exchange, 404, new byte[0]);
                    } else {
                        send(exchange, 200, Files.readAllBytes(file.toPath()));
                    }
                }
            } catch (Exception e) {
                send(exchange, 500, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    static String list(File folder, String host) {
        StringBuilder list = new StringBuilder();
        String[] names = folder.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith(".mp4")) {
                    String base = host + name.substring(0, name.length() - 4);
                    list.append(list.length() == 0 ? "" : ",")
                            .append("{\"preview\":").append(quote(base + ".png"))
                            .append(",\"video\":").append(quote(base + ".mp4")).append("}");
                }
            }
        }
        return "{\"status_code\":200,\"data\":{\"list\":[" + list + "]}}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("List server on 127.0.0.1:" + args[1] + ", serving " + args[0]);
    }
}

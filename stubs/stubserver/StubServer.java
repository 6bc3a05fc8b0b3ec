/*
 * Stand-in for the speed-test service (client config, server list, download files, upload sink) and
 * the ip-api IP-info service: a small local HTTP server that answers from the request and a data file.
 * It is a stand-in: the JVM's http.proxyHost/http.proxyPort point the app's requests to the real hosts
 * here, so it routes by the request URI's path and accepts absolute (proxy-style) URIs.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Local speed-test and IP-info server; start(port), requests(), stop(). */
public class StubServer {
    private static final Pattern FILE = Pattern.compile("(.*/)random(\\d+)x\\2\\.jpg");
    private final HttpServer server;
    private final int port;
    private final List<String[]> locs = new ArrayList<>();
    private final List<String[]> servers = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final byte[] noise = new byte[65536];

    private StubServer(int port) throws IOException {
        this.port = port;
        String data = System.getProperty("stubserver.data", "stubs/stubserver/data.txt");
        for (String line : Files.readAllLines(Paths.get(data), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\|");
            if (f[0].equals("loc") && f.length == 7) locs.add(f);
            if (f[0].equals("server") && f.length == 9) servers.add(f);
        }
        new Random(1).nextBytes(noise);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server on 127.0.0.1:port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** "METHOD /path" of every request so far, in arrival order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        String caller = ex.getRemoteAddress().getAddress().getHostAddress();
        try (InputStream in = ex.getRequestBody()) {
            if (method.equals("GET") && path.equals("/json/")) {
                String[] l = lookup(caller);
                // Always answers status success with a fixed subset of ip-api's fields (no
                // countryCode, city or timezone), even for private caller addresses, where ip-api
                // answers fail.
                send(ex, "application/json", "{\"status\":\"success\",\"country\":\"" + l[5]
                        + "\",\"regionName\":\"" + l[4] + "\",\"lat\":" + l[2] + ",\"lon\":" + l[3]
                        + ",\"isp\":\"" + isp(l) + "\",\"as\":\"" + l[6] + "\",\"query\":\"" + caller + "\"}");
            } else if (method.equals("GET") && path.equals("/speedtest-config.php")) {
                String[] l = lookup(caller);
                send(ex, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<client ip=\""
                        + caller + "\" lat=\"" + l[2] + "\" lon=\"" + l[3] + "\" isp=\"" + xml(isp(l))
                        + "\" country=\"" + xml(l[5]) + "\"/>\n</settings>\n");
            } else if (method.equals("GET") && path.equals("/speedtest-servers-static.php")) {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<servers>\n");
                for (String[] s : servers) {
                    // Every server's URL and host are rewritten to localhost on this port, so the
                    // app's uploads and downloads come back to this server.
                    sb.append("<server url=\"http://localhost:").append(port).append(s[8]).append("upload.php\" lat=\"")
                            .append(s[6]).append("\" lon=\"").append(s[7]).append("\" name=\"").append(xml(s[2]))
                            .append("\" country=\"").append(xml(s[3])).append("\" cc=\"").append(s[4])
                            .append("\" sponsor=\"").append(xml(s[5])).append("\" id=\"").append(s[1])
                            .append("\" host=\"localhost:").append(port).append("\"/>\n");
                }
                send(ex, "text/xml", sb.append("</servers>\n</settings>\n").toString());
            } else if (method.equals("POST") && isBase(path.substring(0, path.lastIndexOf('/') + 1))
                    && path.endsWith("/upload.php")) {
                byte[] buf = new byte[65536];
                long size = 0;
                for (int n; (n = in.read(buf)) != -1; ) size += n;
                send(ex, "text/plain", "size=" + size);
            } else {
                Matcher m = FILE.matcher(path);
                if (method.equals("GET") && m.matches() && isBase(m.group(1))) {
                    long n = Long.parseLong(m.group(2));
                    // The body is n*n*2 bytes of seeded random noise, not a JPEG image; for
                    // example, random350x350.jpg gives 350*350*2 = 245000 bytes.
                    long len = n * n * 2;
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, len);
                    try (OutputStream out = ex.getResponseBody()) {
                        for (long left = len; left > 0; left -= noise.length) {
                            out.write(noise, 0, (int) Math.min(left, noise.length));
                        }
                    }
                } else {
                    // Any other path or method, including a server base not listed in the data
                    // file, gets 404 with no body.
                    ex.sendResponseHeaders(404, -1);
                }
            }
        } finally {
            ex.close();
        }
    }

    private boolean isBase(String base) {
        for (String[] s : servers) if (s[8].equals(base)) return true;
        return false;
    }

    private String[] lookup(String addr) {
        for (String[] l : locs) if (l[1].equals("*") || addr.startsWith(l[1])) return l;
        // An address with no matching loc line gets lat and lon 0 and empty names, not an error.
        return new String[] {"loc", "*", "0", "0", "", "", ""};
    }

    /** The AS text without its leading AS number. */
    private static String isp(String[] l) {
        int sp = l[6].indexOf(' ');
        return sp < 0 ? l[6] : l[6].substring(sp + 1);
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Runs the server on port 8080 (or args[0]) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on 127.0.0.1:" + s.port);
    }
}

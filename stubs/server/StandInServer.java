// Stand-in for the outside servers the app talks to, for runs on this machine: the server-list API,
// the IP-information API and the speed-test hosts. A hosts file points their names at this machine
// (stubs/server/hosts). Run: java StandInServer.java <data dir> <PKCS12 key store> <password>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static Path data;

    public static void main(String[] args) throws Exception {
        data = Path.of(args[0]);
        char[] password = args[2].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("stand-in server listening on 80 and 443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        try (exchange) {
            if (path.equals("/api.php") && query.equals("action=get_all_servers")) {
                send(exchange, 200, Files.readAllBytes(data.resolve("servers.json")));
            } else if (path.equals("/api.php") && query.equals("action=get_speedtest_hosts")) {
                send(exchange, 200, Files.readAllBytes(data.resolve("speedtest-hosts.json")));
            } else if (path.equals("/json")) {
                send(exchange, 200, ipInfo(exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else if (path.equals("/speedtest/download")) {
                Matcher size = Pattern.compile("size=(\\d+)").matcher(query);
                send(exchange, 200, new byte[size.find() ? Integer.parseInt(size.group(1)) : 0]);
            } else if (path.equals("/speedtest/upload")) {
                long received = exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
                send(exchange, 200, ("received " + received).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The caller's place from the table, in the IP-information API's keys. */
    static byte[] ipInfo(String ip) throws IOException {
        String table = Files.readString(data.resolve("ip-table.json"));
        Matcher entry = Pattern.compile("\"" + Pattern.quote(ip) + "\"\\s*:\\s*\\{([^}]*)\\}").matcher(table);
        // Any address missing from the local table gets the fail answer with the reserved-range
        // message, even a public one, whereas a real IP-information service looks up public
        // addresses itself. A listed entry's inner fields are copied into the answer as written.
        String answer = entry.find()
                ? "{\"status\":\"success\"," + entry.group(1).trim() + ",\"query\":\"" + ip + "\"}"
                : "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + ip + "\"}";
        return answer.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}

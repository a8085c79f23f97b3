// Stand-in for the remote ad config server behind https://apps.adconfig.example/gss, which can't be had here.
// It answers GET /gss with the JSON file <app_id>.json of the folder it is given, AES-encrypted and Base64'd
// as EncryptUtil.aesDecrypt reads it (AES/ECB/PKCS5Padding, the key being the MD5 of the key text the app
// passes), and 404 for an app_id it has no file for. It needs only the JDK.
// It speaks HTTPS with the self-signed certificate for apps.adconfig.example in the folder's server.p12
// (password "adconfig"), which the app must trust. The app reaches it through the JVM's proxy settings
// (-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port>): its port answers CONNECT and passes the bytes on.
// Start: java -cp target/classes example.adconfig.ConfigServer stubs/adconfig [port]
package example.adconfig;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ConfigServer {
    // The key text the app passes to EncryptUtil.aesDecrypt.
    public static final String KEY = "AES_KEY_PLACEHOLDER";
    private static final char[] KEYSTORE_PASSWORD = "adconfig".toCharArray();

    private final SSLContext sslContext;
    private final HttpsServer server;
    private final ServerSocket proxy;

    public ConfigServer(Path folder, int port) throws IOException {
        sslContext = sslContext(folder.resolve("server.p12"));
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/gss", exchange -> {
            Path file = folder.resolve(queryValue(exchange.getRequestURI().getRawQuery(), "app_id") + ".json");
            byte[] body = new byte[0];
            int status = 404;
            if (Files.isRegularFile(file)) {
                body = encrypt(Files.readString(file, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::acceptTunnels).start();
    }

    // The proxy port the app is pointed at.
    public int port() {
        return proxy.getLocalPort();
    }

    // Holds the server's key and trusts its certificate: a client that uses it trusts this server.
    public SSLContext sslContext() {
        return sslContext;
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
    }

    private static SSLContext sslContext(Path keystore) throws IOException {
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, KEYSTORE_PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // Answers the client's CONNECT, whatever host it names, then passes the bytes both ways to the HTTPS server.
    private void tunnel(Socket client) {
        try (client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
            for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> pass(upstream, client));
            back.start();
            pass(client, upstream);
            back.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pass(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static String queryValue(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "="))
                return pair.substring(name.length() + 1);
        }
        return "";
    }

    private static String encrypt(String text) throws IOException {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("ad config server on 127.0.0.1:" + server.port() + " serving " + args[0]);
    }
}

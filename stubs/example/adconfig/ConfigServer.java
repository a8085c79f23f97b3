// Stand-in for the remote ad config server behind http://apps.adconfig.example/gss, which can't be had here.
// It answers GET /gss with the JSON file <app_id>.json of the folder it is given, AES-encrypted and Base64'd
// as EncryptUtil.aesDecrypt reads it (AES/ECB/PKCS5Padding, the key being the MD5 of the key text the app
// passes), and 404 for an app_id it has no file for. It needs only the JDK.
// The app reaches it through the JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// Start: java -cp target/classes example.adconfig.ConfigServer stubs/adconfig [port]
package example.adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {
    // The key text the app passes to EncryptUtil.aesDecrypt.
    public static final String KEY = "AES_KEY_PLACEHOLDER";

    private final HttpServer server;

    public ConfigServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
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
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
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

// Stand-in for the Facebook site (https://www.facebook.com), which can't be reached here: a local
// HTTPS server (JDK HttpsServer, certificate in keystore.p12) that answers a post link with a page
// the way FacebookPostParser reads it ("videos/<id>"", sd_src:"...", hd_src:"...") and serves the
// two qualities it names (video-sd.mp4, video-hd.mp4); links without a video id get a page without
// a video, and links naming sd_only a page without an HD source (hd_src:null). The JVM is pointed
// at it by -Djdk.net.hosts.file=stubs/facebook/hosts and trusts it by
// -Djavax.net.ssl.trustStore=stubs/facebook/truststore.p12 (pom.xml), so the app's code is unchanged.
package facebook;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FacebookStandIn {
    /** A post link names its video as ".../videos/<id>" or "...?v=<id>". */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:videos/|[?&]v=)(\\d+)");
    private static final Pattern VIDEO_FILE = Pattern.compile("/stand-in/video/(\\d+)/(sd|hd)\\.mp4");
    private static final File DIR = new File("stubs/facebook");

    private final HttpsServer server;

    private FacebookStandIn(HttpsServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1:443 (waits while another copy of it holds the port). */
    public static FacebookStandIn start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(DIR, "keystore.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 443);
        for (int attempt = 0; ; attempt++) {
            try {
                HttpsServer server = HttpsServer.create(address, 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", FacebookStandIn::answer);
                server.start();
                return new FacebookStandIn(server);
            } catch (BindException busy) {
                if (attempt == 600) throw busy;
                Thread.sleep(100);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String link = exchange.getRequestURI().toString();
        Matcher file = VIDEO_FILE.matcher(link);
        byte[] body;
        String type;
        if (file.matches()) {
            body = Files.readAllBytes(new File(DIR, "video-" + file.group(2) + ".mp4").toPath());
            type = "video/mp4";
        } else {
            Matcher id = VIDEO_ID.matcher(link);
            body = (id.find() ? postPage(id.group(1), !link.contains("sd_only")) : "<html><body><p>This post has no video.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The page of a post with video id; without hd it offers no HD source (hd_src:null). */
    private static String postPage(String id, boolean hd) {
        String video = "https://www.facebook.com/stand-in/video/" + id + "/";
        return "<html><body><a href=\"https://www.facebook.com/videos/" + id + "\">Video</a>"
                + "<script>var post = {sd_src:\"" + video + "sd.mp4\",hd_src:"
                + (hd ? "\"" + video + "hd.mp4\"" : "null") + "};</script>"
                + "</body></html>";
    }
}

package ly.img.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the licence server, which can't be had: an HTTP server on this machine's loopback
 * that answers every request with {"authorized": false}. A run points the demo licence's domain
 * at it with the system property {@code ly.img.android.demoLicenseDomain}.
 */
public final class LicenseServerStandIn {

    public static final String DOMAIN_PROPERTY = "ly.img.android.demoLicenseDomain";

    private static final byte[] ANSWER = "{\"authorized\": false}".getBytes(StandardCharsets.UTF_8);

    private final ServerSocket socket;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Listens on the given loopback port (0 for any free one) until {@link #stop()}.
     */
    public LicenseServerStandIn(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "licence server stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * @return the address to give the licence as its domain
     */
    public String getDomain() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /**
     * @return the path and query of each request received, in order
     */
    public List<String> getRequests() {
        return requests;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // headers are not needed
                }
                if (requestLine != null) {
                    requests.add(requestLine.split(" ")[1]);
                }
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + ANSWER.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(ANSWER);
                out.flush();
            } catch (IOException e) {
                // closed, or a client that went away
            }
        }
    }
}

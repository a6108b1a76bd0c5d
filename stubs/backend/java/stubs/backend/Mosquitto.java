/*
 * Our helper: runs Debian's mosquitto MQTT broker (the real broker, /usr/sbin/mosquitto, or the path in the
 * system property "mosquitto.bin") as a child process on a free loopback port, for the tests and
 * the start command; close() stops it. Nothing needs a system service.
 */
package stubs.backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

public final class Mosquitto implements AutoCloseable {

    private final Process process;
    private final int port;

    private Mosquitto(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    public static Mosquitto start() throws IOException, InterruptedException {
        return start(3);
    }

    /** Another process may take the free port before mosquitto binds it: then mosquitto ends and starts again on another. */
    private static Mosquitto start(int attempts) throws IOException, InterruptedException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String bin = System.getProperty("mosquitto.bin", new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto");
        Process process = new ProcessBuilder(bin, "-p", String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        Mosquitto broker = new Mosquitto(process, port);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 200);
                return broker;
            } catch (IOException notYet) {
                if (!process.isAlive()) {
                    break;
                }
                Thread.sleep(50);
            }
        }
        boolean ended = !process.isAlive();
        broker.close();
        if (attempts > 1 && ended) return start(attempts - 1);
        throw new IOException("mosquitto did not start on port " + port);
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        if (!process.waitFor(5, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
        }
    }
}

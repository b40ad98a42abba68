/*
 * Launches the server as a child Java process from the classes and jars under the stubs.work
 * directory, with a keystore and the data directory given by stubs.data. It then waits until local
 * port 443 accepts connections. A shutdown hook stops the child process when the test JVM exits.
 */
package se.elderel.android;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Starts the stand-in server of stubs/server once per test JVM, unless one already listens on 127.0.0.1:443. */
public final class StandInServer {
    private static Process process;

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        // Because the method is synchronized and makes this check, a second call, or a server
        // already running elsewhere, starts nothing.
        if (listening()) return;
        String work = System.getProperty("stubs.work", "target/stubs");
        ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", String.join(File.pathSeparator, work + "/server-classes", work + "/lib/gson.jar", work + "/lib/zxing.jar"), "stubserver.Server",
                "--keystore", work + "/server.p12", "--storepass", "changeit",
                "--data", System.getProperty("stubs.data", "stubs/server/data"));
        builder.redirectErrorStream(true).redirectOutput(new File(work, "server.log"));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }));
        // Makes up to 100 checks 100 ms apart, and each connect waits up to 200 ms, so a failing
        // start gives up after at most about 30 seconds.
        for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(100);
        if (!listening()) throw new IllegalStateException("the stand-in server did not start: see " + work + "/server.log");
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

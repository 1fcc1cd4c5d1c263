/*
 * Stand-in for Amazon S3 (S3Aws): runs the real S3-compatible server s3proxy (org.gaul:s3proxy,
 * fetched by Maven into <build dir>/s3proxy/s3proxy.jar) in its own JVM, with the transient store
 * and the placeholder credentials of stubs/s3/s3proxy.properties, on 127.0.0.1:4899; JetS3t finds
 * it through stubs/s3/jets3t.properties. Makes the buckets ceresonepublic and cerestmp, which
 * S3Aws makes none of. Started by the tests, or by hand (README) through main.
 */
package stubs;

import java.io.File;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.jets3t.service.impl.rest.httpclient.RestS3Service;
import org.jets3t.service.security.AWSCredentials;

public class S3StandIn {
    public static final int PORTA = 4899;
    private static Process processo;

    /** Starts s3proxy (unless something already answers on PORTA) and makes the two buckets. */
    public static synchronized void start() throws Exception {
        if (!aberta()) {
            Path classes = Paths.get(S3StandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            File jar = classes.resolveSibling("s3proxy").resolve("s3proxy.jar").toFile();
            File conf = new File(S3StandIn.class.getResource("/s3proxy.properties").toURI());
            ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-jar", jar.getPath(), "--properties", conf.getPath());
            pb.environment().put("LOG_LEVEL", "warn");
            pb.redirectErrorStream(true).redirectOutput(new File(jar.getParentFile(), "s3proxy.log"));
            processo = pb.start();
            Runtime.getRuntime().addShutdownHook(new Thread(S3StandIn::stop));
            for (int i = 0; !aberta(); i++) {
                if (i > 600 || !processo.isAlive())
                    throw new IllegalStateException("s3proxy não subiu; veja " + jar.getParent() + "/s3proxy.log");
                Thread.sleep(100);
            }
        }
        RestS3Service s3 = new RestS3Service(new AWSCredentials("YOUR_AWS_ACCESS_KEY_ID", "YOUR_AWS_SECRET_ACCESS_KEY"));
        s3.getOrCreateBucket("ceresonepublic");
        s3.getOrCreateBucket("cerestmp");
    }

    /** Stops the s3proxy this JVM started (its store goes with it). */
    public static synchronized void stop() {
        if (processo != null) {
            processo.destroy();
            try {
                processo.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            processo = null;
        }
    }

    private static boolean aberta() {
        try (Socket s = new Socket("127.0.0.1", PORTA)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("s3proxy em http://127.0.0.1:" + PORTA + " (buckets ceresonepublic, cerestmp); Ctrl-C para parar");
        Thread.currentThread().join();
    }
}

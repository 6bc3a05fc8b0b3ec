/*
 * Background thread measuring download speed from a server base URL. It fetches fixed image files
 * in order, counting every byte read. It stops at the 10 second limit, after the last file, or on
 * the first error. Each read updates the live rate, and the final rate and finished flag are set
 * at the end whatever happened. Callers poll isFinished and the two getters from another thread.
 */
package com.example.internetspeed.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the test server's random*.jpg files one after another for at most 10 seconds,
 * counting bytes; instantDownloadRate (Mbps so far) while it runs, finalDownloadRate at the end.
 */
public class HttpDownloadTest extends Thread {
    /**
     * Files grow in size, so a slow link spends its 10 seconds on the small ones and a fast link
     * reaches the large ones.
     */
    private static final String[] FILES = {"random350x350.jpg", "random500x500.jpg", "random750x750.jpg",
            "random1000x1000.jpg", "random1500x1500.jpg", "random2000x2000.jpg"};
    private static final double TIMEOUT_SECONDS = 10;

    private final String baseUrl;
    private volatile double instantDownloadRate = 0.0;
    private volatile double finalDownloadRate = 0.0;
    private volatile boolean finished = false;

    public HttpDownloadTest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public double getInstantDownloadRate() {
        return instantDownloadRate;
    }

    public double getFinalDownloadRate() {
        return finalDownloadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        // One 16 KiB buffer is reused for every read of every file.
        byte[] buf = new byte[16384];
        try {
            for (String file : FILES) {
                HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + file).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        bytes += n;
                        // Rate so far over total elapsed time, traced: 2,500,000 bytes after 2 s
                        // gives 2.5e6 × 8 / 1e6 / 2 = 10 Mbps.
                        instantDownloadRate = rate(bytes, start);
                        // This break leaves only the current file; the matching check after the
                        // connection closes stops the loop over files.
                        if (seconds(start) >= TIMEOUT_SECONDS) break;
                    }
                } finally {
                    conn.disconnect();
                }
                if (seconds(start) >= TIMEOUT_SECONDS) break;
            }
        } catch (Exception e) {
            // A failure on any file stops the remaining files, but the bytes already counted still
            // go into the final rate below.
            e.printStackTrace();
        }
        // The final rate divides by time elapsed including connection setup. finished is written
        // after it, so a reader that sees finished also sees this value.
        finalDownloadRate = rate(bytes, start);
        finished = true;
    }

    private static double seconds(long start) {
        return (System.nanoTime() - start) / 1e9;
    }

    private static double rate(long bytes, long start) {
        return bytes * 8 / 1e6 / seconds(start);
    }
}

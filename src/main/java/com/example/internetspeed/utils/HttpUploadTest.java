/*
 * Background thread measuring upload speed. It starts several HandlerUpload threads on the same
 * URL and polls them until all have ended. Both rates come from the shared static counter
 * uploadedKByte over elapsed time. The final rate and finished flag are set even after an
 * exception.
 */
package com.example.internetspeed.utils;

import java.net.URL;

/**
 * Runs a few HandlerUpload workers against the upload URL; they add to uploadedKByte, which gives
 * instantUploadRate (Mbps) while they run and finalUploadRate once all have ended.
 */
public class HttpUploadTest extends Thread {
    private static final int WORKERS = 4;

    /**
     * Static, so one counter is shared by every instance and every worker. run resets it to zero
     * at the start of each test.
     */
    static volatile long uploadedKByte = 0;

    private final String uploadUrl;
    private volatile double instantUploadRate = 0.0;
    private volatile double finalUploadRate = 0.0;
    private volatile boolean finished = false;

    public HttpUploadTest(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public double getInstantUploadRate() {
        return instantUploadRate;
    }

    public double getFinalUploadRate() {
        return finalUploadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        uploadedKByte = 0;
        long start = System.nanoTime();
        try {
            HandlerUpload[] workers = new HandlerUpload[WORKERS];
            for (int i = 0; i < WORKERS; i++) {
                workers[i] = new HandlerUpload(new URL(uploadUrl));
                workers[i].start();
            }
            for (HandlerUpload worker : workers) {
                while (worker.isAlive()) {
                    // join(100) waits at most 100 ms, so the live rate refreshes about every 100
                    // ms. The workers are waited on in order, one after another.
                    worker.join(100);
                    instantUploadRate = rate(start);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finalUploadRate = rate(start);
        finished = true;
    }

    private static double rate(long start) {
        // Kilobytes are taken as 1024 bytes, traced: 5,000 KB in 4 s gives 5000 × 1024 × 8 / 1e6 /
        // 4 = 10.24 Mbps.
        return uploadedKByte * 1024 * 8 / 1e6 / ((System.nanoTime() - start) / 1e9);
    }
}

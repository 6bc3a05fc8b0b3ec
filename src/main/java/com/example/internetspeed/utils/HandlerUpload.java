/*
 * Runs on its own thread and repeatedly POSTs one fixed-size, zero-filled buffer to the given URL,
 * adding each upload's size to the static counter HttpUploadTest.uploadedKByte. Each pass opens a
 * fresh instrumented connection, writes the buffer and waits for the response code. The loop stops
 * at the first check, after a success or a failure, that finds ten seconds have passed since run
 * began.
 */
package com.example.internetspeed.utils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HandlerUpload extends Thread {
    URL url;

    public HandlerUpload(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        DataOutputStream wr;
        int responseCode, i;
        // 10240 * 15 = 153600 bytes, zero-filled by Java, so each successful pass adds 153600 /
        // 1024 = 150 to uploadedKByte.
        byte[] buffer = new byte[10240 * 15];
        long startTime = System.currentTimeMillis();
        long time;

        do {
            HttpURLConnection urlConnection = null;
            wr = null;
            try {
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
                wr = new DataOutputStream(urlConnection.getOutputStream());
                // Writes the whole buffer once
                for (i = 0; i < 10240; i += buffer.length, wr.write(buffer, 0, buffer.length)) {
                    ;
                }
                wr.flush();

                // getResponseCode blocks until the server responds, so the elapsed time includes
                // the full round trip of each upload.
                responseCode = urlConnection.getResponseCode();

                HttpUploadTest.uploadedKByte += (long) (buffer.length / 1024.0);
                time = System.currentTimeMillis() - startTime;

                if ((time / 1000.0) >= 10) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Stop after the test duration even if uploads keep failing
                if ((System.currentTimeMillis() - startTime) / 1000.0 >= 10) {
                    return;
                }
            } finally {
                // Every pass closes its stream and connection, on the time limit and on an error too.
                try {
                    if (wr != null) wr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (urlConnection != null) urlConnection.disconnect();
            }
        } while (true);
    }

}

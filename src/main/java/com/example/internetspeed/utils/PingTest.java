/*
 * Runs the system ping command on a background thread and parses its text output as it arrives.
 * Each reply line updates instantRtt; the summary line gives avgRtt as the second of its
 * slash-separated values. finished is set at the end even on failure, so a caller polling
 * isFinished always stops waiting.
 */
package com.example.internetspeed.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Pings a host count times with the system ping command, reading its output line by line:
 * each reply's "time=X ms" sets instantRtt, the closing "rtt min/avg/max/mdev" line sets avgRtt.
 */
public class PingTest extends Thread {
    private final String host;
    private final int count;
    private volatile double instantRtt = 0.0;
    private volatile double avgRtt = 0.0;
    private volatile boolean finished = false;

    public PingTest(String host, int count) {
        this.host = host;
        this.count = count;
    }

    public double getInstantRtt() {
        return instantRtt;
    }

    public double getAvgRtt() {
        return avgRtt;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        try {
            // Merging stderr into stdout means one reader drains all output, and error text simply
            // matches neither pattern.
            Process p = new ProcessBuilder("ping", "-c", String.valueOf(count), host).redirectErrorStream(true).start();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    int t = line.indexOf("time=");
                    if (t >= 0) {
                        // Traced on a reply line: "time=12.3 ms" becomes "12.3 ms" after the
                        // prefix, and splitting on the space leaves 12.3.
                        instantRtt = Double.parseDouble(line.substring(t + 5).split(" ")[0]);
                    } else if (line.contains("min/avg/max")) {
                        // Traced on the summary line: "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2
                        // ms" gives "10.1/12.3/15.0/1.2 ms" after "=", and index 1 of the '/'
                        // split is 12.3.
                        avgRtt = Double.parseDouble(line.split("=")[1].trim().split("/")[1]);
                    }
                }
            }
            // Waits for the process only after its output is fully read, so a full output pipe
            // cannot block it.
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Either value stays 0.0 if its line never appeared or a parse failed before it.
        finished = true;
    }
}

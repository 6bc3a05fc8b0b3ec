/*
 * Background thread that downloads two XML documents from speedtest.net and extracts tag
 * attributes with regular expressions rather than an XML parser. The client tag supplies selfLat
 * and selfLon. Each server tag becomes one entry under the same integer index in mapKey and
 * mapValue. The caller starts the thread and polls isFinished. Reading the volatile flag as true
 * makes every map and field write before it visible.
 */
package com.example.internetspeed.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the client's own location from the speed-test service's client config and the list of
 * test servers: mapKey holds each server's upload URL, mapValue its fields (0 lat, 1 lon, 2 name,
 * 3 country, 4 cc, 5 sponsor, 6 host:port). A failed request leaves it unfinished, so the caller's
 * wait for the list runs out.
 */
public class GetSpeedTestHostsHandler extends Thread {
    /**
     * Matches name="value" pairs: group 1 is the name (word characters and hyphens), group 2 the
     * value without quotes. For example, lat="51.5" gives ("lat", "51.5"). Single-quoted values
     * are not matched.
     */
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public HashMap<Integer, String> mapKey = new HashMap<>();
    public HashMap<Integer, List<String>> mapValue = new HashMap<>();
    public double selfLat = 0.0;
    public double selfLon = 0.0;
    /**
     * Set only after both documents are fully parsed, so true means the maps are complete.
     */
    private volatile boolean finished = false;

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        try {
            // The pattern takes the opening client tag up to its first '>', which is all the
            // attribute parsing needs.
            Matcher client = Pattern.compile("<client\\s[^>]*>").matcher(read("http://www.speedtest.net/speedtest-config.php"));
            // Without a client tag, selfLat and selfLon stay 0.0. A tag missing lat or lon makes
            // parseDouble throw, which ends the run in the catch below.
            if (client.find()) {
                HashMap<String, String> a = attrs(client.group());
                selfLat = Double.parseDouble(a.get("lat"));
                selfLon = Double.parseDouble(a.get("lon"));
            }
            Matcher server = Pattern.compile("<server\\s[^>]*>").matcher(read("http://www.speedtest.net/speedtest-servers-static.php"));
            // index counts matched server tags from 0, so both maps share keys 0 to n-1 in
            // document order. Attributes missing from a tag are stored as null.
            for (int index = 0; server.find(); index++) {
                HashMap<String, String> a = attrs(server.group());
                mapKey.put(index, a.get("url"));
                mapValue.put(index, new ArrayList<>(Arrays.asList(a.get("lat"), a.get("lon"), a.get("name"),
                        a.get("country"), a.get("cc"), a.get("sponsor"), a.get("host"))));
            }
            // Reached only when both requests and all parsing succeed; any exception skips this
            // line and leaves the flag false.
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole response body decoded as UTF-8, with a newline after each line.
     * HttpURLConnection throws from getInputStream on an error status. The finally block
     * disconnects even when reading fails.
     */
    private static String read(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) sb.append(line).append('\n');
        } finally {
            conn.disconnect();
        }
        return sb.toString();
    }

    private static HashMap<String, String> attrs(String tag) {
        HashMap<String, String> map = new HashMap<>();
        Matcher m = ATTR.matcher(tag);
        while (m.find()) {
            // &amp; is decoded last so that text like "&amp;lt;" becomes "&lt;" rather than "<".
            map.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&apos;", "'").replace("&amp;", "&"));
        }
        return map;
    }
}

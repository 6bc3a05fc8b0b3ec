package com.example.internetspeed.models;

/**
 * One saved speed test: network type, date, time and the shown download, upload and ping texts.
 * Stored in the history as JSON through Gson.
 */
public class HistoryModel {

    /**
     * Gson maps JSON keys to these field names. Renaming a field drops that value from history
     * already saved.
     */
    private String network;
    private String date;
    private String time;
    private String download;
    private String upload;
    private String ping;

    /**
     * Speeds and ping are kept as display text, not numbers, so they are shown exactly as stored.
     */
    public HistoryModel(String network, String date, String time, String download, String upload, String ping) {
        this.network = network;
        this.date = date;
        this.time = time;
        this.download = download;
        this.upload = upload;
        this.ping = ping;
    }

    public String getNetwork() {
        return network;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDownload() {
        return download;
    }

    public String getUpload() {
        return upload;
    }

    public String getPing() {
        return ping;
    }
}

package com.peltatia.vpn.speedtest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Pings a host by timing TCP connections to it, keeping the latest and the average in ms.
 */
public class PingResult {
    /**
     * A connection not made within 5 s counts as unreachable.
     */
    private static final int TIMEOUT_MS = 5000;
    private final String host;
    private final int port;
    private double currentPing;
    private double totalPing;
    private int count;

    public PingResult(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Times one connection; false when the host can't be reached. */
    public boolean ping() {
        // The start is taken before InetSocketAddress resolves the name, so the time includes the
        // lookup.
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
        } catch (IOException e) {
            // A failed attempt leaves the latest value and the average unchanged.
            return false;
        }
        // Nanoseconds to milliseconds, e.g. 12,500,000 ns gives 12.5 ms.
        currentPing = (System.nanoTime() - start) / 1e6;
        totalPing += currentPing;
        count++;
        return true;
    }

    public double getCurrentPing() {
        return currentPing;
    }

    public double getAveragePing() {
        // 0 until the first successful ping.
        return count == 0 ? 0 : totalPing / count;
    }
}

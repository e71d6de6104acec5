// Stand-in for Google Mobile Ads' AdapterStatus (play-services-ads is not served by the registry):
// one mediation adapter's description and start-up latency.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}

// Stand-in for firebase-config-interop's rollouts types (not served by Maven Central).
package com.google.firebase.remoteconfig.interop.rollouts;

/**
 * Lacking equals and hashCode, this stub compares by identity; the library's class compares by
 * value.
 */
public final class RolloutAssignment {
    private final String rolloutId;
    private final String variantId;
    private final String parameterKey;
    private final String parameterValue;
    private final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public String getRolloutId() {
        return rolloutId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public long getTemplateVersion() {
        return templateVersion;
    }
}

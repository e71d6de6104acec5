// Stand-in for Firebase Crashlytics' metadata RolloutAssignment (firebase-crashlytics is not
// served by Maven Central).
package com.google.firebase.crashlytics.internal.metadata;

/**
 * create here takes null strings unchecked, while the Crashlytics class throws
 * NullPointerException on creation for any null string.
 */
public final class RolloutAssignment {
    private final String rolloutId;
    private final String parameterKey;
    private final String parameterValue;
    private final String variantId;
    private final long templateVersion;

    private RolloutAssignment(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }

    public static RolloutAssignment create(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        return new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RolloutAssignment)) {
            return false;
        }
        RolloutAssignment other = (RolloutAssignment) o;
        return rolloutId.equals(other.rolloutId) && parameterKey.equals(other.parameterKey)
                && parameterValue.equals(other.parameterValue) && variantId.equals(other.variantId)
                && templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}

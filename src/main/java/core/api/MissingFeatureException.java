/*
 * Unsupported-operation error that names a NamedVersion. getMessage yields "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package core.api;

import app.util.NamedVersion;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final NamedVersion feature;

    public MissingFeatureException(NamedVersion feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(feature));
    }
}

/*
 * Holds one shared static logger tagged for verification utility messages.
 */
package app.update.service;

import playcore.PlayLogger;

public abstract class VerificationUtilsHolder {
	public static final PlayLogger LOGGER = new PlayLogger("PhoneskyVerificationUtils");
}

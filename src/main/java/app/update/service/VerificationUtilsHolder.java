package app.update.service;

import app.ads.client.VerificationLogger;

public abstract class VerificationUtilsHolder {
	/**
	 * One shared logger for verification code, tagged with the name shown.
	 */
	public static final VerificationLogger LOGGER = new VerificationLogger("PhoneskyVerificationUtils");
}

/*
 * Abstract base that adds nothing beyond declaring MeasurementBinder.
 */
package app.service;

import app.prefs.MeasurementBinder;

public abstract class ServiceBase implements MeasurementBinder {

}

/*
 * Looks up a value in the measurement service's ConfigStore when called and returns the result.
 * Each branch checks that the service and its database are initialized, then passes the key,
 * namespace and fallback in that order. Modes 0 and 1 use fetch, while mode 2 and any other mode
 * use fetchAsync.
 */
package app.prefs;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int mode;

	public final ServiceHolder service;
	public final String key;
	public final String namespace;
	public final String fallback;

	@Override
	public Object call() {
	    // Only the boundary between modes 1 and 2 changes behaviour; the branch pairs 0 and 1,
	    // then 2 and the default, are identical.
	    switch (mode) {
            case 0:
                ServiceHolder s = this.service;
                s.measurementService.checkInitialized();
                ConfigStore conf = s.measurementService.database;
                // Besides the service itself, the database it holds is checked as well, so a
                // failure here comes from the store.
                AppContext.requireInitialized(conf);
                String dv = this.fallback;
                String key = this.key;
                String ns = this.namespace;
                // fallback is passed last, after key and namespace; the constructor takes them in
                // the same order.
                return conf.fetch(key, ns, dv);
            case 1:
                ServiceHolder s1 = this.service;
                s1.measurementService.checkInitialized();
                ConfigStore conf1 = s1.measurementService.database;
                AppContext.requireInitialized(conf1);
                String dv1 = this.fallback;
                String key1 = this.key;
                String ns1 = this.namespace;
                return conf1.fetch(key1, ns1, dv1);
            case 2:
                ServiceHolder s2 = this.service;
                s2.measurementService.checkInitialized();
                ConfigStore conf2 = s2.measurementService.database;
                AppContext.requireInitialized(conf2);
                String dv2 = this.fallback;
                String key2 = this.key;
                String ns2 = this.namespace;
                return conf2.fetchAsync(key2, ns2, dv2);
            default:
                ServiceHolder s3 = this.service;
                s3.measurementService.checkInitialized();
                ConfigStore conf3 = s3.measurementService.database;
                AppContext.requireInitialized(conf3);
                String dv3 = this.fallback;
                String key3 = this.key;
                String ns3 = this.namespace;
                return conf3.fetchAsync(key3, ns3, dv3);
        }
	}

	/**
	 * With i = 1, call() uses fetch; with i = 5, it falls to the default and uses fetchAsync.
	 */
	public ValueCallable(ServiceHolder serviceHolder, String key, String namespace, String fallback, int i) {
		this.mode = i;
		this.key = key;
		this.namespace = namespace;
		this.fallback = fallback;
		this.service = serviceHolder;
	}

}

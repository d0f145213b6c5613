/*
 * Base for components that take part in a shared service's two-step initialization: building one
 * counts a reference, and a successful initialize() counts it as ready.
 */
package app.prefs;

import component.ComponentBase;

public abstract class RewardItemParcel extends ComponentBase {

	public boolean initialized;

	public RewardItemParcel(AppContext2 state) {
		super(state);
		((AppContext2) this.service).refCount++;
	}

	public abstract boolean doInitialize();

	public final void checkInitialized() {
		if (!this.initialized) {
			throw new IllegalStateException("Not initialized");
		}
	}

	public final void initialize(){
		if(this.initialized) {
			throw new IllegalStateException("Can't initialize twice");
		}else if (!doInitialize()) {
			((AppContext2) this.service).readyCount.incrementAndGet();
			this.initialized = true;
		}
	}
}

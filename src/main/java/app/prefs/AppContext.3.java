package app.prefs;

import app.common.Preconditions;
import java.util.Objects;

public final class AppContext implements AppServices {
	public ConfigStore database;
	public AdvertisingIdManager logger;
	public boolean initialized;
	public long batchStartTime;
	public final AppContext2 appContext;
	public final EventListener deviceStore;
	public final ConsentStore settingsStore;

	public final void setUserProperty(String userPropertyOrWrapper, RequestConfig config) {
		getLogger().checkThread();
		checkInitialized();
		// Configs lacking identifiers are ignored.
		if (!hasIdentifiers(config)) {
			return;
		}
		// Without the fallback only the app state is refreshed and nothing is removed.
		if (!config.useManifestFallback) {
			refreshAppState(config);
			return;
		}
		Boolean bool = getBooleanSetting(config);
		String str = userPropertyOrWrapper;
		// With the manifest fallback on, "_npa" is stored from the boolean setting instead of
		// being removed. When that setting is null it is removed like any other property.
		if ("_npa".equals(str) && bool != null) {
			getExecutor().logger.log("Falling back to manifest metadata value for ad personalization");
			long currentTimeMillis = System.currentTimeMillis();
			// true becomes 1 and false becomes 0.
			Long j2 = bool.booleanValue() ? 1L : 0L;
			Level userProperty = new Level(currentTimeMillis, j2, "_npa", "auto");
			storeEvent(userProperty, config);
			return;
		}
		getExecutor().logger.logWithValue(appContext.sanitizer.sanitize(str), "Removing user property");
		ConfigStore database = this.database;
		checkComponent(database);
		database.beginTransaction();
		try {
			refreshAppState(config);
			// Removing "_id" also removes "_lair" for the same origin, inside the same
			// transaction.
			boolean equals = "_id".equals(str);
			String origin = config.origin;
			if (equals) {
				checkComponent(database);
				Preconditions.checkNotEmpty(origin);
				database.removeUserProperty(origin, "_lair");
			}
			checkComponent(database);
			Preconditions.checkNotEmpty(origin);
			database.removeUserProperty(origin, str);
			checkComponent(database);
			database.setTransactionSuccessful();
			getExecutor().logger.logWithValue(appContext.sanitizer.sanitize(str), "User property removed");
		} finally {
			// Ending without reaching setTransactionSuccessful leaves both removals uncommitted.
			checkComponent(database);
			database.endTransaction();
		}
	}

	public final void updateUserProperty(String str, boolean z, Long l, Long l2) {
		ConfigStore configStore = this.database;
		checkComponent(configStore);
		AppSyncState findEnqueueQueue = configStore.findEnqueueQueue(str);
		if (findEnqueueQueue != null) {
			AppContext2 recordContext = findEnqueueQueue.context;
			// Each value marks the record dirty only when it changes.
			AppConfigRef appConfigRef = recordContext.appConfigRef;
			AppContext2.ensureReady(appConfigRef);
			appConfigRef.checkThread();
			// The OR keeps an earlier dirty flag, so a later unchanged value never clears it.
			findEnqueueQueue.dirty |= findEnqueueQueue.closed != z;
			findEnqueueQueue.closed = z;
			AppConfigRef appConfigRef2 = recordContext.appConfigRef;
			AppContext2.ensureReady(appConfigRef2);
			appConfigRef2.checkThread();
			findEnqueueQueue.dirty = !Objects.equals(findEnqueueQueue.groupId, l) | findEnqueueQueue.dirty;
			findEnqueueQueue.groupId = l;
			AppConfigRef appConfigRef3 = recordContext.appConfigRef;
			AppContext2.ensureReady(appConfigRef3);
			appConfigRef3.checkThread();
			findEnqueueQueue.dirty = !Objects.equals(findEnqueueQueue.parentId, l2) | findEnqueueQueue.dirty;
			findEnqueueQueue.parentId = l2;
			if (findEnqueueQueue.isDirty()) {
				ConfigStore database = this.database;
				checkComponent(database);
				database.storeAppSyncState(findEnqueueQueue, false);
			}
		}
	}
}

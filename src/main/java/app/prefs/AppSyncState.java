/*
 * Holds the stored sync record for one app id, bound to an AppContext2 whose worker thread each
 * getter, each setter and advanceIndexes checks before touching state. Setters compare the old and
 * new values and OR any change into the dirty flag, so after a run of updates a caller can tell
 * whether anything needs saving. advanceIndexes moves the bundle and delivery counters forward and
 * wraps them when they leave the int range. toBlob and fromBlob turn every non-static, non-final
 * field into a serialized name-to-value map and back, so session and appId travel outside the blob
 * and must be passed to fromBlob.
 */
package app.prefs;

import android.text.TextUtils;

import app.common.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Objects;

/**
 * One instance per app id; fields are public, but reads and writes through the methods are the
 * ones that enforce the worker-thread check and keep the dirty flag current.
 */
public final class AppSyncState {
  /**
   * Supplies the worker used for every thread check and the logger used for index overflow errors;
   * final, so toBlob leaves it out.
   */
  public final AppContext2 session;
  /**
   * Checked non-empty by the constructor and used as the argument in overflow log messages; final,
   * so it is not part of the blob.
   */
  public final String appId;
  /**
   * Kept non-negative by setBundleIndex; advanceIndexes adds its count argument here.
   */
  public long bundleIndex;
  public long sequenceNumber;
  public long version;
  public long pingTime;
  public long lastSyncTime;
  public long lastSeen;
  public long readOffset;
  public long lastHeartbeat;
  public long lastAttemptTime;
  public long ackTime;
  /**
   * advanceIndexes adds exactly one per call, whatever count it is given.
   */
  public long deliveryIndex;
  public long sentTime;
  public long deadline;
  public long createTime;
  public long retryTime;
  public long nextRetryTime;
  public long expireTime;
  public long startTime;
  public long endTime;
  public boolean active;
  /**
   * Raised by setters only when the value actually changes and by every advanceIndexes call; none
   * of these methods clears it, and being non-final it is written into the blob and restored by
   * fromBlob.
   */
  public boolean dirty;
  public String name;
  public String pushToken;
  public String remoteAddress;
  public String category;
  public String pendingMessage;
  public String origin;
  public boolean enabled;
  public String channel;
  public String sourceUri;
  public int retryCount;
  public String title;
  public byte[] batchData;
  public Long parentId;
  public Long groupId;
  public int priority;
  public int level;
  /**
   * Raw list that setTopics replaces with its own copy; toBlob can only write it if every element
   * is Serializable.
   */
  public ArrayList topics;
  public int batchSize;
  public boolean closed;
  public boolean deferred;
  public String alias;
  public String serviceName;
  /**
   * Boxed, so it can hold null besides true and false, and getVerified hands back whichever is
   * stored.
   */
  public Boolean verified;
  // Kept with the row, set from the calling app or the upload controller.
  public String appInstanceId;
  public String adIdHash;
  public long storedHash;
  public boolean upToDate;
  public String channelId;
  public String authorizationToken;
  public int mode;
  public String clusterId;
  public String tempDirectory;
  public String marketingSource;
  public boolean isFxPending;
  public Long previousFirstOpenCount;
  public Long uwaValue;
  public String bundleTag;
  public String previewHeader;
  public long configVersion;
  public int sgtmStatus;
  public String gldClaimTokens;

  /**
   * Both preconditions run before any field is set, and the thread check means the object can only
   * be built on the worker, which also applies to fromBlob.
   */
  public AppSyncState(AppContext2 ctx, String id) {
    Preconditions.checkNotNull(ctx);
    Preconditions.checkNotEmpty(id);
    this.session = ctx;
    this.appId = id;

    AppConfigRef scheduler = ctx.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
  }

  /**
   * Adds count to the bundle index and one to the delivery index, wrapping each independently,
   * then stores both and marks the record dirty.
   */
  public final void advanceIndexes(long count) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();

    // Summed as long, so a value just past 2147483647 is still seen and caught by the check below.
    long bundleIdx = bundleIndex + count;
    ServiceLogger logger = session.logger;

    // Indexes must stay within the int range; on overflow they start over.
    if (bundleIdx > 2147483647L) {
      AppContext2.checkComponent(logger);
      logger.error.log(ServiceLogger.formatAppId(appId),"Bundle index overflow. appId");
      // Restarts so the indexes used by this call run from zero: bundleIndex 2147483640 plus count
      // 10 gives 2147483650, which is over the limit, so the result becomes 9.
      bundleIdx = count - 1L;
    }

    long deliveryIdx = deliveryIndex + 1L;
    if (deliveryIdx > 2147483647L) {
      AppContext2.checkComponent(logger);
      logger.error.log(ServiceLogger.formatAppId(appId),"Delivery index overflow. appId");
      // At 2147483647 the increment gives 2147483648, which wraps to 0 here.
      deliveryIdx = 0L;
    }

    // Set without comparing, so even a call with count 0 marks the record dirty, since the
    // delivery index still moves.
    dirty = true;
    bundleIndex = bundleIdx;
    deliveryIndex = deliveryIdx;
  }

  public final String getName() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return name;
  }

  public final void setPushToken(String token) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    // Empty and null are folded into null, so clearing an already-empty token with "" does not
    // mark the record dirty.
    String newToken = TextUtils.isEmpty(token) ? null : token;
    dirty |= !Objects.equals(pushToken, newToken);
    pushToken = newToken;
  }

  public final void setTopics(List others) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    // List equality compares elements in order, so passing an equal list, or null when topics is
    // already null, leaves dirty untouched.
    if (!Objects.equals(topics, others)) {
      dirty = true;
      // Stores a copy, so later changes to the caller's list do not reach this record.
      topics = others == null ? null : new ArrayList(others);
    }
  }

  public final String getPushToken() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return pushToken;
  }

  public final String getAppId() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return appId;
  }

  public final long getLastAttemptTime() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return lastAttemptTime;
  }

  public final String getRemoteAddress() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return remoteAddress;
  }

  public final String getAlias() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return channel;
  }

  public final String getChannel() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return alias;
  }

  public final String getTitle() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return title;
  }

  public final String getOrigin() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return origin;
  }

  public final boolean isActive() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return active;
  }

  public final long getSequenceNumber() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return sequenceNumber;
  }

  public final boolean isDirty() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return dirty;
  }

  public final int getPriority() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return priority;
  }

  public final Boolean getVerified() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return verified;
  }

  /**
   * Returns the message and clears it through setPendingMessage, so the record turns dirty only if
   * a non-null message was pending, and a second call returns null.
   */
  public final String takePendingMessage() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    String message = pendingMessage;
    setPendingMessage(null);
    return message;
  }

  public final void setSequenceNumber(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    // The OR keeps dirty true once set: writing 5 over 5 after an earlier real change still leaves
    // it true.
    dirty |= sequenceNumber != value;
    sequenceNumber = value;
  }

  public final void setBundleIndex(long value) {
    // Negative values are rejected before the thread check, so a bad argument fails even off the
    // worker.
    Preconditions.checkArgument(value >= 0L);
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= bundleIndex != value;
    bundleIndex = value;
  }

  public final void setEnabled(boolean value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= enabled != value;
    enabled = value;
  }

  public final void setRemoteAddress(String addr) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(remoteAddress, addr);
    remoteAddress = addr;
  }

  public final void setRetryCount(int value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= retryCount != value;
    retryCount = value;
  }

  public final void setChannel(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(channel, value);
    channel = value;
  }

  public final void setSourceUri(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(sourceUri, value);
    sourceUri = value;
  }

  public final void setVersion(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= version != value;
    version = value;
  }

  public final void setLevel(int i) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= level != i;
    level = i;
  }

  public final void setReadOffset(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= readOffset != value;
    readOffset = value;
  }

  public final void setName(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(name, value);
    name = value;
  }

  public final void setAlias(String serviceName) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    // Same empty-to-null folding as setPushToken, so "" and null count as the same alias.
    String newAlias = TextUtils.isEmpty(serviceName) ? null : serviceName;
    dirty |= !Objects.equals(alias, newAlias);
    alias = newAlias;
  }

  public final void setNextRetryTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= nextRetryTime != value;
    nextRetryTime = value;
  }

  public final void setCreateTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= createTime != value;
    createTime = value;
  }

  public final void setPendingMessage(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(pendingMessage, value);
    pendingMessage = value;
  }

  public final void setLastSyncTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= lastSyncTime != value;
    lastSyncTime = value;
  }

  public final void setRetryTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= retryTime != value;
    retryTime = value;
  }

  public final void setExpireTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= expireTime != value;
    expireTime = value;
  }

  public final void setAckTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= ackTime != value;
    ackTime = value;
  }

  public final void setCategory(String category) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(this.category, category);
    this.category = category;
  }

  public final void setLastSeen(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= lastSeen != value;
    lastSeen = value;
  }

  public final void setSentTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= sentTime != value;
    sentTime = value;
  }

  public final void setLastAttemptTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= lastAttemptTime != value;
    lastAttemptTime = value;
  }

  public final void setDeliveryIndex(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= deliveryIndex != value;
    deliveryIndex = value;
  }

  public final void setPingTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= pingTime != value;
    pingTime = value;
  }

  public final void setEndTime(long endTime) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= this.endTime != endTime;
    this.endTime = endTime;
  }

  public final void setDeadline(long deadline) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= this.deadline != deadline;
    this.deadline = deadline;
  }

  public final void setLastHeartbeat(long time) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= lastHeartbeat != time;
    lastHeartbeat = time;
  }

  public final void setStartTime(long value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= startTime != value;
    startTime = value;
  }

  public final void setAppInstanceId(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(appInstanceId, value);
    appInstanceId = value;
  }

  public final void setAdIdHash(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(adIdHash, value);
    adIdHash = value;
  }

  public final void setTempDirectory(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(tempDirectory, value);
    tempDirectory = value;
  }

  public final void setMarketingSource(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(marketingSource, value);
    marketingSource = value;
  }

  public final void setGldClaimTokens(String value) {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    dirty |= !Objects.equals(gldClaimTokens, value);
    gldClaimTokens = value;
  }

  public final String getAppInstanceId() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return appInstanceId;
  }

  public final String getBundleTag() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return bundleTag;
  }

  public final String getPreviewHeader() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return previewHeader;
  }

  public final long getConfigVersion() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return configVersion;
  }

  public final int getSgtmStatus() {
    AppConfigRef scheduler = session.worker;
    AppContext2.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    return sgtmStatus;
  }

  // The store keeps the row as the map of its non-final fields.
  public final byte[] toBlob() {
    // Field names are the keys, so renaming a field changes the key written here and the one
    // fromBlob looks up.
    HashMap<String, Object> fields = new HashMap<>();
    try {
      // getDeclaredFields returns only this class's own fields in no fixed order, which does not
      // matter because they go into a map.
      for (Field field : AppSyncState.class.getDeclaredFields()) {
        // Skipping final fields drops session and appId; statics are skipped as well.
        if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
          // Primitive fields come back boxed, for example retryCount 3 as an Integer; plain get
          // works because every field here is public.
          fields.put(field.getName(), field.get(this));
        }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
        // Every map value must be Serializable; an element of topics that is not makes writeObject
        // throw NotSerializableException, an IOException caught below.
        oos.writeObject(fields);
      }
      return out.toByteArray();
    } catch (IOException | IllegalAccessException e) {
      // Both checked failures surface as an unchecked exception, so callers of toBlob see no
      // checked throws.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Rebuilds a record from a toBlob result, using the given context and id for the final fields
   * the blob does not hold.
   */
  public static AppSyncState fromBlob(AppContext2 ctx, String id, byte[] blob) {
    // Going through the constructor keeps its null, empty-id and worker-thread checks in force for
    // restored records.
    AppSyncState state = new AppSyncState(ctx, id);
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob))) {
      Map<String, Object> fields = (Map<String, Object>) in.readObject();
      for (Map.Entry<String, Object> entry : fields.entrySet()) {
        // Each key is set straight onto its field, bypassing the setters, so dirty comes from the
        // blob rather than being recomputed; a key with no matching field raises
        // NoSuchFieldException, and fields missing from the map keep their defaults of 0, false or
        // null.
        AppSyncState.class.getDeclaredField(entry.getKey()).set(state, entry.getValue());
      }
    } catch (IOException | ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return state;
  }
}

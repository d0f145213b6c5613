/*
 * Holds one cache record: key, title, a Level, size, a compression flag, an etag, three
 * EventRecord parts, and creation and expiry times. writeToParcel flattens it into a Parcel as one
 * header-framed object, tagging the fields with ids 2 to 12 in declaration order. The copy
 * constructor takes every field from another entry.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;
import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class CacheEntry
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<CacheEntry> CREATOR;
  public String key;
  public String title;
  public Level level;
  public long size;
  public boolean compressed;
  public String etag;
  public final EventRecord head;
  public long createdMillis;
  public EventRecord body;
  public final long expiresMillis;
  public final EventRecord tail;
  
  public CacheEntry(String key, String title, Level level, long size, boolean compressed, String etag, EventRecord head, long createdMillis, EventRecord body, long expiresMillis, EventRecord tail)
  {
    this.key = key;
    this.title = title;
    this.level = level;
    this.size = size;
    this.compressed = compressed;
    this.etag = etag;
    this.head = head;
    this.createdMillis = createdMillis;
    this.body = body;
    this.expiresMillis = expiresMillis;
    this.tail = tail;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // The value returned by beginObjectHeader must reach finishObjectHeader unchanged, and every
    // field write has to happen between those two calls.
    int totalSize = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeString(dest, 2, this.key);
    ParcelWriter.writeString(dest, 3, this.title);
    ParcelWriter.writeParcelable(dest, 4, this.level, flags);
    long size = this.size;
    // Primitive fields get an explicit header of field id and byte length, 8 for a long, followed
    // by the raw value.
    ParcelWriter.writeHeader(dest, 5, 8);
    dest.writeLong(size);
    boolean compressed = this.compressed;
    ParcelWriter.writeHeader(dest, 6, 4);
    // A boolean travels as a 4-byte int, 1 for true and 0 for false.
    dest.writeInt(compressed ? 1 : 0);
    ParcelWriter.writeString(dest, 7, this.etag);
    ParcelWriter.writeParcelable(dest, 8, this.head, flags);
    long createdMillis = this.createdMillis;
    ParcelWriter.writeHeader(dest, 9, 8);
    dest.writeLong(createdMillis);
    ParcelWriter.writeParcelable(dest, 10, this.body, flags);
    long expiresMillis = this.expiresMillis;
    ParcelWriter.writeHeader(dest, 11, 8);
    dest.writeLong(expiresMillis);
    ParcelWriter.writeParcelable(dest, 12, this.tail, flags);
    ParcelWriter.finishObjectHeader(dest, totalSize);
  }
  
  static
  {
    CREATOR = new ParcelCreator(10); 
  }
  
  public CacheEntry(CacheEntry o)
  {
    // A null source is rejected here before any field is read.
    Preconditions.checkNotNull(o);
    this.key = o.key;
    this.title = o.title;
    this.level = o.level;
    this.size = o.size;
    this.compressed = o.compressed;
    this.etag = o.etag;
    // Only the EventRecord and Level references are copied, so both entries share these objects
    // and a change to one shows in the other.
    this.head = o.head;
    this.createdMillis = o.createdMillis;
    this.body = o.body;
    this.expiresMillis = o.expiresMillis;
    this.tail = o.tail;
  }
}

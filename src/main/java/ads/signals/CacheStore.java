package ads.signals;

import android.util.Pair;

import java.util.ArrayList;

/** Signal cache bounds; UploadHelper records here the entries it drops. */
public final class CacheStore {
    public int maxSize;
    public final ArrayList<Pair<String, String>> evicted = new ArrayList<>();
}

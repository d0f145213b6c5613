/*
 * Builds one static DelayedTask when the class loads. The first map pairs seven model classes with
 * codec singletons, and AdCallable.INSTANCE is passed as the fallback encoder. The second map only
 * ever sees removals, so it reaches the constructor empty.
 */
package app.metrics;

import app.defaults.AdCallable;
import app.encoding.ValueCodec;
import appset.client.DelayedTask;
import core.model.Descriptor;
import core.model.NamedList;
import core.model.Range;
import core.model.SpanHolder;
import core.model.TimeSpan;
import core.model.TimedListener;

import java.util.HashMap;

public abstract class ComponentRegistry {

    public static final DelayedTask registry;

    static {
        // Maps each type to the encoder that handles it.
        HashMap hashMap = new HashMap();
        // Each remove below targets a key that was never added, so this map stays empty.
        HashMap hashMap2 = new HashMap();
        ValueCodec fallbackEncoder = AdCallable.INSTANCE;
        hashMap.put(ComponentRegistry.class, ClientMetricsCodec.INSTANCE);
        hashMap2.remove(ComponentRegistry.class);
        hashMap.put(Descriptor.class, ConfigHelper.INSTANCE);
        hashMap2.remove(Descriptor.class);
        hashMap.put(NamedList.class, ConfigInterceptor.INSTANCE);
        hashMap2.remove(NamedList.class);
        hashMap.put(Range.class, DirectExecutor.INSTANCE);
        hashMap2.remove(Range.class);
        hashMap.put(SpanHolder.class, AdState.INSTANCE);
        hashMap2.remove(SpanHolder.class);
        hashMap.put(TimeSpan.class, ClickOverlay.INSTANCE);
        hashMap2.remove(TimeSpan.class);
        hashMap.put(TimedListener.class, AdEventAdapter.INSTANCE);
        hashMap2.remove(TimedListener.class);
        // Both maps are copied into new HashMaps, so the locals built above are not shared with
        // the DelayedTask.
        registry = new DelayedTask(new HashMap(hashMap), new HashMap(hashMap2), fallbackEncoder, 25);
    }
}

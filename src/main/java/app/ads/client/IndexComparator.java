package app.ads.client;

import config.RequestConfig;

import java.util.Comparator;
import java.util.List;

public final class IndexComparator implements Comparator {
    // Orders strings by their position in the configured list.
    @Override
    public final int compare(Object o, Object o2) {
        List list = RequestConfig.priorityOrder;
        // Strings absent from priorityOrder get index -1, so they sort before every listed one.
        return list.indexOf((String)o) - list.indexOf((String)o2);
    }
}

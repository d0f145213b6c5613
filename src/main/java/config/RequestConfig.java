package config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Global request configuration of the ads SDK; the app keeps the defaults. */
public class RequestConfig {
    /** Content ratings, least to most restrictive. */
    public static final List<String> priorityOrder = Arrays.asList("MA", "T", "PG", "G");
    /** Hashed ids of test devices. */
    public final List<String> mediatedAdapters = new ArrayList<>();
    /** The highest content rating the app allows; empty when it sets none. */
    public String maxAdContentRating = "";
}

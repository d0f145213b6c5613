package app.prefs;

// Event names in their short (stored) and full (logged) forms, pair by pair.
public final class EventNames {
    public static final String[] shortNames = {"_ai"};
    public static final String[] longNames = {"ad_impression"};

    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}

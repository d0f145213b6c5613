/*
 * Passes every name through unchanged and builds one line of text from an event's origin, name and
 * a copy of its params for log output.
 */
package app.prefs;

// Formats event, parameter and user property names for log lines.
public final class NameMapper {
    public final AppContext2 core;

    public NameMapper(AppContext2 core) {
        this.core = core;
    }

    public final String formatEventName(String name) {
        return name;
    }

    public final String formatParamName(String name) {
        return name;
    }

    public final String formatUserPropertyName(String name) {
        return name;
    }

    public final String formatEvent(EventRecord event) {
        if (event == null) {
            return null;
        }
        // A null params prints as "null"; otherwise the copied bundle is printed through its own
        // string form.
        return "origin=" + event.origin + ",name=" + formatEventName(event.name) + ",params=" + (event.params == null ? null : event.params.copyBundle());
    }
}

package app.ui.compat;

import java.lang.reflect.Method;

public final class TextDirectionReflector {
    // Calls a no-argument method by name; defaultValue comes back when it fails or returns null.
    public static Object invokeMethod(Object target, Object defaultValue, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            Object value = method.invoke(target);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

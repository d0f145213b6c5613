/*
 * Creates four ThreadLocal instances in a local array when the class is first initialized.
 */
package app.util.clock;

public abstract class ThreadLocalHolder {

    public static final int DEFAULT_INDEX = 0;

    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < locals.length; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}

/*
 * Holds an id string and an int scope, both final once constructed.
 */
package appset.api;

public final class AppSetIdInfo {

    public final String id;
    public final int scope;

    public AppSetIdInfo(String str, int i) {
        this.id = str;
        this.scope = i;
    }
}

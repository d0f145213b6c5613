/*
 * Immutable file-list entry holding a name, path and display label; items sort by name ignoring
 * case, so "b.sks" sorts after "A.sks".
 */
package app.vpn.ui;

public final class FileItem implements Comparable {
    public final String name;
    public final String path;
    public final String displayName;

    public FileItem(String name, String path, String displayName) {
        this.name = name;
        this.path = path;
        this.displayName = displayName;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.name.compareToIgnoreCase(((FileItem) obj).name);
    }
}

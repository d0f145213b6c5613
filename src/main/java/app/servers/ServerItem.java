/*
 * Holds one parsed server entry; position is its JSON array index.
 */
package app.servers;

public final class ServerItem {
    public String name;
    public String country;
    public String flag;
    public int position;
}

/*
 * Holds one server's connection details as a Serializable record of public fields.
 */
package app.settings;

import java.io.Serializable;

public final class ServerProfile implements Serializable {
    
    public String username;
    public String  host;
    public int     port;
    public String  token; 
    public String  path;
    public boolean useSsl;

}

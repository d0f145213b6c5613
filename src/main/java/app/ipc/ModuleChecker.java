/*
 * Contract for reporting a named module's availability and version as integers.
 */
package app.ipc;

import android.content.Context;

public interface ModuleChecker {

    int isModuleAvailable(Context context, String module, boolean highVersion);

    int getModuleVersion(Context context, String module);
}

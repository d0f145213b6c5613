// Stand-in for androidx.webkit's WebView boundary interfaces (webkit 1.8, not served here): the WebView provider's side.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}

// Stand-in for the Unity Ads SDK's IAdsErrorHandler: where the SCAR adapter reports its own errors.
package com.unity3d.scar.adapter.common;

public interface uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 {
    void handleError(uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 error);
}

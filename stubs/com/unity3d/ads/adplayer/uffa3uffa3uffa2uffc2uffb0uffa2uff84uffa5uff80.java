// Stand-in for Unity Ads' ad player handler type (the SDK is not served); only its type is used.
package com.unity3d.ads.adplayer;

public class uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 {
}

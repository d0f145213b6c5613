// Stand-in for Unity Ads' store bridge: the last result it was sent.
package com.unity3d.services.store.core.api;

public class Store {
    public static Integer lastCode;
    public static String lastResult;

    public static void sendResult(Integer code, String result) {
        lastCode = code;
        lastResult = result;
    }
}

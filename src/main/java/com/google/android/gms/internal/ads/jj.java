package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import app.executor.ExecutableFuture;

/** The ad's JavaScript engine: runs the named function with a payload, its result in the future. */
public interface jj {
    ExecutableFuture OooO00o(String name, JSONObject payload);
}

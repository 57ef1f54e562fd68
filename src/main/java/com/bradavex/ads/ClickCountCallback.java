package com.bradavex.ads;

import org.json.JSONObject;

final class ClickCountCallback extends com.b.a.a.j {
    @Override
    public final void a(String str, Throwable th) {
    }

    @Override
    public final void a(JSONObject jSONObject) {
    }

    @Override
    public final void a() {
    }

    ClickCountCallback(InterAdDialog interAdDialog) {
    }
}

/* Stand-in for Fabric: with(context, kits) only notes the kits in the Android log. */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "with " + kit.getClass().getName());
        }
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}

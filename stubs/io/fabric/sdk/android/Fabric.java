/*
 * Stand-in for Fabric (io.fabric.sdk.android), written for this build because the library and its
 * service are not served here. Keeps the kits it is started with; nothing is reported anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    /**
     * Later calls get the first instance and their kits are ignored; the kits are only stored, and
     * none is started, unlike Fabric, which initializes each kit it is given.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    /**
     * Stand-in reader: the kits Fabric was started with.
     */
    public List<Kit> getKits() {
        return kits;
    }
}

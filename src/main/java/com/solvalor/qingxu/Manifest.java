/*
 * Exposes the Android external-storage read permission name as a string constant.
 */
package com.solvalor.qingxu;

public final class Manifest {
    public static final class permission {
        /**
         * A compile-time constant, so callers get this value copied in.
         */
        public static final java.lang.String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    }
}

/*
 * Exposes one permission name as a string constant under the nested permission class.
 */
package com.minonor.dark;

public final class Manifest {

    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="com.minonor.dark.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}

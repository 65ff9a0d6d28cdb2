// Stand-in for the xm.ark base SDK (not served): services the app registers, found by type.
package com.xm.ark.base.services;

import java.util.HashMap;
import java.util.Map;

public final class ModuleService {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}

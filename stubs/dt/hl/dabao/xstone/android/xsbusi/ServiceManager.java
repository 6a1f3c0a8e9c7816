/*
 * Stand-in for the maker's SDK service registry: one instance per service class.
 */
package dt.hl.dabao.xstone.android.xsbusi;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        try {
            if (!services.containsKey(type)) {
                services.put(type, type.getDeclaredConstructor().newInstance());
            }
            return type.cast(services.get(type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

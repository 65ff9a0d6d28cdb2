/*
 * Finds a field's getter or setter by JavaBean naming, searching each class's own declared methods
 * and moving up the superclass chain until Object, where it gives null. Boolean fields are tried
 * in the is form before the plain get or set form. adaptValue passes a value through an adapter
 * chosen by its runtime class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * 工具类-反射工具类
 */
public final class ReflectUtils {
    /**
     * Both primitive and boxed forms are listed, so lookups match either.
     */
    public static final HashSet<Class<?>> BOOLEAN_TYPES = new HashSet<Class<?>>(2);
    public static final HashSet<Class<?>> INT_TYPES = new HashSet<Class<?>>(2);
    public static final HashSet<Class<?>> LONG_TYPES = new HashSet<Class<?>>(4);


    static {
        BOOLEAN_TYPES.add(boolean.class);
        BOOLEAN_TYPES.add(Boolean.class);

        INT_TYPES.add(int.class);
        INT_TYPES.add(Integer.class);

        // The long set also takes the int types, so a check against it accepts int and Integer as
        // well.
        LONG_TYPES.addAll(INT_TYPES);
        LONG_TYPES.add(long.class);
        LONG_TYPES.add(Long.class);
    }

    /**
     * getDeclaredMethod sees only methods declared on this class, of any visibility, so inherited
     * getters are found by recursing into the superclass. For a boolean field enabled it tries
     * isEnabled and then getEnabled; for a boolean field isOpen it tries isOpen and then
     * getIsOpen.
     */
    public static Method findGetter(Class<?> recursive, Field field) {
        if (Object.class.equals(recursive)) {
            return null;
        }

        String fieldName = field.getName();
        Class<?> fieldType = field.getType();
        Method getter = null;
        // The do-while(false) lets break skip the remaining name forms as soon as one lookup
        // succeeds.
        do {
            // isXxx形式处理
            if (BOOLEAN_TYPES.contains(fieldType)) {
                String isMethodName =
                        fieldName.startsWith("is") ? fieldName
                                : StringBuilders.newBuilder("is").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
                try {
                    getter = recursive.getDeclaredMethod(isMethodName);
                    break;
                } catch (NoSuchMethodException e) {
                    recursive.getName();
                }
            }

            // get形式处理
            String getMethodName = StringBuilders.newBuilder("get").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
            try {
                getter = recursive.getDeclaredMethod(getMethodName);
                break;
            } catch (NoSuchMethodException e) {
                recursive.getName();
            }
        } while (false);

        if (getter == null) {
            return findGetter(recursive.getSuperclass(), field);
        }
        return getter;
    }

    /**
     * The parameter type must equal the field type exactly, so for a boolean field a
     * setEnabled(Boolean) does not match. For a boolean field isOpen it tries setOpen(boolean) and
     * then setIsOpen(boolean).
     */
    public static Method findSetter(Class<?> recursive, Field field) {
        if (Object.class.equals(recursive)) {
            return null;
        }

        String fieldName = field.getName();
        Class<?> fieldType = field.getType();
        Method setter = null;
        do {
            // isXxx形式处理
            if (BOOLEAN_TYPES.contains(fieldType)) {
                String isMethodName =
                        fieldName.startsWith("is")
                                ? StringBuilders.newBuilder("set").append(fieldName.substring(2, 3).toUpperCase()).append(fieldName.substring(3)).toString()
                                : StringBuilders.newBuilder("set").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
                try {
                    setter = recursive.getDeclaredMethod(isMethodName, fieldType);
                    break;
                } catch (NoSuchMethodException e) {
                    recursive.getName();
                }
            }

            // set形式处理
            String isMethodName = StringBuilders.newBuilder("set").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
            try {
                setter = recursive.getDeclaredMethod(isMethodName, fieldType);
                break;
            } catch (NoSuchMethodException e) {
                recursive.getName();
            }
        } while (false);

        if (setter == null) {
            return findSetter(recursive.getSuperclass(), field);
        }
        return setter;

    }

    /**
     * null is returned unchanged; other values go through the adapter for their runtime class.
     */
    public static Object adaptValue(Object value) {
        return value != null ? TypeAdapters.forType(value.getClass()).adapt(value) : value;
    }
}

/*
 * Stand-in for MobTech's reflection helper (not served by any registry): reads a field of an
 * object by name, searching the class and its superclasses.
 */
package com.mob.tools.utils;

import java.lang.reflect.Field;

public class ReflectHelper {

    public static <T> T getInstanceField(Object receiver, String fieldName) throws Throwable {
        for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                T value = (T) field.get(receiver);
                return value;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}

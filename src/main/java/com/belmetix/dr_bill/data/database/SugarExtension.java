/*
 * Adds a find-or-build lookup to Sugar ORM records. It queries for at most one row matching a
 * column value. If nothing matches, it instantiates the entity class by reflection and sets that
 * column on the unsaved object.
 */
package com.belmetix.dr_bill.data.database;

import com.orm.SugarRecord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SugarExtension extends SugarRecord {
    // Returns the first record whose column equals the value, or a new unsaved instance with that column set.
    public static <T> T findOrInitializeBy(Class<T> entityClass, String key, String value) {
        // The limit argument "1" caps the query at one row, so with several matches the first one
        // the database returns wins.
        List<T> result = find(entityClass, key + "=?", new String[] {value}, null, null, "1");
        if (result.isEmpty()) {
            try {
                T newInstance = entityClass.newInstance();
                // An id key is set through setId, trying a primitive long parameter before a boxed
                // Long. A value that does not parse as a long throws NumberFormatException, which
                // the catch below does not cover.
                if (key.equalsIgnoreCase("id")) {
                    Method setId;
                    try {
                        setId = newInstance.getClass().getMethod("setId", long.class);
                    } catch (NoSuchMethodException ex) {
                        setId = newInstance.getClass().getMethod("setId", Long.class);
                    }
                    setId.invoke(newInstance, Long.parseLong(value));
                } else {
                    // Other keys need a public field with exactly that name, because getField sees
                    // only public members. The field must accept a String value.
                    newInstance.getClass().getField(key).set(newInstance, value);
                }

                return newInstance;
            } catch (NoSuchMethodException|NoSuchFieldException|InvocationTargetException|
                    IllegalAccessException|InstantiationException e) {
                // All reflection failures are rethrown unchecked, so callers get a
                // RuntimeException carrying the cause.
                throw new RuntimeException(e);
            }
        } else {
            return result.get(0);
        }
    }
}

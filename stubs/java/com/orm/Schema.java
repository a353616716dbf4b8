// Part of the Sugar ORM stand-in (com.orm): maps entity classes to tables and columns by reflection.
package com.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.orm.annotation.Ignore;
import com.orm.annotation.Table;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Naming rule: underscores are dropped and camel case is split with an underscore, all upper case
 * (sync_status -> SYNCSTATUS, syncStatusUpdatedAt -> SYNC_STATUS_UPDATED_AT, GroupName -> GROUP_NAME).
 * A table is named by @Table(name) or else by its class name. The "id" field is the ID primary key.
 * Booleans, whole numbers, dates (epoch ms) and nested entities (their id) are INTEGER, decimals REAL,
 * strings and enums (their name) TEXT; static, transient, @Ignore'd and other-typed fields get no column.
 */
final class Schema {

    static final String ID = "ID";

    static final class Entity {
        final Class<?> type;
        final String table;
        final Field id;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        final Map<String, Field> byColumn = new HashMap<>();

        Entity(Class<?> type) {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            table = annotation != null && !annotation.name().isEmpty() ? annotation.name() : toSqlName(type.getSimpleName());
            Field idField = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)
                            || sqlType(f.getType()) == null) {
                        continue;
                    }
                    String column = toSqlName(f.getName());
                    if (byColumn.containsKey(column)) continue; // a subclass field wins
                    f.setAccessible(true);
                    byColumn.put(column, f);
                    if (column.equals(ID)) {
                        idField = f;
                    } else {
                        fields.add(f);
                        columns.add(column);
                    }
                }
            }
            id = idField;
        }
    }

    private static final Map<Class<?>, Entity> ENTITIES = new ConcurrentHashMap<>();

    private Schema() {
    }

    static Entity of(Class<?> type) {
        Entity entity = ENTITIES.get(type);
        if (entity == null) {
            entity = new Entity(type);
            ENTITIES.put(type, entity);
        }
        return entity;
    }

    static boolean isEntity(Class<?> c) {
        return !c.isInterface() && !c.isEnum() && !Modifier.isAbstract(c.getModifiers())
                && (c.isAnnotationPresent(Table.class) || (SugarRecord.class.isAssignableFrom(c) && c != SugarRecord.class));
    }

    static String toSqlName(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c)) continue;
            if (Character.isUpperCase(c) && sb.length() > 0) {
                char prev = name.charAt(i - 1);
                char next = i + 1 < name.length() ? name.charAt(i + 1) : 0;
                if (Character.isLowerCase(prev) || Character.isDigit(prev)
                        || (Character.isUpperCase(prev) && Character.isLowerCase(next))) {
                    sb.append('_');
                }
            }
            sb.append(Character.toUpperCase(c));
        }
        return sb.toString();
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t.isEnum()) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class
                || Date.class.isAssignableFrom(t) || isEntity(t)) return "INTEGER";
        return null;
    }

    /** Creates the table if missing and adds any column the class has and the table lacks. */
    static void createOrUpdate(SQLiteDatabase db, Entity e) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(e.table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (int i = 0; i < e.fields.size(); i++) {
            sql.append(", ").append(e.columns.get(i)).append(' ').append(sqlType(e.fields.get(i).getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + e.table + ")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(name).toUpperCase(Locale.ROOT));
        }
        for (int i = 0; i < e.fields.size(); i++) {
            if (!existing.contains(e.columns.get(i))) {
                db.execSQL("ALTER TABLE " + e.table + " ADD COLUMN " + e.columns.get(i) + " " + sqlType(e.fields.get(i).getType()));
            }
        }
    }

    static Long getId(Object object) {
        Field id = of(object.getClass()).id;
        if (id == null) return null;
        try {
            Object value = id.get(object);
            return value == null ? null : ((Number) value).longValue();
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static void setId(Object object, Long value) {
        Field id = of(object.getClass()).id;
        if (id == null) return;
        try {
            if (id.getType() == long.class) {
                id.setLong(object, value == null ? 0L : value);
            } else {
                id.set(object, value);
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static ContentValues toValues(Entity e, Object object) {
        ContentValues values = new ContentValues();
        Long id = getId(object);
        if (id != null) values.put(ID, id);
        try {
            for (int i = 0; i < e.fields.size(); i++) {
                String column = e.columns.get(i);
                Object value = e.fields.get(i).get(object);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Enum) {
                    values.put(column, ((Enum<?>) value).name());
                } else {
                    values.put(column, getId(value)); // a nested entity is stored as its id
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return values;
    }

    static <T> T fromCursor(Entity e, Cursor cursor) {
        try {
            Constructor<?> constructor = e.type.getDeclaredConstructor();
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked")
            T object = (T) constructor.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field f = e.byColumn.get(cursor.getColumnName(i).toUpperCase(Locale.ROOT));
                if (f == null) continue;
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) f.set(object, null);
                    continue;
                }
                Object value;
                if (t == String.class) value = cursor.getString(i);
                else if (t == boolean.class || t == Boolean.class) value = cursor.getInt(i) != 0;
                else if (t == int.class || t == Integer.class) value = cursor.getInt(i);
                else if (t == long.class || t == Long.class) value = cursor.getLong(i);
                else if (t == short.class || t == Short.class) value = cursor.getShort(i);
                else if (t == float.class || t == Float.class) value = cursor.getFloat(i);
                else if (t == double.class || t == Double.class) value = cursor.getDouble(i);
                else if (Date.class.isAssignableFrom(t)) value = new Date(cursor.getLong(i));
                else if (t.isEnum()) value = enumValue(t, cursor.getString(i));
                else value = SugarRecord.findById(t, cursor.getLong(i));
                if (value == null && t.isPrimitive()) continue;
                f.set(object, value);
            }
            return object;
        } catch (NoSuchMethodException ex) {
            throw new IllegalArgumentException(e.type.getName() + " needs a no-argument constructor", ex);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        try {
            return Enum.valueOf((Class<? extends Enum>) type, name);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}

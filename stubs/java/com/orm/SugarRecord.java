// Stand-in for Sugar ORM's com.orm.SugarRecord (post-1.5 API: varargs findById, count(Class<T>)): entities saved, found and deleted on android.database.sqlite.
package com.orm;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Works on any entity class (see Schema), whether it extends this class or not; a subclass gets
 * its own id and the instance save/delete.
 */
public class SugarRecord {

    private Long id = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long save() {
        return save(this);
    }

    public boolean delete() {
        return delete(this);
    }

    private static SQLiteDatabase db(Class<?> type) {
        return SugarContext.getSugarContext().getSugarDb().getDb(type);
    }

    private static String[] args(String... args) {
        return args == null ? new String[0] : args;
    }

    /** Inserts the object, or replaces the row with its id when it has one; the row id is set on the object and returned. */
    public static long save(Object object) {
        Schema.Entity entity = Schema.of(object.getClass());
        long id = db(object.getClass()).insertWithOnConflict(entity.table, null,
                Schema.toValues(entity, object), SQLiteDatabase.CONFLICT_REPLACE);
        Schema.setId(object, id);
        return id;
    }

    @SafeVarargs
    public static <T> void saveInTx(T... objects) {
        saveInTx(Arrays.asList(objects));
    }

    /** Saves all or nothing. */
    public static <T> void saveInTx(Collection<T> objects) {
        SQLiteDatabase db = SugarContext.getSugarContext().getSugarDb().getDb();
        db.beginTransaction();
        try {
            for (T object : objects) {
                save(object);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Rows matching the WHERE text (it may go on with ORDER BY / LIMIT); an empty text gives every row. */
    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        return find(type, whereClause, whereArgs, null, null, null);
    }

    public static <T> List<T> find(Class<T> type, String whereClause, String[] whereArgs,
                                   String groupBy, String orderBy, String limit) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Schema.of(type).table);
        if (whereClause != null && !whereClause.trim().isEmpty()) sql.append(" WHERE ").append(whereClause);
        if (groupBy != null) sql.append(" GROUP BY ").append(groupBy);
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit != null) sql.append(" LIMIT ").append(limit);
        return findWithQuery(type, sql.toString(), whereArgs);
    }

    /** Runs a whole SELECT; the columns of the result are mapped onto new objects of the type. */
    public static <T> List<T> findWithQuery(Class<T> type, String query, String... arguments) {
        Schema.Entity entity = Schema.of(type);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(type).rawQuery(query, args(arguments))) {
            while (cursor.moveToNext()) {
                result.add(Schema.<T>fromCursor(entity, cursor));
            }
        }
        return result;
    }

    public static <T> T findById(Class<T> type, Long id) {
        if (id == null) return null;
        List<T> result = find(type, Schema.ID + " = ?", String.valueOf(id));
        return result.isEmpty() ? null : result.get(0);
    }

    public static <T> List<T> findById(Class<T> type, String... ids) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.length; i++) placeholders.append(i == 0 ? "?" : ",?");
        return find(type, Schema.ID + " IN (" + placeholders + ")", ids);
    }

    public static <T> Iterator<T> findAll(Class<T> type) {
        return find(type, null).iterator();
    }

    public static <T> long count(Class<T> type) {
        return DatabaseUtils.queryNumEntries(db(type), Schema.of(type).table);
    }

    public static int deleteAll(Class<?> type) {
        return db(type).delete(Schema.of(type).table, "1", null);
    }

    public static int deleteAll(Class<?> type, String whereClause, String... whereArgs) {
        return db(type).delete(Schema.of(type).table, whereClause, args(whereArgs));
    }

    /** Deletes the object's row by its id; false when it has no id or no row. */
    public static boolean delete(Object object) {
        Long id = Schema.getId(object);
        if (id == null) return false;
        return db(object.getClass()).delete(Schema.of(object.getClass()).table,
                Schema.ID + " = ?", new String[] {String.valueOf(id)}) > 0;
    }

    /** Deletes all or nothing; returns how many rows went. */
    public static <T> int deleteInTx(Collection<T> objects) {
        SQLiteDatabase db = SugarContext.getSugarContext().getSugarDb().getDb();
        int deleted = 0;
        db.beginTransaction();
        try {
            for (T object : objects) {
                if (delete(object)) deleted++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return deleted;
    }

    /** Runs one statement that returns no rows (UPDATE, DELETE, CREATE INDEX ...). */
    public static void executeQuery(String query, String... arguments) {
        SugarContext.getSugarContext().getSugarDb().getDb().execSQL(query, args(arguments));
    }
}

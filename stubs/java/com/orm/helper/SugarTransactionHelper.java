// Stand-in for Sugar ORM's com.orm.helper.SugarTransactionHelper (post-1.5 API): runs a callback in one SQLite transaction.
package com.orm.helper;

import android.database.sqlite.SQLiteDatabase;
import com.orm.SugarContext;

public class SugarTransactionHelper {

    public interface Callback {
        void manipulateInTransaction();
    }

    /** Commits when the callback returns; an exception rolls everything back and is rethrown. */
    public static void doInTransaction(Callback callback) {
        SQLiteDatabase db = SugarContext.getSugarContext().getSugarDb().getDb();
        db.beginTransaction();
        try {
            callback.manipulateInTransaction();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

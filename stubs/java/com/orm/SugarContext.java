// Stand-in for Sugar ORM's com.orm.SugarContext (post-1.5 API, public getSugarDb()): holds the one open database.
package com.orm;

import android.content.Context;

public class SugarContext {

    private static SugarContext instance;

    private final Context context;
    private final SugarDb sugarDb;

    private SugarContext(Context context) {
        this.context = context;
        sugarDb = new SugarDb(context);
    }

    /** Opens the database of this application; a context of another application (a new test) replaces the old one. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.context != app) {
            terminate();
        }
        if (instance == null) {
            instance = new SugarContext(app);
        }
    }

    /** Closes the database; a later init opens it again (for example after its file was replaced). */
    public static synchronized void terminate() {
        if (instance != null) {
            instance.sugarDb.close();
            instance = null;
        }
    }

    public static synchronized SugarContext getSugarContext() {
        if (instance == null) {
            throw new IllegalStateException("SugarContext.init(context) has not been called");
        }
        return instance;
    }

    public SugarDb getSugarDb() {
        return sugarDb;
    }
}

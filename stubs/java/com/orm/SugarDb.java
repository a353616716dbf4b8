// Stand-in for Sugar ORM's com.orm.SugarDb (post-1.5 API): the SQLiteOpenHelper that keeps the tables in step with the entity classes.
package com.orm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the manifest meta-data DATABASE (file name, default "Sugar.db"), VERSION (default 1) and
 * DOMAIN_PACKAGE_NAME (where entity classes live, default the app package). Every open creates the
 * missing tables and columns of the entity classes found there; a class first used later gets its
 * table on that first use.
 */
public class SugarDb extends SQLiteOpenHelper {

    private final List<Class<?>> entities;
    private final Set<Class<?>> ready = ConcurrentHashMap.newKeySet();

    SugarDb(Context context) {
        super(context, metaData(context).getString("DATABASE", "Sugar.db"), null, metaData(context).getInt("VERSION", 1));
        entities = findEntities(context, metaData(context).getString("DOMAIN_PACKAGE_NAME", context.getPackageName()));
    }

    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are made in onOpen, which follows
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // missing tables and columns are added in onOpen, which follows
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // a copied-in database may carry another version; its tables are brought in step in onOpen
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (db.isReadOnly()) return;
        for (Class<?> type : entities) {
            Schema.createOrUpdate(db, Schema.of(type));
            ready.add(type);
        }
    }

    /** The open database, with the table of the given entity class made ready. */
    SQLiteDatabase getDb(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        if (!ready.contains(type)) {
            Schema.createOrUpdate(db, Schema.of(type));
            ready.add(type);
        }
        return db;
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return bundle != null ? bundle : new Bundle();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return new Bundle();
        }
    }

    /** Entity classes (annotated @Table or extending SugarRecord) in the package and its subpackages. */
    @SuppressWarnings("deprecation")
    private static List<Class<?>> findEntities(Context context, String packageName) {
        ClassLoader loader = SugarDb.class.getClassLoader();
        List<String> names = new ArrayList<>();
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    listDirectory(new File(url.toURI()), packageName, names);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(path + "/") && entry.endsWith(".class")) {
                            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            // nothing found this way; the dex file is tried below
        }
        if (names.isEmpty()) {
            try { // on a device the classes are in the app's dex file
                dalvik.system.DexFile dex = new dalvik.system.DexFile(context.getPackageCodePath());
                for (Enumeration<String> e = dex.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement();
                    if (name.startsWith(packageName + ".")) names.add(name);
                }
            } catch (IOException | RuntimeException | UnsatisfiedLinkError e) {
                // no dex file here
            }
        }
        List<Class<?>> entities = new ArrayList<>();
        for (String name : names) {
            if (name.contains("$")) continue;
            try {
                Class<?> type = Class.forName(name, false, loader);
                if (Schema.isEntity(type)) entities.add(type);
            } catch (ClassNotFoundException | LinkageError e) {
                // not loadable here: not an entity of this app
            }
        }
        return entities;
    }

    private static void listDirectory(File dir, String packageName, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                listDirectory(file, packageName + "." + file.getName(), names);
            } else if (file.getName().endsWith(".class")) {
                names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }
}

// Part of the stand-in for ActiveAndroid, written from the project's calls: holds the database,
// maps Model classes to tables (created, or widened by the missing columns, on first use) and
// fills model objects from query rows.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Tables {
    static final String ID = "Id";
    private static final String FILE = "snd.db";
    private static SQLiteDatabase db;
    private static final Set<Class<?>> ready = new HashSet<>();

    private Tables() {
    }

    static synchronized void open(Context context) {
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase(FILE, Context.MODE_PRIVATE, null);
        ready.clear();
    }

    public static synchronized SQLiteDatabase db() {
        if (db == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return db;
    }

    /** The table of a Model class, made to hold all of its columns on the class's first use. */
    public static synchronized String table(Class<? extends Model> type) {
        String name = type.getAnnotation(Table.class).name();
        if (ready.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (" + ID + " INTEGER PRIMARY KEY");
            for (Field f : columns(type)) {
                sql.append(", \"").append(column(f)).append("\" ").append(sqlType(f.getType()));
            }
            db().execSQL(sql.append(')').toString());
            // another class may have made this table first with other columns
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            for (Field f : columns(type)) {
                if (have.add(column(f).toLowerCase(Locale.ROOT))) {
                    // ActiveAndroid itself creates its tables when it is initialized and changes
                    // an existing schema only through migration scripts, not by adding columns on
                    // the fly.
                    db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + column(f) + "\" " + sqlType(f.getType()));
                }
            }
        }
        return name;
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static String column(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        return t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : "INTEGER";
    }

    /** One object of the given class per row of the cursor, which is closed afterwards. */
    public static <T extends Model> List<T> load(Class<T> type, Cursor cursor) {
        List<T> list = new ArrayList<>();
        try (Cursor c = cursor) {
            Map<String, Integer> index = new HashMap<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                index.put(c.getColumnName(i).toLowerCase(Locale.ROOT), i);
            }
            List<Field> fields = columns(type);
            while (c.moveToNext()) {
                T m = type.getDeclaredConstructor().newInstance();
                m.rowId = c.getLong(index.get(ID.toLowerCase(Locale.ROOT)));
                for (Field f : fields) {
                    Integer i = index.get(column(f).toLowerCase(Locale.ROOT));
                    if (i != null && !(c.isNull(i) && f.getType().isPrimitive())) {
                        f.set(m, value(c, i, f.getType()));
                    }
                }
                list.add(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object value(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return null;
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        return c.getString(i);
    }
}

// Stand-in for ActiveAndroid's Model, written from the project's calls: the base of the @Table
// classes. Each object maps to one row, keyed by the integer column "Id".
package com.activeandroid;

import android.content.ContentValues;
import java.lang.reflect.Field;

public abstract class Model {
    /** The row's Id, null until the object is saved or loaded. Transient: JSON mappers skip it. */
    transient Long rowId;

    public Model() {
    }

    /** Inserts the object as a new row, or updates its row once it has an Id; returns the Id. */
    public final Long save() {
        String table = Tables.table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : Tables.columns(getClass())) {
                values.putObject(Tables.column(f), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (rowId != null) {
            values.put(Tables.ID, rowId);
        }
        // a row deleted meanwhile (e.g. by a Delete of the whole table) is written again under its Id
        if (rowId == null || Tables.db().update(table, values, Tables.ID + "=?", new String[]{rowId.toString()}) == 0) {
            rowId = Tables.db().insert(table, null, values);
        }
        return rowId;
    }

    public final void delete() {
        Tables.db().delete(Tables.table(getClass()), Tables.ID + "=?", new String[]{String.valueOf(rowId)});
    }
}

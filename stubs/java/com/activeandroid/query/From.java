// Stand-in for ActiveAndroid's From, written from the project's calls: the where/orderBy part of a
// Select, Delete or Update, run by execute(). Values are bound to the clauses' "?" as parameters.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Tables;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final String verb;
    private final String set;
    private final List<Object> args;
    private String where;
    private String order;

    From(Class<? extends Model> type, String verb, String set, Object[] setArgs) {
        this.type = type;
        this.verb = verb;
        this.set = set;
        this.args = new ArrayList<>(Arrays.asList(setArgs));
    }

    /** Adds a condition; several where() calls must all hold. */
    public From where(String clause, Object... values) {
        where = where == null ? "(" + clause + ")" : where + " AND (" + clause + ")";
        args.addAll(Arrays.asList(values));
        return this;
    }

    public From orderBy(String orderBy) {
        order = orderBy;
        return this;
    }

    /** The selected rows as model objects; a Delete or Update is run and gives null. */
    public <T extends Model> List<T> execute() {
        return run("");
    }

    /** The first selected row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        List<T> list = run(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> run(String limit) {
        String table = "\"" + Tables.table(type) + "\"";
        String filter = where == null ? "" : " WHERE " + where;
        if (!verb.equals("SELECT")) {
            Tables.db().execSQL(verb + (set == null ? " FROM " + table : " " + table + " SET " + set) + filter, args.toArray());
            return null;
        }
        String[] bound = new String[args.size()];
        for (int i = 0; i < bound.length; i++) {
            bound[i] = String.valueOf(args.get(i));
        }
        String sql = "SELECT * FROM " + table + filter + (order == null ? "" : " ORDER BY " + order) + limit;
        return (List<T>) Tables.load(type, Tables.db().rawQuery(sql, bound));
    }
}

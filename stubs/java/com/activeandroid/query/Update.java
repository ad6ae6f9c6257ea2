// Stand-in for ActiveAndroid's Update, written from the project's calls:
// new Update(X.class).set("a=?, b=?", a, b).where(...).execute() changes rows of X's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> type;

    public Update(Class<? extends Model> type) {
        this.type = type;
    }

    public From set(String clause, Object... args) {
        return new From(type, "UPDATE", clause, args);
    }
}

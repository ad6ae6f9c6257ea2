// Stand-in for ActiveAndroid's Select, written from the project's calls: new Select().from(X.class)
// starts a query for the rows of X's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, "SELECT", null, new Object[0]);
    }
}

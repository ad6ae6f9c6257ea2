// Stand-in for ActiveAndroid's Delete, written from the project's calls: new Delete().from(X.class)
// removes the rows of X's table that the where clause selects (all of them without one).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, "DELETE", null, new Object[0]);
    }
}

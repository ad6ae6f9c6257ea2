// Stand-in for ActiveAndroid's entry class, written from the project's calls: opens the app's
// SQLite file and runs the transactions the screens wrap around their saves.
package com.activeandroid;

import android.content.Context;

public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    /** Opens (or reopens) the app's database; called from the Application's onCreate. */
    public static void initialize(Context context) {
        Tables.open(context);
    }

    public static void beginTransaction() {
        Tables.db().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Tables.db().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Tables.db().endTransaction();
    }
}

/*
 * Keeps search entries in the ActiveAndroid table SearchLog, with static helpers that read back
 * every row or delete them all.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "SearchLog")
public class SearchLog extends Model {
    @Column(name = "SearchOne")
    private String SearchOne;

    public String getSearchOne() {
        return SearchOne;
    }

    public void setSearchOne(String searchOne) {
        SearchOne = searchOne;
    }

    public int getSearchLogID() {
        return SearchLogID;
    }

    public void setSearchLogID(int searchLogID) {
        SearchLogID = searchLogID;
    }

    /**
     * SearchLogID is its own column, apart from the Id that Model manages; the one-argument
     * constructor leaves it at 0.
     */
    @Column(name = "SearchLogID")
    private int SearchLogID;

    public SearchLog() {
    }

    public SearchLog(String searchOne) {
        SearchOne = searchOne;
    }

    /**
     * Deletes every row in the table, with no filter.
     */
    public static void cleandata() {
        new Delete().from(SearchLog.class).execute();
    }

    /**
     * No orderBy is given, so the order of the returned rows is not fixed by this query.
     */
    public static List<SearchLog> getSearchLog() {
        return new Select().from(SearchLog.class).execute();
    }

}

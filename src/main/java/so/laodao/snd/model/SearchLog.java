/*
 * Stores search keywords as rows of the SearchLog table through ActiveAndroid. An instance becomes
 * a row only once it is saved through the Model base class. getSearchLog reads back every row, and
 * cleandata deletes them all.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "SearchLog")
public class SearchLog extends Model {

	@Column(name = "SearchOne")
	private String searchKeyword;
	@Column(name = "SearchLogID")
	private int searchLogId;

	public String getSearchOne() {
		return searchKeyword;
	}

	public void setSearchOne(String searchOne) {
		this.searchKeyword = searchOne;
	}

	public int getSearchLogID() {
		return searchLogId;
	}

	public void setSearchLogID(int searchLogID) {
		this.searchLogId = searchLogID;
	}

	public SearchLog() {

	}

	/**
	 * Sets only the keyword; searchLogId stays 0 until setSearchLogID is called.
	 */
	public SearchLog(String search) {
		super();
		this.searchKeyword = search;
	}

	/**
	 * 清楚所有记录
	 */
	public static void cleandata() {
		new Delete().from(SearchLog.class).execute();
	}

	/**
	 * Has no ORDER BY, so rows come back in whatever order SQLite returns them.
	 */
	public static List<SearchLog> getSearchLog() {
		return new Select().from(SearchLog.class).execute();
	}

}

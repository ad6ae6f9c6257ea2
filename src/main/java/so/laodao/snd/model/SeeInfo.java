/*
 * Keeps three int counters per cid in the seeinfo table, each read and written by a plain
 * accessor. Each setter overwrites its counter on its own, so nothing here ties the used and
 * current counts to the total. getRandom loads one row for a given cid.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "seeinfo")
public class SeeInfo extends Model {

	@Column(name = "cid")
	int cid;

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getSeeNumAll() {
		return seeNumAll;
	}

	public void setSeeNumAll(int seeNumAll) {
		this.seeNumAll = seeNumAll;
	}

	/**
	 * 总共的查看简历个数
	 */
	@Column(name = "seenumall")
	int seeNumAll;

	public int getSeeNum() {
		return seeNum;
	}

	public void setSeeNum(int seeNum) {
		this.seeNum = seeNum;
	}

	public int getSeenumused() {
		return seeNumUsed;
	}

	public void setSeenumused(int seeNumUsed) {
		this.seeNumUsed = seeNumUsed;
	}

	/**
	 * 当前的查看简历数量
	 */
	@Column(name = "seenum")
	int seeNum;

	/**
	 * 已经使用的查看简历数量
	 */
	@Column(name = "seenumused")
	int seeNumUsed;

	/**
	 * 在数据库中查询SeeInfo
	 */
	public static SeeInfo getRandom(int id) {

		// Orders the cid matches by RANDOM() and takes the first. With duplicate cid rows, the
		// counters returned may differ from call to call, and the result is null when no row
		// matches.
		return new Select().from(SeeInfo.class).where("cid = ?", id)
				.orderBy("RANDOM()").executeSingle();
	}
}

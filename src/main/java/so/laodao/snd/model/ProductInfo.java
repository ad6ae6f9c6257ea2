/*
 * Persists product line items in the productinfo table via ActiveAndroid: id, name, quantity, unit
 * price, total price and discount. The total is a column of its own, and no code here computes it
 * from price, count or discount, so callers set it themselves. getRandom looks up one row by
 * product id, and getAll returns every row.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "productinfo")
public class ProductInfo extends Model {

	@Column(name = "pid")
	private int productId;// 产品Id
	@Column(name = "pname")
	private String productName;// 产品名称
	@Column(name = "pcount")
	private int productCount;// 产品数量
	@Column(name = "pprices")
	private double productPrice;// 产品单价
	@Column(name = "ptotalprice")
	private double TotalPrice;// 总价
	@Column(name = "pdiscount")
	private double discount;// 折扣

	public int getPID() {
		return productId;
	}

	public void setPID(int productId) {
		this.productId = productId;
	}

	public int getP_Count() {
		return productCount;
	}

	public void setP_Count(int productCount) {
		this.productCount = productCount;
	}

	public double getP_Discount() {
		return discount;
	}

	public void setP_Discount(double discount) {
		this.discount = discount;
	}

	public String getP_Name() {
		return productName;
	}

	public void setP_Name(String productName) {
		this.productName = productName;
	}

	public double getP_Prices() {
		return productPrice;
	}

	public void setP_Prices(double productPrice) {
		this.productPrice = productPrice;
	}

	public double getP_TotalPrice() {
		return TotalPrice;
	}

	public void setP_TotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	/**
	 * Returns one random row among those with the given pid, or null if none has it.
	 */
	public static ProductInfo getRandom(int productId) {
		return new Select().from(ProductInfo.class)
				.where("pid = ?", productId).orderBy("RANDOM()")
				.executeSingle();
	}

	/**
	 * Returns all rows in ascending row Id order.
	 */
	public static List<ProductInfo> getAll() {
		return new Select().from(ProductInfo.class).orderBy("Id ASC")
				.execute();
	}

}

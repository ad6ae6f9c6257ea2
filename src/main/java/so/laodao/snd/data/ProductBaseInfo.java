/*
 * Persists one product line in the productinfo table through ActiveAndroid: count, unit price,
 * discount, name, product id and a total. Static queries return one row by pid or all rows in Id
 * order.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "productinfo")
public class ProductBaseInfo extends Model {

    @Column(name = "pcount")
    private int P_Count;
    @Column(name = "pdiscount")
    private double P_Discount;
    @Column(name = "pname")
    private String P_Name;
    @Column(name = "pprices")
    private double P_Prices;
    @Column(name = "pid")
    private int    PID;
    /**
     * P_TotalPrice is stored exactly as given. Nothing here computes it from P_Count, P_Prices and
     * P_Discount, so set it again after changing any of those to keep the row consistent.
     */
    @Column(name = "ptotalprice")
    private double P_TotalPrice;

    public int getP_Count() {
        return P_Count;
    }

    public void setP_Count(int p_Count) {
        P_Count = p_Count;
    }

    public double getP_Discount() {
        return P_Discount;
    }

    public void setP_Discount(double p_Discount) {
        P_Discount = p_Discount;
    }

    public String getP_Name() {
        return P_Name;
    }

    public void setP_Name(String p_Name) {
        P_Name = p_Name;
    }

    public double getP_Prices() {
        return P_Prices;
    }

    public void setP_Prices(double p_Prices) {
        P_Prices = p_Prices;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public double getP_TotalPrice() {
        return P_TotalPrice;
    }

    public void setP_TotalPrice(double p_TotalPrice) {
        P_TotalPrice = p_TotalPrice;
    }

    /**
     * Matches the pid column, not Model's Id. If several rows share a pid, RANDOM() ordering picks
     * one of them at random.
     */
    public static ProductBaseInfo getRandom(int Pid) {
        return new Select().from(ProductBaseInfo.class).where("pid = ?", Pid).orderBy("RANDOM()").executeSingle();
    }
    public static List<ProductBaseInfo> getAll() {
        return new Select().from(ProductBaseInfo.class).orderBy("Id ASC").execute();
    }

}

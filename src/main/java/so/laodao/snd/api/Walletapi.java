/*
 * Wraps wallet, withdrawal and account-binding requests and spreads them over three endpoints held
 * as constants. Each method builds a new parameter map with the session key first, then passes it
 * to the inherited requestPost with an action name. The endpoint constant and the action string,
 * not the method name, decide which server handler is reached. Nothing is returned, and the class
 * keeps no state between calls.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;


public class Walletapi extends ApiRequest {

    /**
     * Wallet info, WeChat binding and cash password actions go to this user endpoint, not to the
     * wallet endpoint.
     */
    public static final String URL_RELEASE_USER = "http://api.jobportal.example/Api/User/User.ashx";
    public static final String URL_RELEASE_WALLET = "http://api.jobportal.example/Api/Wallet/Wallet.ashx";
    public static final String URL_RELEASE_CASH = "http://api.jobportal.example/Api/Cash/Cash.ashx";

    public Walletapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Walletapi(Context context, VolleyCallback vif, String tag) {
        super(context, vif, tag);
    }

    public void getWalletInfo(String key) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        requestPost(URL_RELEASE_USER, "walletb", params);
    }


    /**
     * The amount is autoboxed to a Double; the id argument is sent under the key wid, not id.
     */
    public void getWithdrawCash(String key, double money, String cashpwd,int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("money", money);
        params.put("cashpwd", cashpwd);
        params.put("wid",id);
        requestPost(URL_RELEASE_CASH, "cashset", params);
    }



    public void bindwx(String key,String openid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("openid",openid);
        requestPost(URL_RELEASE_USER, "bindwx", params);
    }


    /**
     * The phone, new password and SMS code go out together in one request, and this method checks
     * none of them before sending.
     */
    public void setCashPwd(String key,String phone,String cashpwd,String smscode){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("phone",phone);
        params.put("cashpwd",cashpwd);
        params.put("smscode",smscode);

        requestPost(URL_RELEASE_USER, "cashpwdset", params);
    }




    /**
     * wfid and top are sent as given, with no default applied, so a zero is passed through
     * unchanged.
     */
    public void getWalletFlowl(String key,int wfid,int top){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("wfid",wfid);
        params.put("top",top);
        requestPost(URL_RELEASE_WALLET, "walletflowl", params);
    }


    /**
     * Same shape as getWalletFlowl, but it goes to the cash endpoint and uses chid as the id key.
     */
    public void getWithdrawCashList(String key,int chid,int top){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("chid",chid);
        params.put("top",top);
        requestPost(URL_RELEASE_CASH, "cashlist", params);
    }
}

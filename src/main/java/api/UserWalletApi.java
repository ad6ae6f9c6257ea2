/*
 * Wraps wallet, withdrawal-password and cash-out requests. Each method fills a new map and posts
 * it to one of three endpoints: wallet info, WeChat binding and password setup go to userUrl,
 * withdrawal and the withdrawal list go to cashUrl, and the flow history goes to walletUrl. The
 * two list methods each take an id and a top value and forward both unchanged.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;

/**
 * 用户钱包相关Api
 *
 */
public class UserWalletApi extends ApiRequest {

    public static final String userUrl = "http://api.jobboard.example/Api/User/User.ashx";
    public static final String cashUrl = "http://api.jobboard.example/Api/Cash/Cash.ashx";
    public static final String walletUrl = "http://api.jobboard.example/Api/Wallet/Wallet.ashx";

    public UserWalletApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public UserWalletApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    /**
     * 获取用户钱包信息
     *
     * @param key
     */
    public void getWalletInfo(String key){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        requestPost(userUrl, "walletb", params);
    }

    /**
     * 用户绑定微信
     *
     * @param key
     * @param openid
     */
    public void bindwx(String key, String openid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("openid",openid);
        // openid is passed through as received; no format or emptiness check happens here.
        requestPost(userUrl, "bindwx", params);
    }

    /**
     * 设置提现密码
     *
     * @param key
     * @param phone
     * @param cashpwd
     * @param smscode
     */
    public void setCashPwd(String key, String phone, String cashpwd, String smscode){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("phone",phone);
        // The cashpwd field set here is the same field name that getWithdrawCash sends with each
        // withdrawal.
        params.put("cashpwd",cashpwd);
        params.put("smscode",smscode);
        requestPost(userUrl, "cashpwdset", params);
    }

    /**
     * 申请提现
     *
     * @param key
     * @param money
     * @param cashpwd
     * @param wid
     */
    public void getWithdrawCash(String key, double money, String cashpwd, int wid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // money is a double autoboxed to Double, so an amount such as 12.5 is put as 12.5 with no
        // rounding or unit scaling in this method; wid goes in as an Integer.
        params.put("money",money);
        params.put("cashpwd",cashpwd);
        params.put("wid",wid);
        requestPost(cashUrl, "cashset", params);
    }

    /**
     * 钱包流水
     *
     * @param key
     * @param wfid
     * @param top
     */
    public void getWalletFlowl(String key, int wfid, int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // wfid and top travel together; neither is checked for being positive.
        params.put("wfid",wfid);
        params.put("top",top);
        requestPost(walletUrl, "walletflowl", params);
    }

    /**
     * 提现列表
     *
     * @param key
     * @param chid
     * @param top
     */
    public void getWithdrawCashList(String key, int chid, int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("chid",chid);
        params.put("top",top);
        requestPost(cashUrl, "cashlist", params);
    }

}

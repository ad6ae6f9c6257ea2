/*
 * Pairs an int event type with an arbitrary payload object, and lists the int constants used as
 * those types. Both fields have package access as well as getters and setters, so code in the same
 * package can also write them directly. The no-argument constructor leaves type at 0 and object
 * null, and 0 matches none of the listed constants.
 */
package so.laodao.snd.entity;

public class EventData {
    public static final int EVENT_TYPE_HRDATA = 1;// HR的数据
    //登录成功
    public static final int EVENT_TYPE_LOGIN = 3;
    public static final int EVENT_TYPE_COMADDR = 4;// 企业的数据
    public static final int EVENT_TYPE_CONNECT = 5;
    public static final int EVENT_TYPE_PAY_SUCCESS = 6;
    public static final int EVENT_TYPE_PAYED = 7;// 支付完成
    public static final int EVENT_TYPE_REDTIP_NUM = 8;// 设置红点数量
    /**
     * The codes are neither in numeric order nor in contiguous blocks, for example 8 and 146 sit
     * side by side, so match each constant by equality rather than by a range test.
     */
    public static final int EVENT_TYPE_REDTIP_NUM_SET = 146;// 设置红点数量,无需请求
    public static final int EVENT_TYPE_MIAN_INVITEP = 145;// 局部刷新 邀请状态页面的界面
    public static final int EVENT_TYPE_MIAN_SHI = 9;
    public static final int EVENT_TYPE_JOBADDR = 65;// 工作地址的数据
    public static final int EVENT_TYPE_HOPE_JOB = 256;// 求职意向的数据
    public static final int EVENT_TYPE_USER_HEADIMG = 272;
    public static final int STATUS_IDENTIFICATION = 60;// 实名认证视图关闭
    public static final int STATUS_IDENTIFICATION_PASS = 61;// 认证成功
    public static final int STATUS_IDENTIFICATION_UNPASS = 62;// 认证失败
    public static final int EVENT_TYPE_LOGOUT = 2;
    public static final int EVENT_TYPE_ISLOGOUT = 33;//由后台判断的退出
    public static final int EVENT_TYPE_UPDATEPRIVACY = 134;//修改隐私
    public static final int EVENT_TYPE_UPDATERESUME = 135;//修改简历
    public static final int EVENT_TYPE_BINDWX_COMPLETE = 130;//绑定微信成功
    public static final int EVENT_TYPE_PASSWDSET_COMPLETE = 131;//设置账号成功
    public static final int EVENT_TYPE_EXTENSION_COMPLETE = 129;//推广完成
    public static final int EVENT_TYPE_CASH_COMPLETE = 132;//提现成功
    public static final int EVENT_TYPE_WALLETCHANGE = 133;//钱包数据变动
    public static final int WORK_PLACE_ZAN = 58;// 工作圈赞
    public static final int WORK_PLACE_REPLY = 59;// 工作圈评论
    public static final int WORK_PLACE_REPLY_DELETE = 3;// 工作圈评论或者帖子的删除
    //服务的通知类型
    public static final int REC_TYPE_INVITE_AGREE = 16;//邀请成功
    public static final int REC_TYPE_INVITE_RUFUSE = 17;//邀请失败
    public static final int REC_TYPE_INVITE_NEW = 18;//有新邀请
    public static final int REC_TYPE_STATUS_NEW = 19;//有新职位申请
    public static final int REC_TYPE_STATUS_INVITE = 153;//我的面试-面试邀请
    public static final int REC_TYPE_STATUS_UNSUIT = 154;
    public static final int REC_TYPE_STATUS_INVITED = 144;
    public static final int REC_TYPE_STATUS_SEWED = 150;
    public static final int EVENT_TYPE_STATUS_TOMANGER = 147;//到达管理者的邀请和面试页面
    public static final  int EVENT_TYPE_STATUS_INVITE = 148;//我的面试-我的邀请
    public static final  int EVENT_TYPE_STATUS_INVITED = 149;//我的面试-我的被邀请
    public static final int REC_TYPE_STATUS_TALK = 151;//面试状态更改
    public static final int REC_TYPE_MESSAGE_NEW = 152;//新消息
    /**
     * 事件值
     */
    int type;
    /**
     * 事件数据
     */
    Object object;

    public EventData() {
    }

    /**
     * Stores both arguments as given; the payload is kept by reference and may be null, so a
     * receiver must check it and cast it to whatever type its event code implies.
     */
    public EventData(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored reference itself, typed Object, leaving the cast to the caller.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

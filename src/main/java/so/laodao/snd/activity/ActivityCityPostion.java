/*
 * Shows a list of places and reports the user's pick. A tap on a place view reaches onClick(View),
 * which maps the view id to a Chinese place-name string, posts new Event(528, name) on the default
 * EventBus and then finishes the activity. A tap on the back button reaches onClick(), which
 * finishes without posting anything. Views are wired in onCreate through ButterKnife.bind, which
 * must follow setContentView. The city field and its accessors play no part in this click path.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import so.laodao.snd.R;
import event.Event;

/**
 * No result is returned through setResult. Callers learn the choice only by subscribing to Event
 * on the default EventBus, where it arrives just before this screen closes.
 */
public class ActivityCityPostion extends AppCompatActivity {
    /**
     * Assigned by the binder during bind and set back to null by its unbind. It is package-visible
     * because ButterKnife's binder, in the same package, must assign it directly.
     */
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    /**
     * Changes only through setCity. onClick never reads or writes it; it posts literal strings
     * instead.
     */
    private String city;

    /**
     * Returns null until setCity has been called.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * setContentView must come before ButterKnife.bind. bind searches the inflated
     * activity_morecity layout for title_back and for every id the binder lists, and it throws if
     * any of them is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morecity);
        ButterKnife.bind(this);
    }

    /**
     * Bound only to title_back. Because it closes without posting, pressing back tells subscribers
     * nothing, and whatever they last received stays their latest choice.
     */
    @OnClick(R.id.title_back)
    public void onClick() {
        this.finish();
    }

    /**
     * These ids match the views the binder attaches listeners to. The same ids must also appear as
     * cases below, because an id that has a listener but no case is handled silently: nothing is
     * posted and the screen stays open.
     */
    @OnClick({R.id.quanguo, R.id.zhangjiagang, R.id.zhaoqing, R.id.zhongshan, R.id.zhengzhou, R.id.beijing, R.id.shanghai, R.id.shenzhen,
            R.id.guangzhou, R.id.hangzhou, R.id.chengdu, R.id.nanjing, R.id.wuhan, R.id.xian, R.id.xiamen, R.id.changsha, R.id.tianjin,
            R.id.qingdao, R.id.jinan, R.id.anshan, R.id.bengbu, R.id.baoding, R.id.beijing1, R.id.changchun, R.id.chengdu1, R.id.chongqing,
            R.id.changsha1, R.id.changshu, R.id.chaoyang, R.id.changzhou, R.id.dongguan, R.id.dalian, R.id.dongying, R.id.foshan, R.id.fozhou,
            R.id.guilin, R.id.guiyang, R.id.guangzhou1, R.id.haerbin, R.id.hefei, R.id.huhehaote, R.id.haikou, R.id.hangzhou1, R.id.huizhou,
            R.id.huzhou, R.id.jinhua, R.id.jiangmen, R.id.jinan1, R.id.jining, R.id.jiaxing, R.id.jiangjin, R.id.kunming, R.id.kunshan,
            R.id.liaocheng, R.id.langfang, R.id.lishui, R.id.luoyang, R.id.linyi, R.id.liuzhou, R.id.mianyang, R.id.lanzhou, R.id.longyan,
            R.id.lianyungang, R.id.ningbo, R.id.nanchang, R.id.nanjing1, R.id.nanning, R.id.nantong, R.id.qingdao1, R.id.qinhuangdao, R.id.quanzhou,
            R.id.rizhao, R.id.shanghai1, R.id.shijianzhuang, R.id.shantou, R.id.shaoxing, R.id.shenyang, R.id.sanya, R.id.shenzhen1, R.id.suzhou,
            R.id.tianjin1, R.id.tangshan, R.id.taiyuan, R.id.taizhou, R.id.weifang, R.id.wuhan1, R.id.wuhu, R.id.weihai, R.id.wulumuqi,
            R.id.wuxi, R.id.wenzhou, R.id.xian1, R.id.xianggang, R.id.xiamen1, R.id.xining, R.id.xingtai, R.id.xuzhou, R.id.yancheng,
            R.id.yinchuan, R.id.yantai, R.id.yangzhou, R.id.zhuhai})
    public void onClick(View v) {
        // Each case builds a fresh Event carrying 528 and a place name, posts it, then calls
        // finish and breaks. finish returns normally, so break still runs. For example, a tap on
        // R.id.hangzhou posts Event(528, "杭州") and the screen closes.
        switch (v.getId()) {

            case R.id.beijing:      //北京
                // Every case uses the same code, 528. Receivers therefore have to read the place
                // from the string, which is the only part that varies between cases.
                EventBus.getDefault().post(new Event(528, "北京"));
                this.finish();
                break;
            case R.id.shenzhen:     //深圳
                EventBus.getDefault().post(new Event(528, "深圳"));
                this.finish();
                break;
            case R.id.hangzhou:     //杭州
                EventBus.getDefault().post(new Event(528, "杭州"));
                this.finish();
                break;
            case R.id.guangzhou:    //广州
                EventBus.getDefault().post(new Event(528, "广州"));
                this.finish();
                break;
            case R.id.chengdu:      //成都
                EventBus.getDefault().post(new Event(528, "成都"));
                this.finish();
                break;
            case R.id.zhuhai:       //珠海
                EventBus.getDefault().post(new Event(528, "珠海"));
                this.finish();
                break;
            case R.id.wuhan:        //武汉
                EventBus.getDefault().post(new Event(528, "武汉"));
                this.finish();
                break;
            case R.id.xian:         //西安
                EventBus.getDefault().post(new Event(528, "西安"));
                this.finish();
                break;
            case R.id.jinan:        //济南
                EventBus.getDefault().post(new Event(528, "济南"));
                this.finish();
                break;
            case R.id.nanjing:      //南京
                EventBus.getDefault().post(new Event(528, "南京"));
                this.finish();
                break;
            case R.id.chongqing:    //重庆
                EventBus.getDefault().post(new Event(528, "重庆"));
                this.finish();
                break;
            case R.id.tianjin:      //天津
                EventBus.getDefault().post(new Event(528, "天津"));
                this.finish();
                break;
            case R.id.kunming:      //昆明
                EventBus.getDefault().post(new Event(528, "昆明"));
                this.finish();
                break;
            case R.id.nanchang:     //南昌
                EventBus.getDefault().post(new Event(528, "南昌"));
                this.finish();
                break;
            case R.id.jiaxing:
                EventBus.getDefault().post(new Event(528, "嘉兴"));
                this.finish();
                break;
            case R.id.jiangjin:     //江阴
                EventBus.getDefault().post(new Event(528, "江阴"));
                this.finish();
                break;
            case R.id.yantai:       //烟台
                EventBus.getDefault().post(new Event(528, "烟台"));
                this.finish();
                break;
            case R.id.weihai:       //威海
                EventBus.getDefault().post(new Event(528, "威海"));
                this.finish();
                break;
            case R.id.quanzhou:     //泉州
                EventBus.getDefault().post(new Event(528, "泉州"));
                this.finish();
                break;
            case R.id.jiangmen:     //江门
                EventBus.getDefault().post(new Event(528, "江门"));
                this.finish();
                break;
            case R.id.wulumuqi:     //乌鲁木齐
                EventBus.getDefault().post(new Event(528, "乌鲁木齐"));
                this.finish();
                break;
            case R.id.taizhou:      //台州
                EventBus.getDefault().post(new Event(528, "台州"));
                this.finish();
                break;
            // Posts 全国 rather than a city name. It uses the same 528 code, so a subscriber can
            // tell this choice apart from a city only by comparing the string.
            case R.id.quanguo:
                EventBus.getDefault().post(new Event(528, "全国"));
                this.finish();
                break;
            case R.id.zhongshan:    //中山
                EventBus.getDefault().post(new Event(528, "中山"));
                this.finish();
                break;
            case R.id.wuhu:         //芜湖
                EventBus.getDefault().post(new Event(528, "芜湖"));
                this.finish();
                break;
            case R.id.fozhou:       //福州
                EventBus.getDefault().post(new Event(528, "福州"));
                this.finish();
                break;
            case R.id.ningbo:       //宁波
                EventBus.getDefault().post(new Event(528, "宁波"));
                this.finish();
                break;
            case R.id.anshan:       //鞍山
                EventBus.getDefault().post(new Event(528, "鞍山"));
                this.finish();
                break;
            case R.id.shijianzhuang:    //石家庄
                EventBus.getDefault().post(new Event(528, "石家庄"));
                this.finish();
                break;
            case R.id.rizhao:       //日照
                EventBus.getDefault().post(new Event(528, "日照"));
                this.finish();
                break;
            case R.id.luoyang:      //洛阳
                EventBus.getDefault().post(new Event(528, "洛阳"));
                this.finish();
                break;
            case R.id.sanya:        //三亚
                EventBus.getDefault().post(new Event(528, "三亚"));
                this.finish();
                break;
            case R.id.liuzhou:      //柳州
                EventBus.getDefault().post(new Event(528, "柳州"));
                this.finish();
                break;
            case R.id.jining:       //济宁
                EventBus.getDefault().post(new Event(528, "济宁"));
                this.finish();
                break;
            case R.id.tangshan:     //唐山
                EventBus.getDefault().post(new Event(528, "唐山"));
                this.finish();
                break;
            case R.id.lianyungang:  //连云港
                EventBus.getDefault().post(new Event(528, "连云港"));
                this.finish();
                break;
            case R.id.hefei:        //合肥
                EventBus.getDefault().post(new Event(528, "合肥"));
                this.finish();
                break;
            case R.id.zhangjiagang: //张家港
                EventBus.getDefault().post(new Event(528, "张家港"));
                this.finish();
                break;
            case R.id.changshu:     //常熟
                EventBus.getDefault().post(new Event(528, "常熟"));
                this.finish();
                break;
            case R.id.shaoxing:     //绍兴
                EventBus.getDefault().post(new Event(528, "绍兴"));
                this.finish();
                break;
            case R.id.dongguan:     //东莞
                EventBus.getDefault().post(new Event(528, "东莞"));
                this.finish();
                break;
            case R.id.shenyang:     //沈阳
                EventBus.getDefault().post(new Event(528, "沈阳"));
                this.finish();
                break;
            // Same string as the R.id.shenzhen case, so either view for this city sends an
            // identical event.
            case R.id.shenzhen1:    //深圳
                EventBus.getDefault().post(new Event(528, "深圳"));
                this.finish();
                break;
            // Mirrors the R.id.beijing case and posts 北京 in the same way.
            case R.id.beijing1:     //北京
                EventBus.getDefault().post(new Event(528, "北京"));
                this.finish();
                break;
            case R.id.shanghai:     //上海
                EventBus.getDefault().post(new Event(528, "上海"));
                this.finish();
                break;
            // Duplicate of the R.id.shanghai case; both post 上海.
            case R.id.shanghai1:    //上海
                EventBus.getDefault().post(new Event(528, "上海"));
                this.finish();
                break;
            // Posts the same 天津 as the R.id.tianjin case.
            case R.id.tianjin1:     //天津
                EventBus.getDefault().post(new Event(528, "天津"));
                this.finish();
                break;
            // Same effect as the R.id.guangzhou case: post 广州, then close.
            case R.id.guangzhou1:   //广州
                EventBus.getDefault().post(new Event(528, "广州"));
                this.finish();
                break;
            // Mirrors R.id.chengdu and posts 成都.
            case R.id.chengdu1:     //成都
                EventBus.getDefault().post(new Event(528, "成都"));
                this.finish();
                break;
            // Same string as the R.id.wuhan case.
            case R.id.wuhan1:       //武汉
                EventBus.getDefault().post(new Event(528, "武汉"));
                this.finish();
                break;
            // Duplicate of the R.id.xian case; both post 西安.
            case R.id.xian1:        //西安
                EventBus.getDefault().post(new Event(528, "西安"));
                this.finish();
                break;
            // Posts 济南, exactly as the R.id.jinan case does.
            case R.id.jinan1:       //济南
                EventBus.getDefault().post(new Event(528, "济南"));
                this.finish();
                break;
            // Mirrors R.id.hangzhou; the event carries 杭州.
            case R.id.hangzhou1:    //杭州
                EventBus.getDefault().post(new Event(528, "杭州"));
                this.finish();
                break;
            // Same result as the R.id.changsha case further down.
            case R.id.changsha1:    //长沙
                EventBus.getDefault().post(new Event(528, "长沙"));
                this.finish();
                break;
            // Duplicate of the R.id.nanjing case; both send 南京.
            case R.id.nanjing1:     //南京
                EventBus.getDefault().post(new Event(528, "南京"));
                this.finish();
                break;
            case R.id.nanning:      //南宁
                EventBus.getDefault().post(new Event(528, "南宁"));
                this.finish();
                break;
            // Posts 青岛, the same string as the R.id.qingdao case near the end of the switch.
            case R.id.qingdao1:
                EventBus.getDefault().post(new Event(528, "青岛"));
                this.finish();
                break;
            case R.id.kunshan:
                EventBus.getDefault().post(new Event(528, "昆山"));
                this.finish();
                break;
            case R.id.liaocheng:
                EventBus.getDefault().post(new Event(528, "聊城"));
                this.finish();
                break;
            case R.id.linyi:
                EventBus.getDefault().post(new Event(528, "临沂"));
                this.finish();
                break;
            case R.id.mianyang:
                EventBus.getDefault().post(new Event(528, "绵阳"));
                this.finish();
                break;
            case R.id.longyan:
                EventBus.getDefault().post(new Event(528, "龙岩"));
                this.finish();
                break;
            case R.id.jinhua:
                EventBus.getDefault().post(new Event(528, "金华"));
                this.finish();
                break;
            case R.id.guilin:
                EventBus.getDefault().post(new Event(528, "桂林"));
                this.finish();
                break;
            case R.id.shantou:
                EventBus.getDefault().post(new Event(528, "汕头"));
                this.finish();
                break;
            // Shares its string, 厦门, with the R.id.xiamen case just below.
            case R.id.xiamen1:
                EventBus.getDefault().post(new Event(528, "厦门"));
                this.finish();
                break;
            case R.id.baoding:
                EventBus.getDefault().post(new Event(528, "保定"));
                this.finish();
                break;
            case R.id.xiamen:
                EventBus.getDefault().post(new Event(528, "厦门"));
                this.finish();
                break;
            case R.id.taiyuan:
                EventBus.getDefault().post(new Event(528, "太原"));
                this.finish();
                break;
            case R.id.changzhou:
                EventBus.getDefault().post(new Event(528, "常州"));
                this.finish();
                break;
            case R.id.xianggang:
                EventBus.getDefault().post(new Event(528, "香港"));
                this.finish();
                break;
            case R.id.haikou:
                EventBus.getDefault().post(new Event(528, "海口"));
                this.finish();
                break;
            case R.id.changsha:
                EventBus.getDefault().post(new Event(528, "长沙"));
                this.finish();
                break;
            case R.id.lanzhou:
                EventBus.getDefault().post(new Event(528, "兰州"));
                this.finish();
                break;
            case R.id.xining:
                EventBus.getDefault().post(new Event(528, "西宁"));
                this.finish();
                break;
            case R.id.huhehaote:
                EventBus.getDefault().post(new Event(528, "呼和浩特"));
                this.finish();
                break;
            case R.id.yinchuan:
                EventBus.getDefault().post(new Event(528, "银川"));
                this.finish();
                break;
            case R.id.haerbin:
                EventBus.getDefault().post(new Event(528, "哈尔滨"));
                this.finish();
                break;
            case R.id.xingtai:
                EventBus.getDefault().post(new Event(528, "邢台"));
                this.finish();
                break;
            case R.id.suzhou:
                EventBus.getDefault().post(new Event(528, "苏州"));
                this.finish();
                break;
            case R.id.weifang:
                EventBus.getDefault().post(new Event(528, "潍坊"));
                this.finish();
                break;
            case R.id.wenzhou:
                EventBus.getDefault().post(new Event(528, "温州"));
                this.finish();
                break;
            case R.id.xuzhou:
                EventBus.getDefault().post(new Event(528, "徐州"));
                this.finish();
                break;
            case R.id.changchun:
                EventBus.getDefault().post(new Event(528, "长春"));
                this.finish();
                break;
            case R.id.yangzhou:
                EventBus.getDefault().post(new Event(528, "扬州"));
                this.finish();
                break;
            case R.id.zhaoqing:
                EventBus.getDefault().post(new Event(528, "肇庆"));
                this.finish();
                break;
            case R.id.wuxi:
                EventBus.getDefault().post(new Event(528, "无锡"));
                this.finish();
                break;
            case R.id.nantong:
                EventBus.getDefault().post(new Event(528, "南通"));
                this.finish();
                break;
            case R.id.foshan:
                EventBus.getDefault().post(new Event(528, "佛山"));
                this.finish();
                break;
            case R.id.yancheng:
                EventBus.getDefault().post(new Event(528, "盐城"));
                this.finish();
                break;
            case R.id.dalian:
                EventBus.getDefault().post(new Event(528, "大连"));
                this.finish();
                break;
            case R.id.zhengzhou:
                EventBus.getDefault().post(new Event(528, "郑州"));
                this.finish();
                break;
            case R.id.huizhou:
                EventBus.getDefault().post(new Event(528, "惠州"));
                this.finish();
                break;
            case R.id.qinhuangdao:
                EventBus.getDefault().post(new Event(528, "秦皇岛"));
                this.finish();
                break;
            case R.id.huzhou:
                EventBus.getDefault().post(new Event(528, "湖州"));
                this.finish();
                break;
            case R.id.dongying:
                EventBus.getDefault().post(new Event(528, "东营"));
                this.finish();
                break;
            case R.id.chaoyang:
                EventBus.getDefault().post(new Event(528, "朝阳"));
                this.finish();
                break;
            case R.id.qingdao:
                EventBus.getDefault().post(new Event(528, "青岛"));
                this.finish();
                break;
            case R.id.bengbu:
                EventBus.getDefault().post(new Event(528, "蚌埠"));
                this.finish();
                break;
            case R.id.guiyang:
                EventBus.getDefault().post(new Event(528, "贵阳"));
                this.finish();
                break;
            case R.id.langfang:
                EventBus.getDefault().post(new Event(528, "廊坊"));
                this.finish();
                break;
            // Last case. The switch has no default branch, so an id without a case falls through
            // with no event posted and the activity left open.
            case R.id.lishui:
                EventBus.getDefault().post(new Event(528, "丽水"));
                this.finish();
                break;

        }
    }
}

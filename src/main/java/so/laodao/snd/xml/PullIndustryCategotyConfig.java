/*
 * Reads the industrycategory XML resource into a two-level list of industry categories and their
 * industries. parseConfig walks the pull events in three steps. An IndustryCategory start tag
 * appends its name and numeric id to the top-level lists and opens fresh temporary sublists. Each
 * Industry start tag inside it adds its numeric id and text to those sublists. The category's end
 * tag then appends the sublists to the nested lists, so index i of all four result lists refers to
 * the same category.
 */
package so.laodao.snd.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

public class PullIndustryCategotyConfig {
    XmlResourceParser parser;
    ArrayList<String> industryCategory=null;
    ArrayList<ArrayList<String>> industryCategory2=null;
    ArrayList<Integer> industry_ID=null;
    ArrayList<ArrayList<Integer>> industry_id=null;
    InputStream is=null;
    ArrayList<String> tempsublist=null;
    ArrayList<Integer> tempsublist_id=null;
    public ArrayList<String> getIndustryCategory() {
        return industryCategory;
    }
    public ArrayList<ArrayList<String>> getIndustryCategory2() {
        return industryCategory2;
    }

    public ArrayList<Integer> getIndustry_ID() {
        return industry_ID;
    }

    public ArrayList<ArrayList<Integer>> getIndustry_id() {
        return industry_id;
    }

    public PullIndustryCategotyConfig(Context mContext)
    {
        parser = mContext.getResources().getXml(R.xml.industrycategory);
        try {
            // Exceptions, such as a non-numeric id, are only printed, and the lists keep the
            // entries parsed so far.
            parseConfig(parser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void parseConfig(XmlPullParser parser) throws Exception {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // 通知开始解析XML
                    industryCategory=new ArrayList<String>();
                    industryCategory2=new ArrayList<ArrayList<String>>();
                    industry_ID=new ArrayList<Integer>();
                    industry_id=new ArrayList<ArrayList<Integer>>();
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("IndustryCategory".equals(tagName))
                    {
                        industryCategory.add(parser.getAttributeValue(0));
                        industry_ID.add(Integer.valueOf(parser.getAttributeValue(1)));
                        tempsublist = new ArrayList<String>();
                        tempsublist_id=new ArrayList<Integer>();
                    }
                    // The sublists are non-null only between a category's start and end tags, so
                    // this check skips Industry tags outside any category.
                    if(null!=tempsublist&&"Industry".equals(tagName))
                    {
                        tempsublist_id.add(Integer.valueOf(parser.getAttributeValue(0)));
                        // nextText returns the element's text and leaves the parser on the
                        // Industry end tag, which the category end check below ignores.
                        tempsublist.add(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if("IndustryCategory".equals(parser.getName()))
                    {
                        // For example, a category with two Industry children with ids 11 and 12
                        // adds one sublist of two names and the id list [11, 12].
                        industryCategory2.add(tempsublist);
                        industry_id.add(tempsublist_id);
                        tempsublist=null;
                        tempsublist_id=null;
                    }
                    break;
            }
            eventType = parser.next();
        }
    }

}

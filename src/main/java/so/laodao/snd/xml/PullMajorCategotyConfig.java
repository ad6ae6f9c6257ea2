/*
 * Turns the majorcategory XML resource into parallel lists of major categories and the majors
 * inside each. On a MajorCategory start tag, the first attribute is added as the category name and
 * the second, parsed as an integer, as its id. New temporary sublists are opened at the same time.
 * Each Major tag inside adds its id and text to them, and the MajorCategory end tag moves both
 * sublists into the nested lists. Entry i of every list therefore belongs to the same category.
 */
package so.laodao.snd.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

/*
**专业类别解析
 */
public class PullMajorCategotyConfig {
    XmlResourceParser parser;
    ArrayList<String> majorcategory=null;
    ArrayList<ArrayList<String>> majorcategory2=null;
    ArrayList<Integer> major_ID=null;
    ArrayList<ArrayList<Integer>> major_id=null;
    ArrayList<String> tempsublist=null;
    ArrayList<Integer> tempsublist_id=null;
    public ArrayList<String> getMajorcategory() {
        return majorcategory;
    }

    public ArrayList<ArrayList<String>> getMajorcategory2() {
        return majorcategory2;
    }

    public ArrayList<Integer> getMajor_ID() {
        return major_ID;
    }

    public ArrayList<ArrayList<Integer>> getMajor_id() {
        return major_id;
    }

    public PullMajorCategotyConfig(Context mContext)
    {
        parser = mContext.getResources().getXml(R.xml.majorcategory);
        try {
            // Errors such as a non-numeric id are only printed, and the lists keep what was parsed
            // before them.
            parseConfig(parser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void parseConfig(XmlResourceParser parser) throws Exception {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    majorcategory=new ArrayList<String>();
                    majorcategory2=new ArrayList<ArrayList<String>>();
                    major_ID=new ArrayList<Integer>();
                    major_id=new ArrayList<ArrayList<Integer>>();
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("MajorCategory".equals(tagName))
                    {
                        majorcategory.add(parser.getAttributeValue(0));
                        major_ID.add(Integer.valueOf(parser.getAttributeValue(1)));
                        tempsublist = new ArrayList<String>();
                        tempsublist_id=new ArrayList<Integer>();
                    }
                    // The null test ignores Major tags found outside any MajorCategory, because
                    // the sublists exist only while a category is open.
                    if(null!=tempsublist&&"Major".equals(tagName))
                    {
                        tempsublist_id.add(Integer.valueOf(parser.getAttributeValue(0)));
                        // nextText reads the major's text and leaves the parser on its end tag,
                        // which the MajorCategory end check does not match.
                        tempsublist.add(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if("MajorCategory".equals(parser.getName()))
                    {
                        // For example, a category with majors 21 and 22 adds a two-name list here
                        // and the id list [21, 22].
                        majorcategory2.add(tempsublist);
                        major_id.add(tempsublist_id);
                        tempsublist=null;
                        tempsublist_id=null;
                    }
                    break;
            }
            eventType = parser.next();
        }
    }

}

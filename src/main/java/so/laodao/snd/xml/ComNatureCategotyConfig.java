/*
 * Loads the comnature XML resource once, at construction, into two parallel lists. Each ComNature
 * element adds its first attribute as a name and its second attribute, parsed as an integer, as
 * its id, so index i of both lists describes the same entry.
 */
package so.laodao.snd.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

public class ComNatureCategotyConfig {
    XmlResourceParser parser;
    ArrayList<String> natureCategory=null;
    ArrayList<Integer> nature_ID=null;

    public ComNatureCategotyConfig(Context mContext)
    {
        parser = mContext.getResources().getXml(R.xml.comnature);
        try {
            // Any parse failure, such as a non-numeric id, is only printed, and the lists keep the
            // entries read before it.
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
                    // The lists are created only when the document-start event is seen, so the
                    // getters return null if parsing never reached it.
                    natureCategory=new ArrayList<String>();
                    nature_ID=new ArrayList<Integer>();

                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("ComNature".equals(tagName)) {
                        natureCategory.add(parser.getAttributeValue(0));
                        nature_ID.add(Integer.valueOf(parser.getAttributeValue(1)));
                    }
                    break;
                case XmlPullParser.END_TAG:

                    break;
            }
            eventType = parser.next();
        }
    }

    public ArrayList<String> getNatureCategory() {
        return natureCategory;
    }

    public ArrayList<Integer> getNature_ID() {
        return nature_ID;
    }
}

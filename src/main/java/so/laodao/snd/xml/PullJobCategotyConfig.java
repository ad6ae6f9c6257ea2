/*
 * Parses the jobcategory XML resource into job categories and the jobs under each. A JobCategoty
 * start tag records its first attribute as the name and its second as an integer id, then starts
 * empty temporary sublists. Job tags nested in it add their integer id and text content to those
 * sublists. When the JobCategoty element closes, the sublists are appended to the nested lists and
 * cleared, so the four result lists stay aligned by category index.
 */
package so.laodao.snd.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

public class PullJobCategotyConfig extends AppCompatActivity {
    XmlResourceParser parser;
    ArrayList<String> jobCategoryList=null;
    ArrayList<ArrayList<String>> jobSubCategoryList=null;
    ArrayList<Integer> jobCategoryList_id=null;
    ArrayList<ArrayList<Integer>> jobSubCategoryList_id=null;
    ArrayList<String> tempsublist=null;
    ArrayList<Integer> tempsublist_id=null;
    public ArrayList<String> getJobCategoryList() {
        return jobCategoryList;
    }
    public ArrayList<ArrayList<String>> getJobSubCategoryList() {
        return jobSubCategoryList;
    }
    public ArrayList<ArrayList<Integer>> getJobSubCategoryList_id() {return jobSubCategoryList_id;}

    public ArrayList<Integer> getJobCategoryList_id(){return jobCategoryList_id;}
    public PullJobCategotyConfig(Context mContext)
    {
        parser = mContext.getResources().getXml(R.xml.jobcategory);
        try {
            // Failures are only printed, and the lists then hold only the categories read before
            // the error.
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
                    // The lists are created on the document-start event, so the getters return
                    // null only if parsing never got that far.
                    jobCategoryList=new ArrayList<String>();
                    jobSubCategoryList=new ArrayList<ArrayList<String>>();
                    jobCategoryList_id = new ArrayList<Integer>();
                    jobSubCategoryList_id = new ArrayList<ArrayList<Integer>>();
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("JobCategoty".equals(tagName))
                    {
                        jobCategoryList.add(parser.getAttributeValue(0));
                        jobCategoryList_id.add(Integer.valueOf(parser.getAttributeValue(1)));
                        tempsublist = new ArrayList<String>();
                        tempsublist_id =new ArrayList<Integer>();
                    }
                    // Job tags are recorded only while a category is open; outside one,
                    // tempsublist is null and the tag is ignored.
                    if(null!=tempsublist&&"Job".equals(tagName))
                    {
                        tempsublist_id.add(Integer.valueOf(parser.getAttributeValue(0)));
                        // nextText consumes the job's text and stops on its end tag, which does
                        // not match JobCategoty below.
                        tempsublist.add(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if("JobCategoty".equals(parser.getName()))
                    {
                        // For example, a category holding jobs with ids 5 and 6 appends one
                        // two-name list here and [5, 6] to the id list.
                        jobSubCategoryList.add(tempsublist);
                        jobSubCategoryList_id.add(tempsublist_id);
                        tempsublist=null;
                        tempsublist_id=null;
                    }
                    break;
            }
            eventType = parser.next();
        }
    }
}

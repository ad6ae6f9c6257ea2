/*
 * Builds a two-level major catalog from the compiled XML resource majorcategory, with no
 * files-directory copy and no fallback. parseXml fills four index-aligned lists: category names
 * and ids, and for each category its major names and ids. A parse error is only printed, leaving
 * the lists as far as they got.
 */
package so.laodao.snd.catalog;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

/***
 * 解析专业类型XML数据
 */

public class MajorParser {
	XmlResourceParser xmlParser;
	ArrayList<String> majorCategories = null;
	ArrayList<ArrayList<String>> majorSubCategories = null;
	ArrayList<Integer> majorCategoryIds = null;
	ArrayList<ArrayList<Integer>> majorSubCategoryIds = null;
	/**
	 * Null outside a MajorCategory element, so Major tags are only collected inside one.
	 */
	ArrayList<String> currentMajors = null;
	ArrayList<Integer> currentMajorIds = null;
	public MajorParser(Context context){

		xmlParser = context.getResources().getXml(R.xml.majorcategory);
		try {
			parseXml(xmlParser);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseXml(XmlResourceParser parser) throws Exception{
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				majorCategories = new ArrayList<String>();
				majorSubCategories = new ArrayList<ArrayList<String>>();
				majorCategoryIds=new ArrayList<Integer>();
				majorSubCategoryIds=new ArrayList<ArrayList<Integer>>();
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				if("MajorCategory".equals(name)){
					// Attribute 0 is the category name and attribute 1 its numeric id; a
					// non-numeric id throws and stops the parse.
					majorCategories.add(parser.getAttributeValue(0));
					majorCategoryIds.add(Integer.valueOf(parser.getAttributeValue(1)));
					currentMajors = new ArrayList<String>();
					currentMajorIds=new ArrayList<Integer>();
				}
				if(currentMajors!=null){
					if("Major".equals(name)){
						currentMajorIds.add(Integer.valueOf(parser.getAttributeValue(0)));
						// The id comes from attribute 0 and the name from the element text;
						// nextText moves to the Major end tag.
						currentMajors.add(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if("MajorCategory".equals(parser.getName())){
					// Appending at the close keeps majorSubCategories[i] aligned with
					// majorCategories[i].
					majorSubCategories.add(currentMajors);
					majorSubCategoryIds.add(currentMajorIds);
					currentMajors = null;
					currentMajorIds=null;
				}
				break;
			}
			eventType = parser.next();
		}

	}

	public ArrayList<String> getMajorcategory(){
		return majorCategories;
	}

	public ArrayList<ArrayList<String>> getMajorcategory2(){
		return majorSubCategories;
	}

	public ArrayList<Integer> getMajor_ID(){
		return majorCategoryIds;
	}

	public ArrayList<ArrayList<Integer>> getMajor_id(){
		return majorSubCategoryIds;
	}
}

/*
 * Reads the compiled XML resource comnature into two parallel lists of company-nature names and
 * ids. Each ComNature tag adds one entry, and nesting is ignored.
 */
package so.laodao.snd.catalog;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import so.laodao.snd.R;

/**
 * 解析单位性质XML数据
 */

public class NatureParser {
	XmlResourceParser xmlParser;
	ArrayList<String> natureCategories = null;
	ArrayList<Integer> natureIds = null;
	public NatureParser(Context context){
		xmlParser = context.getResources().getXml(R.xml.comnature);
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
				natureCategories = new ArrayList<String>();
				natureIds=new ArrayList<Integer>();
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				if("ComNature".equals(name)){
					// Attribute order here is the reverse of the other catalogs: 0 is the id and 1
					// the name. Example: <ComNature a="5" b="X"/> adds "X" and 5 at the same
					// index.
					String id=parser.getAttributeValue(0);
					String natureCategory = parser.getAttributeValue(1);
					natureCategories.add(natureCategory);
					// A non-numeric id throws after the name was added, leaving natureCategories
					// one entry longer than natureIds.
					natureIds.add(Integer.valueOf(id));
				}
				break;
			case XmlPullParser.END_TAG:
				break;
			}
			eventType = parser.next();
		}

	}

	public ArrayList<String> getNatureCategory(){
		return natureCategories;
	}
	public ArrayList<Integer> getNature_ID(){
		return natureIds;
	}
}

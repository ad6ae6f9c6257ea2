/*
 * Builds a two-level industry catalog from Industry.xml. The copy in the app's files directory is
 * used if it exists, otherwise the bundled asset. The constructor opens the stream, hands it to a
 * pull parser and runs parseXml, which fills four index-aligned lists: category names, category
 * ids, and for each category a list of industry names and a list of industry ids. If that pass
 * finds no categories, the asset is parsed again.
 */
package so.laodao.snd.catalog;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析行业XML数据
 */

public class IndustryParser {

	XmlPullParser xmlParser;
	ArrayList<String> industryCategories = null;
	ArrayList<ArrayList<String>> industrySubCategories = null;
	ArrayList<Integer> industryIds = null;
	ArrayList<ArrayList<Integer>> industrySubIds = null;
	InputStream inputStream = null;
	/**
	 * Holds the entries of the category currently open, and is null between categories, so
	 * parseXml skips Industry tags outside any IndustryCategory.
	 */
	ArrayList<String> currentSubCategories = null;
	ArrayList<Integer> currentSubIds = null;
	public IndustryParser(Context context){
		try {
			String path = context.getFilesDir() + "/Industry.xml";
			File file = new File(path);
			if(file.exists()){
				inputStream = new FileInputStream(path);
			}else{
				inputStream = context.getResources().getAssets().open("Industry.xml");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		xmlParser = Xml.newPullParser();
		try {
			xmlParser.setInput(inputStream, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			parseXml(xmlParser);

			// 未解析到数据时改用assets中的文件重新解析
			if(industryCategories.size() < 1){
				inputStream = context.getResources().getAssets().open("Industry.xml");
				xmlParser.setInput(inputStream, "UTF-8");
				parseXml(xmlParser);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseXml(XmlPullParser parser) throws Exception {
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// The pull parser's first event is START_DOCUMENT, so the lists exist before any
				// tag is handled.
				industryCategories = new ArrayList<String>();
				industrySubCategories = new ArrayList<ArrayList<String>>();
				industryIds = new ArrayList<Integer>();
				industrySubIds = new ArrayList<ArrayList<Integer>>();

		break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				if("IndustryCategory".equals(name)){
					// Attributes are read by position, 0 as the name and 1 as the id; a
					// non-numeric id makes Integer.valueOf throw, which ends parsing with the
					// lists partly filled.
					industryCategories.add(parser.getAttributeValue(0));
					industryIds.add(Integer.valueOf(parser.getAttributeValue(1)));
					currentSubCategories = new ArrayList<String>();
					currentSubIds = new ArrayList<Integer>();
				}
				if(currentSubCategories!=null){
					if("Industry".equals(name)){
						currentSubIds.add(Integer.valueOf(parser.getAttributeValue(0)));
						// nextText advances to the Industry end tag, so END_TAG below only ever
						// sees category closes. Example: <Industry a="31">Y</Industry> adds 31 and
						// "Y" to the open category.
						currentSubCategories.add(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if("IndustryCategory".equals(parser.getName())){
					industrySubCategories.add(currentSubCategories);
					industrySubIds.add(currentSubIds);
					currentSubCategories = null;
					currentSubIds = null;
				}
				break;
			}
			eventType = parser.next();
		}

	}

	/**
	 * Each getter returns the live list rather than a copy, and a list stays null if parsing never
	 * reached START_DOCUMENT.
	 */
	public ArrayList<String> getIndustryCategory(){
		return industryCategories;
	}

	public ArrayList<ArrayList<String>> getIndustryCategory2(){
		return industrySubCategories;
	}

	public ArrayList<Integer> getIndustry_ID(){
		return industryIds;
	}
	public ArrayList<ArrayList<Integer>> getIndustry_id(){
		return industrySubIds;
	}

}

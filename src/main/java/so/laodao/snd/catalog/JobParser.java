/*
 * Builds a two-level job-type catalog from Positiontypes.xml, taken from the app's files directory
 * when present and otherwise from assets. parseXml walks the pull-parser events into four
 * index-aligned lists: category names and ids, and for each category its job names and job ids. A
 * JobCategoty start tag opens a category, its Job tags fill it, and the end tag stores it. An
 * empty first result triggers a second parse of the asset.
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
 * 解析工作类型XML数据
 */

public class JobParser {
	XmlPullParser xmlParser;
	ArrayList<String> jobCategories = null;
	ArrayList<ArrayList<String>> jobSubCategories = null;
	ArrayList<Integer> jobCategoryIds = null;
	ArrayList<ArrayList<Integer>> jobSubCategoryIds = null;
	InputStream inputStream = null;
	/**
	 * Non-null only between a JobCategoty start tag and its end tag, which is what lets Job tags
	 * outside a category be ignored.
	 */
	ArrayList<String> currentJobs = null;
	ArrayList<Integer> currentJobIds = null;
	public JobParser(Context context){
		try {
			String path = context.getFilesDir() + "/Positiontypes.xml";
			File file = new File(path);
			if(file.exists()){
				inputStream = new FileInputStream(path);
			}else{
				inputStream = context.getResources().getAssets().open("Positiontypes.xml");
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
			if(jobCategories.size() < 1){
				inputStream = context.getResources().getAssets().open("Positiontypes.xml");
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
				jobCategories = new ArrayList<String>();
				jobSubCategories = new ArrayList<ArrayList<String>>();
				jobCategoryIds = new ArrayList<Integer>();
				jobSubCategoryIds = new ArrayList<ArrayList<Integer>>();
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				if("JobCategoty".equals(name)){
					// Example: <JobCategoty a="A" b="2"><Job c="21">B</Job></JobCategoty> yields
					// jobCategories ["A"], jobCategoryIds [2], jobSubCategories [["B"]] and
					// jobSubCategoryIds [[21]].
					jobCategories.add(parser.getAttributeValue(0));
					jobCategoryIds.add(Integer.valueOf(parser.getAttributeValue(1)));
					currentJobs = new ArrayList<String>();
					currentJobIds = new ArrayList<Integer>();
				}
				if(currentJobs!=null){
					if("Job".equals(name)){
						currentJobIds.add(Integer.valueOf(parser.getAttributeValue(0)));
						// nextText consumes the Job text and its end tag, so the END_TAG case
						// never sees Job closes.
						currentJobs.add(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if("JobCategoty".equals(parser.getName())){
					jobSubCategories.add(currentJobs);
					jobSubCategoryIds.add(currentJobIds);
					currentJobs = null;
					currentJobIds = null;
				}
				break;
			}
			eventType = parser.next();
		}
	}

	public ArrayList<String> getJobCategoryList(){
		return jobCategories;
	}
	public ArrayList<ArrayList<String>> getJobSubCategoryList(){
		return jobSubCategories;
	}
	public ArrayList<ArrayList<Integer>> getJobSubCategoryList_id(){
		return jobSubCategoryIds;
	}
	public ArrayList<Integer> getJobCategoryList_id(){
		return jobCategoryIds;
	}
}

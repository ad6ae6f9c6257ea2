/*
 * Holds a local path and a network path as strings; both stay null until their setters are called.
 */
package event;

public class MediaPath {

	
	public MediaPath(){}
	
	String localpath=null;
	String netpath=null;
	
	public String getLocalpath() {
		return localpath;
	}

	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}

	public String getNetpath() {
		return netpath;
	}

	public void setNetpath(String netpath) {
		this.netpath = netpath;
	}
	
}

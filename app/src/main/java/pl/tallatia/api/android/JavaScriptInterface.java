/*
 * Holds values set by the page in BuyActivity's WebView, where it is exposed as "Android". The
 * page calls the annotated methods, and the activity's background thread polls the getters.
 */
package pl.tallatia.api.android;

import android.webkit.JavascriptInterface;

public class JavaScriptInterface {
	
	private String phone = "";
	private String code = "";	
	private String status = "0";
	/**
	 * Holds "-1" until the page calls logout.
	 */
	private String logout;
	
	public JavaScriptInterface() {
		this.setLogout("-1");
	}
	
	private void setLogout(String logout) {
		this.logout = logout;		
	}

	private void setStatus(String status) {
		this.status = status;
	}

	@JavascriptInterface
	public void close(String data) {
		BuyInterface.log("JavaScriptInterface close " + data);
		if (data.equals("false"))
			this.setStatus("-1");
		else
			this.setStatus(data);
	}
	
	public String getCode() {
		return code;
	}
	
	public String getLogout() {
		return logout;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public String getStatus() {
		return status;
	}
	
	@JavascriptInterface
	public void logout(String data) {	
		this.setLogout(data);
	}
		
	@JavascriptInterface
	public void set(String phone, String code) {
		BuyInterface.log("JavaScriptInterface set " + phone);
		this.phone = phone;
		this.code = code;
	}
}

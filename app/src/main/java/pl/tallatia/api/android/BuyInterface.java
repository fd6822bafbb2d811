/*
 * Collects payment parameters from the caller and turns them into the intent that starts
 * BuyActivity. The constructors take the required values and the setters the optional ones.
 * getBuyIntent builds the query URL from all of them, choosing the test or production host, and
 * packs it with the regulations link, phone and partner id as intent extras. The static log method
 * writes only while LOGGED is set, which the five-argument constructor turns on for the whole
 * process.
 */
package pl.tallatia.api.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BuyInterface {

	private final String hostTest = "http://test.paysdk.example";
	private final String hostProd = "https://paysdk.example";
	private final String script = "/sdk/pay_with_tallatia.php?";

	private int amount;
	private int partnerId;
	private String partnerName;
	private String itemId;
	private String merchant;
	private String data = "";
	private String deviceToken = "";
	private String regulationsLink = "";
	private String regulationsService = "";
	private String cssUrl = "";
	private String jsUrl = "";
	private String phone = "";
	private String theme = "";

	/**
	 * Stays on the test host unless the six-argument constructor sets it otherwise.
	 */
	private boolean testEnv = true;

	/**
	 * Static, so once set it stays set for every later instance and for log calls from other
	 * classes.
	 */
	public static boolean LOGGED = false;

	/**
	 * Keys shared with BuyActivity, which reads the same names from the intent.
	 */
	public static final String INTENT_EXTRA_RESULT = "RESULT_BUY";
	public static final String PARAM_NAME_URL = "URL";
	public static final String PARAM_NAME_LINK = "LINK";
	public static final String PARAM_NAME_PHONE = "PHONE";
	public static final String PARAM_NAME_PARTNER_ID = "PARTNER_ID";

	public BuyInterface(boolean testEnv, int partnerId, String partnerName, String merchant, String itemId, int amount ) {
		this.testEnv = testEnv;
		this.partnerId = partnerId;
		this.partnerName = partnerName;
		this.merchant = merchant;
		this.itemId = itemId;
		this.amount = amount;
	}

	/**
	 * Leaves testEnv at true, so URLs from this constructor always use the test host.
	 */
	public BuyInterface(int partnerId, String partnerName, String merchant, String itemId, int amount ) {
		this.partnerId = partnerId;
		this.partnerName = partnerName;
		this.merchant = merchant;
		this.itemId = itemId;
		this.amount = amount;

		LOGGED = true;
	}

	// Tworzy URL
	private String buildUrl() {
		StringBuilder url = new StringBuilder();
		if (testEnv)
			url.append(hostTest);
		else
			url.append(hostProd);
		url.append(script);

		// Parametry obowiazkowe
		url.append("amount");
		url.append('=');
		url.append(amount);

		url.append('&');
		url.append("partner_id");
		url.append('=');
		url.append(partnerId);

		url.append('&');
		url.append("merchant");
		url.append('=');
		url.append(merchant);

		url.append('&');
		url.append("item_id");
		url.append('=');
		url.append(itemId);

		url.append('&');
		url.append("platform");
		url.append('=');
		url.append(partnerName);
		url.append(".android");

		// Parametry dodatkowe
		if ( !data.equals("") ) {
			url.append('&');
			url.append("data");
			url.append('=');
			url.append(data);
		}
		if ( !deviceToken.equals("") ) {
			url.append('&');
			url.append("device_token");
			url.append('=');
			url.append(deviceToken);		
		}
		// The regulations pair is sent only when both values are set.
		if ( !regulationsLink.equals("") && !regulationsService.equals("") ) {
			url.append('&');
			url.append("regulations_link");
			url.append('=');
			url.append(regulationsLink);		
			url.append('&');
			url.append("regulations_service");
			url.append('=');
			url.append(regulationsService);	
		}
		if ( !cssUrl.equals("") ) {
			url.append('&');
			url.append("custom_css");
			url.append('=');
			url.append(cssUrl);		
		}
		if ( !theme.equals("") ) {
			url.append('&');
			url.append("theme");
			url.append('=');
			url.append(theme);		
		}

		// Parametry ukryte
		if (testEnv) {
			if ( !jsUrl.equals("") ) {
				url.append('&');
				url.append("custom_js");
				url.append('=');
				url.append(jsUrl);		
			}
			if ( !cssUrl.equals("") ) {
				url.append('&');
				url.append("custom_css");
				url.append('=');
				url.append(cssUrl);		
			}
		}

		String urlResult = url.toString();
		log(urlResult);

		return urlResult;
	}
	
	public static void log(String msg)  {
		if (LOGGED)
			Log.i("BuyInterface", msg);		
	}

	// Tworzy Intent zawierajacy informacje do uruchomienia procesu obslugi 
	public Intent getBuyIntent(Context context) {
		String urlString = buildUrl();
		Intent i = new Intent(context.getApplicationContext(), BuyActivity.class);
		i.putExtra(PARAM_NAME_URL, urlString);
		i.putExtra(PARAM_NAME_LINK, regulationsLink);
		i.putExtra(PARAM_NAME_PHONE, phone);
		// Sent as a string because BuyActivity reads it with getStringExtra and uses it as the
		// LoginPrefs key.
		i.putExtra(PARAM_NAME_PARTNER_ID, Integer.toString(partnerId));

		return i;
	}

	public void setCss(String css) {
	}

	public void setCssUrl(String cssUrl) {
		this.cssUrl = cssUrl;		
	}

	public void setData(String data) {
		this.data = data;		
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	
	public void setJsUrl(String jsUrl) {
		this.jsUrl = jsUrl;		
	}
	
	/**
	 * A nine-digit number gets 48 in front, e.g. 123456789 becomes 48123456789; other lengths are
	 * kept as given. Null input throws on length().
	 */
	public void setPhone(String phone) {
		StringBuilder reg_phone = new StringBuilder();
		if (phone.length() == 9) 
			reg_phone.append("48");
		reg_phone.append(phone);
		this.phone = reg_phone.toString();
	}

	public void setRegulationsLinkAndService(String regulationsLink,	String regulationsService) {
		this.regulationsLink = regulationsLink;
		this.regulationsService = regulationsService;		
	}

	public void setTheme(String theme) {
		this.theme = theme;		
	}


}

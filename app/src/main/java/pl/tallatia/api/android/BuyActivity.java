/*
 * Runs a payment page in a WebView and reports its outcome back to the caller as the activity
 * result. onCreate reads the URL, regulations link, phone and partner id from the intent, adds
 * stored login data to the URL and loads it with a JavaScriptInterface exposed to the page as
 * "Android". A background thread polls that interface every second to save login data, pass on
 * logout requests and watch the status, and it finishes the activity once the page reports a final
 * status. The back button needs two presses within three seconds to cancel.
 */
package pl.tallatia.api.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import pl.tallatia.api.prefs.LoginPrefs;

public class BuyActivity extends Activity {

	/**
	 * Keeps the polling thread looping; cleared when the user cancels or the page reports a final
	 * status.
	 */
	boolean runningFlag = true;
	JavaScriptInterface jsInterface;
	private final String JS_OBJECT_NAME = "Android";

	private String regulationsLink;
	private String phone;
	String partnerId;

	private ProgressDialog dialog;
	private WebView webView;
	/**
	 * Armed by the first back press; clickedTime holds that press time in milliseconds for the
	 * double-press check.
	 */
	private boolean backClicked = false;
	private long clickedTime = 0;
	private final static int CLICKED_INTERVAL = 3000;

	// Sprawdza status trwajacej obslugi
	final String checkStatus() {
		return jsInterface.getStatus();
	}

	// Konczy prace aplikacji
	private void closeApp() {
		runningFlag = false;
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	/**
	 * Appends login parameters for partnerId; with nothing stored, the URL is returned unchanged.
	 * If stored data exists and the intent gave a different non-empty phone, only that phone is
	 * sent, so the stored code goes only with its own number; otherwise the stored phone and code
	 * are both sent. Example: stored 48111 with code c and intent phone 48222 give "&phone=48222".
	 */
	private String completeUrlPhoneAndCode(String completeUrl) {
		LoginPrefs loginPrefs = new LoginPrefs(getApplicationContext());

		StringBuilder sb = new StringBuilder();
		sb.append(completeUrl);
		if (loginPrefs.checkExist(partnerId)) {
			BuyInterface.log("partnerId exist " + partnerId);
			if (!loginPrefs.getPhone(partnerId).equals(phone) && !phone.equals(""))  {
				BuyInterface.log("partnerId not exist " + partnerId);
				sb.append("&phone=");
				sb.append(phone);
			}
			else {
				BuyInterface.log("adding phone and code " + partnerId + loginPrefs.getPhone(partnerId));
				sb.append("&phone=");
				sb.append(loginPrefs.getPhone(partnerId));
				sb.append("&code=");
				sb.append(loginPrefs.getCode(partnerId));
			}
		}
		BuyInterface.log("completeUrl url " + completeUrl);
		return sb.toString();
	}

	// Powiadamia uzytkownika o koniecznosci dwukrotnego kliku w przycisk powrotu
	// przed przerwaniem obslugi i rejestruje czas na podstawie ktorego okreslane zostanie, czy nastapilo ponowne klikniecie
	private void makeClicked() {
		backClicked = true;
		Toast.makeText(getApplicationContext(), "Naciśnij przycisk powrotu ponownie aby zrezygnować z płatności",
				Toast.LENGTH_SHORT).show();
		clickedTime = System.currentTimeMillis();
	}

	// Wyswietla komunikat o wczytywaniu strony
	private void showDialog() {
		// The dialog is cancelable, and cancelling it counts as a back press, so the user still
		// has to press back once more within three seconds to leave.
		dialog = ProgressDialog.show(this, "", "Trwa wczytywanie..", false, true, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				d.dismiss();
				onBackPressed();
			}
		});
	}

	// Nadpisana metoda, ktora przejmuje kontrole nad przyciskiem powrotu
	@Override
	public void onBackPressed() {
		// Example: a press at 0 ms arms the flag; a second press at 2500 ms closes, while one at
		// 4000 ms only re-arms with a new timestamp.
		if (backClicked) {
			long time = System.currentTimeMillis();
			if ( time - clickedTime < CLICKED_INTERVAL ) {
				backClicked = false;
				closeApp();
			}
			else {
				makeClicked();
			}
		}
		else {
			makeClicked();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showDialog();

		String url = getIntent().getStringExtra(BuyInterface.PARAM_NAME_URL);
		regulationsLink = getIntent().getStringExtra(BuyInterface.PARAM_NAME_LINK);
		phone = getIntent().getStringExtra(BuyInterface.PARAM_NAME_PHONE);
		partnerId = getIntent().getStringExtra(BuyInterface.PARAM_NAME_PARTNER_ID);

		webView = new WebView(getApplicationContext());
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);		

		jsInterface = new JavaScriptInterface();
		webView.addJavascriptInterface(jsInterface, JS_OBJECT_NAME);

		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(new BuyInterfaceWebViewClient());

		// Must run after partnerId and phone are read, since both decide which login parameters
		// are added.
		String completeUrl = completeUrlPhoneAndCode(url);

		webView.loadUrl(completeUrl);

		// Co sekunde zapisuje dane logowania, obsluguje wylogowanie i sprawdza status platnosci
		new Thread() {
			public void run() {

				int duration = 1000;
				Intent intent = new Intent();
				String lastCode = "";
				while (runningFlag) {
					try {
						sleep(duration);
						// Saves the pair only when both are set and the code differs from the last
						// one saved, so the preferences are written once per new code rather than
						// every second.
						if (!jsInterface.getPhone().equals("") && !jsInterface.getCode().equals("") && !jsInterface.getCode().equals(lastCode)) {
							LoginPrefs loginPrefs = new LoginPrefs(getApplicationContext());
							loginPrefs.setPhoneAndCode(partnerId, jsInterface.getPhone(), jsInterface.getCode());
							lastCode = jsInterface.getCode();																		
						}

						String logout = jsInterface.getLogout();
						// "-1" means no logout request; "false" targets the current partner, and
						// any other value is passed on as the partner id to update.
						if (!logout.equals("-1")) {
							LoginPrefs loginPrefs = new LoginPrefs(getApplicationContext());
							loginPrefs.update(logout.equals("false") ? partnerId : logout);
						}

						// Sprawdzamy status
						String status = checkStatus();
						// "0" means the page is still in progress; "-1", also set when the page
						// closes with "false", cancels, and any other value is returned to the
						// caller under INTENT_EXTRA_RESULT.
						if (!status.equals("0")) {										
							runningFlag = false;

							// Clearing the flag first keeps the loop from another pass while the
							// thread waits two seconds before finishing.
							sleep(2 * duration);

							if (status.equals("-1")) {
								setResult(RESULT_CANCELED, intent);
							}
							else {
								intent.putExtra(BuyInterface.INTENT_EXTRA_RESULT, status);
								setResult(RESULT_OK, intent);
							}

							finish();
						}															 
					}
					catch (Exception e) {
						// Any exception in a pass ends the activity as cancelled.
						setResult(RESULT_CANCELED, intent);
						finish();
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	private class BuyInterfaceWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The regulations link and the listed fixed addresses open in an external viewer in a
			// new task; other URLs stay in the WebView.
			if (url.equals(regulationsLink) || url.equals("http://partner-one.example/") || url.equals("https://paysdk.example/") || url.equals("http://partner-two.example/")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				view.getContext().startActivity(intent);
				return true;
			}
			else {
				view.loadUrl(url);
				return false; 
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Dismisses the loading dialog shown in onCreate; this runs after every page load.
			dialog.dismiss();
			BuyInterface.log("completeUrl finished");
		}
	}
}

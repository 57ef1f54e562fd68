/*
 * Hosts the main screen: a four-tab bar, a toolbar, a fragment container that starts on the
 * all-videos list, and an ad banner when ads are enabled. onCreate shows the privacy policy dialog
 * and builds the tab entries from three parallel arrays. It then starts SetupService and places
 * AllVideosFragment in the container through showFragment. Tab selection goes to
 * TabSelectListener, which receives this activity. The static helpers take the activity as an
 * argument, post to the promotion server and record the first install in shared preferences,
 * reading and writing its baseUrl, appList and successFlag fields.
 */
package app.braravio.videoplayer;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.braravio.videoplayer.entity.TabEntry;
import app.braravio.videoplayer.service.SetupService;
import app.braravio.videoplayer.ui.AllVideosFragment;
import app.privacy.policy.PolicyDialog;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
	private static volatile boolean adsChecked;
	private AdView adView;
	private View decorView;
	Toolbar toolbar;
	/**
	 * tabIcons, tabIconsSelected and tabTitles line up by index and must keep the same length,
	 * because onCreate reads all three with indexes running over tabTitles.
	 */
	private int[] tabIcons = {
			R.mipmap.add_img_allvideo,
			R.mipmap.add_img_folder,
			R.mipmap.add_img_search,
			R.mipmap.add_img_setting

	};
	private int[] tabIconsSelected = {
			R.mipmap.radd_img_allvideo,
			R.mipmap.radd_img_folder,
			R.mipmap.radd_img_search,
			R.mipmap.radd_img_setting};
	private String[] tabTitles= {"All Video", "Folder", "SEARCH", "SETTING"};
	/**
	 * tabItems holds the TabEntry objects given to the tab layout, and tabTags holds one
	 * CardFragment per title.
	 */
	private ArrayList tabItems;
	private ArrayList tabTags;

	CommonTabLayout tabLayout;
	private ImageView giftButton;

	/**
	 * The fragment and tab position currently shown, which onCreate sets to AllVideosFragment and
	 * 0.
	 */
	Fragment currentFragment = null;
	int currentPosition;

	/**
	 * Replaces whatever is in R.id.container with the given fragment and ignores null. The commit
	 * schedules the change, so it takes effect after the current main-thread work rather than at
	 * once.
	 */
	protected final void showFragment(Fragment fragment) {
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		}
	}


	public MainActivity() {
		new Handler();
		this.tabItems = new ArrayList();
		this.tabTags = new ArrayList();
		this.appList = new ArrayList();
		this.successFlag = 0;
	}

	/**
	 * appList collects the promotion entries from fetchAds. successFlag holds the last "success"
	 * value from the server and stays 0 until a reply is parsed.
	 */
	ArrayList appList;
	String baseUrl;
	int successFlag;
	/**
	 * Key of the install flag in the "app.braravio.videoplayer" preferences file.
	 */
	static String installPrefKey = "install_pref_vd";

	// Loads the promoted apps list from the server into appList
	static void fetchAds(MainActivity activity) {
		// Sends a blocking HTTP POST with a single form field, packagename, so it must run off the
		// main thread, where Android rejects network calls. Any I/O or JSON error is swallowed,
		// and successFlag and appList keep whatever was already set.
		String url = activity.baseUrl + "getalladsnew.php";
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		try {
			List<BasicNameValuePair> params = new ArrayList<>(4);
			params.add(new BasicNameValuePair("packagename", "app.braravio.videoplayer"));
			post.setEntity(new UrlEncodedFormEntity(params));
			String response = EntityUtils.toString(client.execute(post).getEntity());
			Log.d("Response", "" + response);
			JSONObject result = new JSONObject(response);
			activity.successFlag = result.getInt("success");
			// Only a success value of 1 reads the data array, and any other value leaves appList
			// untouched.
			if (activity.successFlag == 1) {
				JSONArray data = result.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					// A missing key throws JSONException, which ends the loop and keeps the entries
					// already added.
					AppItem promotedApp = new AppItem();
					promotedApp.appName = item.getString("app_name");
					promotedApp.packageName = item.getString("package_name");
					promotedApp.iconUrl = item.getString("app_icon");
					activity.appList.add(promotedApp);
					ArrayListHelper.processList(activity.appList);
				}
			}
		} catch (IOException | JSONException e) {
		}
	}

	/**
	 * Posts the package name to the download-count endpoint and discards the reply body, ignoring
	 * I/O errors. Like fetchAds, it blocks and belongs off the main thread.
	 */
	static void updateDownloadCount(MainActivity activity) {
		String url = activity.baseUrl + "updatedownloadcount.php";
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		try {
			List<BasicNameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("packagename", "app.braravio.videoplayer"));
			post.setEntity(new UrlEncodedFormEntity(params));
			EntityUtils.toString(client.execute(post).getEntity());
		} catch (IOException e) {
		}
	}

	// Returns whether the install was already recorded, and records it if not
	static boolean isInstallRecorded(MainActivity activity) {
		// Uses the private preferences file named after the package. The first call returns false
		// and writes true with a synchronous commit, and every later call returns true, so a first
		// install is reported only once.
		SharedPreferences preferences = activity.getApplicationContext()
				.getSharedPreferences("app.braravio.videoplayer", Context.MODE_PRIVATE);
		boolean recorded = preferences.getBoolean(installPrefKey, false);
		if (!recorded) {
			preferences.edit().putBoolean(installPrefKey, true).commit();
		}
		return recorded;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window feature requests must come before setContentView, which is why this precedes the
		// layout. The fullscreen flag hides the status bar.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_main_topdrawer);

		// The policy URL is passed as both URL arguments. The lines added below form the dialog
		// body in order, and show() is called on every onCreate.
		PolicyDialog policyDialog = new PolicyDialog(this, AppConfig.privacyPolicyUrl, AppConfig.privacyPolicyUrl);
		policyDialog.setListener(new PolicyListener(this));
		policyDialog.addLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name " +
				"and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and " +
				"we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error " +
				"report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations " +
				"by law:");
		policyDialog.addLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal " +
				"identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
		policyDialog.addLine("1. Your prior permission.");
		policyDialog.addLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
		policyDialog.addLine("3. By requests from public and governmental authorities.");
		policyDialog.addLine("2. Ad Networks and Cross Promotion Ads\n" +
				"\n" +
				"We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). In our apps and games, these advertisements authorized " +
				"to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
				"\n" +
				"We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a " +
				"different games or apps of ours.\n" +
				"\n" +
				"We display ads to cross promote apps and games of third parties.\n" +
				"\n" +
				"We do not gather or share any of your personal identification information to display ads.");
		policyDialog.addLine("Privacy Policy Changes.");
		policyDialog.addLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you " +
				"additional forms of notice of modifications or updates as appropriate under the circumstances.");
		policyDialog.setTitleColor(Color.parseColor("#222222"));
		policyDialog.setAccentColor(ContextCompat.getColor(this, R.color.colorAccent));
		policyDialog.setTitle("Terms of Service");
		policyDialog.setTerms("If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.");
		policyDialog.show();

		boolean mDontShowAgain = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("MyPrefs", true);

		// One CardFragment per title goes into tabTags, each labelled with its title.
		for (String title : this.tabTitles) {
			this.tabTags.add(CardFragment.newInstance("Switch ViewPager " + title));
		}

		// Each tab entry pairs a title with the selected and normal icons at the same index.
		for (int i = 0; i < this.tabTitles.length; ++i) {
			this.tabItems.add(new TabEntry(this.tabTitles[i], this.tabIconsSelected[i], this.tabIcons[i]));
		}

		this.decorView = this.getWindow().getDecorView();
		this.tabLayout = (CommonTabLayout)(this.decorView.findViewById(R.id.tl_3));
		this.tabLayout.setTabData(this.tabItems);
		this.tabLayout.setOnTabSelectListener(new TabSelectListener(this));

		this.giftButton = (ImageView)(this.findViewById(R.id.helsy_gift));
		this.giftButton.setOnClickListener(new OpenUrlClickListener(this));
		Intent intent = new Intent(this, SetupService.class);
		startService(intent);

		// Setting the toolbar as the support action bar is what makes getSupportActionBar non-null
		// for the title calls below.
		this.toolbar = (Toolbar)(this.findViewById(R.id.toolbar));
		this.setSupportActionBar(this.toolbar);


		this.getSupportActionBar().setDisplayShowTitleEnabled(true);
		// Position 0, the "All Video" title and AllVideosFragment together form the initial tab
		// state.
		this.currentPosition = 0;
		this.currentFragment = new AllVideosFragment();
		this.getSupportActionBar().setTitle("All Video");
		this.showFragment(this.currentFragment);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// getActionBar returns the framework bar, which is separate from the support toolbar, and
		// it is hidden only when present.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		// The banner is looked up and loaded only when ads are enabled, and otherwise adView stays
		// null.
		if(AppConfig.adsEnabled) {
			this.adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = (new AdRequest.Builder()).build();
			this.adView.loadAd(adRequest);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}

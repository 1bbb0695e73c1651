/*
 * Bridges native code and Java. Ad and rating calls pass straight to BellActivity's static
 * methods, and GiveReward forwards an earned reward to native giveReward. A form-post helper keeps
 * its state in static fields: call ClearParams, then SetParam per field, then HTTPSyncPost, after
 * which GetResponse returns the body or the error message.
 */
package com.syrira.christmasrace;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Various utilities called from native code.
 */
public class JavaUtil {
	static native void giveReward();
	
	static{
	    // Runs at class initialization, so the library providing giveReward is loaded before any
	    // method here runs.
	    System.loadLibrary("frogactivity");
	}
	
	static void InitializeAds(Context context, String Ad_ID)
	{
	}
	
	static void ShowAd()
	{
		BellActivity.displayInterstitial();
	}
	
	static void LoadAd()
	{
		BellActivity.loadInterstitial();
	}
	
	static void LoadVideo()
	{
		BellActivity.loadRewardedVideoAd();
	}
	
	static void ShowVideo()
	{
		BellActivity.PlayVideo();
	}
	
	static boolean IsVideoReady()
	{
		return BellActivity.videoAvailable_;
	}
	
	static void GiveReward()
	{
		giveReward();
	}
	
	static void LoadAndShow()
	{
		BellActivity.loadAndShowInterstitial();
	}
	
	static void DontShowAd()
	{
		BellActivity.dontShowInterstitial();
	}

	static String response_;
	
	static String GetResponse()
	{
		return response_;
	}

	static final String serverUrl_ = "http://scores.example/frog2chris.php";
	static Map<String,String> postParams_ = new HashMap<String, String>();

	/**
	 * A repeated name overwrites the earlier value, so each name is sent once.
	 */
	static void SetParam(String param, String value)
	{
		postParams_.put(param, value);

	}

	static void ClearParams()
	{
		postParams_.clear();
	}

	static void HideWindow()
	{

	}

	static String GetTime()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}

	static void Rate()
	{
		BellActivity.Rate();
	}

	static boolean HTTPSyncPost() {
		HttpClient httpclient = new DefaultHttpClient();

		// A "serverUrl" system property overrides the built-in address; the call blocks the
		// calling thread, waiting at most 5000 ms for data.
		HttpPost httppost = new HttpPost(System.getProperty("serverUrl", serverUrl_));
		httppost.getParams().setParameter("http.socket.timeout", 5000);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

		// The fields come from a HashMap, so their order in the body is not fixed.
		for (Map.Entry<String,String> entry : postParams_.entrySet())
		{
			nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}


		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		try {
			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(httppost);

			BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			String inputLine;
			final StringBuffer sb = new StringBuffer("");
			String NL = System.getProperty("line.separator");
			while ((inputLine = in.readLine()) != null) {
				sb.append(inputLine + NL);
			}
			in.close();

			// Lines are rejoined with the platform separator and trimmed, so a body of "OK" then
			// "7" becomes "OK\n7".
			response_ = sb.toString().trim();

			return true;

		} catch (ClientProtocolException e) {
			response_ = e.getMessage();
			
			e.printStackTrace();
		} catch (IOException e) {
			// On failure response_ holds the exception message, which may be null, and the method
			// returns false.
			response_ = e.getMessage();
		} catch (Exception e) {
			response_ = e.getMessage();
			e.printStackTrace();
		}

		return false;
	}

}

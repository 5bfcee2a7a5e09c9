/*
 * Builds server request URLs for article detail, related articles, social articles and keyword
 * search, then hands each one to requestWithDialog with a parsing callback. Where the format asks
 * for them, the URL gets the current baby's school age and the login token. The class also stores
 * two guide-read flags in preferences under fixed keys, and matching getters read them back.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.R;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ArticleApi extends AccountBase {

	private final static String TAG = ArticleApi.class.getName();

	public static void loadArticleDetail(Context context, int articleId,
			ResultCallback callback) {
		String url = context.getResources().getString(R.string.server_url)
				+ "elearticle/json?id=%d";
		String token = LoginManager.getToken(context);
		// articleId fills the only %d placeholder, and the response is parsed by
		// EleArticleCallback, which wraps the caller's callback.
		requestWithDialog(context, String.format(url, articleId, token),
				new EleArticleCallback(callback));
	}

	/**
	 * 相关文章
	 */
	public static void loadRelatedArticles(Context context, String tag,
			ResultCallback callback) {
		String url = context.getResources().getString(R.string.server_url)
				+ "relatedarticle/json?schoolAge=%d&token=%s";
		int schoolAge = HomePageHelper.getCurrentBabySchoolage(context);
		String token = LoginManager.getToken(context);
		// Example: school age 3 and token abc give relatedarticle/json?schoolAge=3&token=abc after
		// the server_url prefix.
		String formatUrl = String.format(url, schoolAge, token);

		try {
			// The tag is URL-encoded as UTF-8 and appended only when it is not blank, so a blank
			// tag sends the request without associateTag.
			if (!StringUtils.isBlank(tag)) {
				formatUrl += "&associateTag="
						+ URLEncoder.encode(tag, "UTF-8");
			}

			requestArticles(context, formatUrl, callback);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; if it did, no request would be sent and the callback would never be called.
			e.printStackTrace();
		}
	}

	public static void setArticleIntroduceState(Context context,
			boolean isGuideRead) {
		PreferenceUtil.putBoolean(context, "Article_Introduce_State",
				isGuideRead);
	}

	public static boolean getArticleIntroduceState(Context context) {
		return PreferenceUtil.getBoolean(context, "Article_Introduce_State");
	}

	public static void loadSocialArticle(Context context, int articleId,
			ResultCallback callback) {
		String url = context.getResources().getString(R.string.server_url)
				+ "socialarticle/json?id=%d&token=%s";
		String token = LoginManager.getToken(context);
		requestWithDialog(context, String.format(url, articleId, token),
				new ArticleCallback(context, callback));
	}

	public static void searchArticles(Context context, String keyword,
			ResultCallback callback) {
		String url = context.getResources().getString(R.string.server_url)
				+ "searcharticle/json?schoolAge=%d&token=%s";
		int schoolAge = HomePageHelper.getCurrentBabySchoolage(context);
		String token = LoginManager.getToken(context);
		String formatUrl = String.format(url, schoolAge, token);

		try {
			// The keyword is handled the same way as the tag in loadRelatedArticles: it is encoded
			// as UTF-8 and left off when blank.
			if (!StringUtils.isBlank(keyword)) {
				formatUrl += "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
			}

			requestArticles(context, formatUrl, callback);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void setArticleListState(Context context, boolean isGuideRead) {
		PreferenceUtil.putBoolean(context, "Article_List_State", isGuideRead);
	}

	public static boolean getArticleListState(Context context) {
		return PreferenceUtil.getBoolean(context, "Article_List_State");
	}

	private static void requestArticles(Context context, String url,
			ResultCallback callback) {
		// All list endpoints share ListParseCallback, which wraps the caller's callback.
		requestWithDialog(context, url, new ListParseCallback(callback));
	}

}

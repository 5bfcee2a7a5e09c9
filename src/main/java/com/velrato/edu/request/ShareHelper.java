/*
 * Builds share texts and share-link request URLs, then drives the share itself. shareContent,
 * shareWithFetchedUrl and shareUrl pass a request URL to requestWithDialog along with a
 * BitmapShareCallback or ShareUrlCallback. Those callbacks parse result.url from the reply and
 * call back into sendShareImage, shareToWeibo or sendSms, which launch the target app and report
 * failures as toasts. Each URL builder appends the login token from LoginManager and integer query
 * values to the url_prefix resource.
 */
package com.velrato.edu.request;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.bean.EvaluationBean;
import com.velrato.edu.util.BitmapUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.io.File;

public class ShareHelper extends AccountBase {
	@SuppressWarnings("unused")
	private static final String TAG = ShareHelper.class.getName();

	/**
	 * Names longer than 16 chars keep their first 16 plus "...", so a 20-char name becomes 19
	 * chars; a null name throws NullPointerException.
	 */
	public static String getCourseShareText(String courseSuitName) {

		String stringFormat = "我通过“教育家”App 分享了一个教游套餐，你也来看看吧~《%s》";

		String suitName;
		if (courseSuitName.length() > 16)
			suitName = courseSuitName.substring(0, 16) + "...";
		else
			suitName = courseSuitName;

		return String.format(stringFormat, suitName);
	}

	/**
	 * Same 16-character cut as getCourseShareText, applied to a different sentence.
	 */
	public static String getArticleShareText(String articleName) {

		String stringFormat = "我通过“教育家”App 分享了一篇文章，你也来看看吧~《%s》";

		String suitName;
		if (articleName.length() > 16)
			suitName = articleName.substring(0, 16) + "...";
		else
			suitName = articleName;

		return String.format(stringFormat, suitName);
	}

	public static String getTaskShareText(ChildTaskDetailBean taskBean) {
		String des = taskBean.description;
		// Descriptions over 80 chars are cut to 80 plus "..."; a null description throws.
		if (des.length() > 80) {
			des = des.substring(0, 80) + "...";
		}
		return "我带着宝贝做了“" + taskBean.name + "”能力提升游戏，很好玩，你也快来试试吧。" + des;
	}

	public static String getTaskShareUrl(Context context, ChildTaskDetailBean taskBean) {
		String token = LoginManager.getToken(context);
		// Fills token, type 2, the task id, ver 2 and the currently selected child id; with token
		// "t", task 5 and child 9 the query is token=t&type=2&taskID=5&ver=2&childID=9.
		return String.format(		context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&taskID=%d&ver=%d&childID=%d", token, 2,
				taskBean.taskID,2,HomePageHelper.getCurrentSelectId(context));

	}

	public static String getDiaryShareText(DiaryBean diaryBean) {
		StringBuffer buffer = new StringBuffer();
		// The title is used when isValidString accepts it, otherwise a fixed invitation sentence.
		if (StringUtils.isValidString(diaryBean.title)) {
			buffer.append(diaryBean.title);
		} else {
			buffer.append("我带着宝贝使用了“教育家”app，很好玩，你也快来试试吧。");
		}
		// Concatenation with "" converts the buffer to a String.
		return buffer + "";
	}

	public static String getDiaryShareUrl(Context context, DiaryBean diaryBean) {
		String token = LoginManager.getToken(context);
		// The diary's childTaskID fills the taskID parameter, and the diary's own childID is used
		// rather than the selected child.
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&taskID=%d&ver=%d&childID=%d", token, 3,
				diaryBean.childTaskID,2,diaryBean.childID);
	}
    public static String getChildTaskShareUrl(Context context, DiaryBean diaryBean) {
        String token = LoginManager.getToken(context);
        // Unlike getDiaryShareUrl, sends childTaskID under its own name, with no ver or childID.
        return String.format(           context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&childTaskID=%d", token, 3,
                diaryBean.childTaskID);
    }
	public static String getDiaryReportShareUrl(Context context, DiaryBean diaryBean) {
		String token = LoginManager.getToken(context);
		// Only the token and type 4 are sent.
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d", token, 4);
	}

	public static String getTestShareUrl(Context context, int evaluationID) {
		String token = LoginManager.getToken(context);
		// The child comes from getCurrentBabyId, whereas getTaskShareUrl uses getCurrentSelectId.
		int childId = HomePageHelper.getCurrentBabyId(context);
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&testID=%d&childID=%d", token, 1,
				evaluationID, childId);
	}

	public static String getTestShareUrlForDiary(Context context, DiaryBean diaryBean) {
		String token = LoginManager.getToken(context);
		// Same query shape as getTestShareUrl, with both ids taken from the diary bean.
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&testID=%d&childID=%d", token, 1,
				diaryBean.childTaskID,diaryBean.childID);
	}
	
	
	public static String getTestShareUrlWithVer(Context context, int evaluationID) {
			String token = LoginManager.getToken(context);
			// Sends type 6 with ver fixed at 1 and no child id.
			return String.format(	context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&testID=%d&ver=%d", token, 6, evaluationID, 1);
	}
	

	public static String getEvaluationShareText(Context context, EvaluationBean evaluationBean) {

		// The test name is read from the "Current_Test_Name" preference, not from the bean.
		return "我在“教育家”中发现了一个有趣的测试“"+PreferenceUtil.getString(context, "Current_Test_Name")+"”，你也来试一试吧！";
	}

	public static String getEvaluationShareMessage(Context context, EvaluationBean evaluationBean) {
		String testName=PreferenceUtil.getString(context, "Current_Test_Name");
		String shareText = "";
		// evaluationType 1 and 2 each pick a sentence; any other value returns the empty string.
		if (evaluationBean.evaluationType == 1) {
			shareText = "我的孩子在“"+testName+"”测试中表现优秀，你敢不敢来试试";
		} else if (evaluationBean.evaluationType == 2) {
			shareText = "我的孩子在“"+testName+"”测试中表现良好，你敢不敢来试试";
		}

		return shareText;
	}
	
	public static String getSocialArticleShareUrl(Context context, int articleId) {
		String token = LoginManager.getToken(context);
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&ver=%d&socialArticleID=%d", token, 7,
				2, articleId);
	}
	
	public static String getTutorialTaskShareText(String tutorialTaskName){
		String stringFormat = "我通过“教育家”App 分享了一个教游电子任务，你也来看看吧~《%s》";

		String suitName;
		// Same 16-character truncation as getCourseShareText.
		if (tutorialTaskName.length() > 16)
			suitName = tutorialTaskName.substring(0, 16) + "...";
		else
			suitName = tutorialTaskName;

		return String.format(stringFormat, suitName);
	}
	
	public static String getEleArticleShareUrl(Context context, int eleArtileId){
		String token = LoginManager.getToken(context);
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&ver=%d&eleArticleID=%d", token, 9,
				2, eleArtileId);
	}
	
	public static String getVacationShareUrl(Context context, int vacationId){
		String token = LoginManager.getToken(context);
		// Differs from getEleArticleShareUrl only in type (8 versus 9) and the id parameter name.
		return String.format(			context.getResources().getString(R.string.url_prefix) + "shareurl/json?token=%s&type=%d&ver=%d&eduVacationID=%d", token, 8,
				2, vacationId);
	}

	/**
	 * 微信分享时在链接后追加渠道参数
	 */
	public static String appendChannel(String shareUrl, int channelType, boolean isWechat) {
		// Appends with "&" because every builder here already produces a query string, so
		// "...type=1" with channelType 3 becomes "...type=1&ch=3"; other shares get the URL
		// unchanged.
		if (isWechat) {
			shareUrl += "&ch=" + channelType;
		}
		return shareUrl;
	}

	/**
	 * 分享
	 * 
	 * @param context
	 * @param shareType
	 *            分享到什么地方的选择类型
	 * @param shareTitle
	 *            分享的标题
	 * @param bitmap
	 *            分享的图片
	 * @param shareUrl
	 *            获取分享链接的请求地址
	 * @param resultCallback
	 *            分享完成后的回调
	 */

	public static void shareContent(Context context, int shareType, String shareTitle, Bitmap bitmap, String shareUrl, ResultCallback resultCallback) {
		// The default_share_content resource becomes the message body, while shareTitle stays the
		// title.
		String contentValue = context.getResources().getString(R.string.default_share_content);
		shareWithFetchedUrl(context, shareType, contentValue, shareTitle, bitmap, shareUrl, resultCallback);
	}

	public static void shareWithFetchedUrl(final Context context, final int shareType, final String shareContent, final String shareTitle, final Bitmap bitmap, String shareUrl,
			final ResultCallback resultCallback) {
		// The BitmapShareCallback holds everything needed to share once the reply with result.url
		// arrives.
		requestWithDialog(context, shareUrl, new BitmapShareCallback(bitmap, shareType, context, shareTitle, shareContent, resultCallback));
	}

	/**
	 * 获取分享链接后进行分享（不带图片）
	 */
	public static void shareUrl(Context context, final int shareType, String shareUrl, final ResultCallback resultCallback) {
		// No bitmap or text is taken here; ShareUrlCallback builds them from string resources.
		requestWithDialog(context, shareUrl, new ShareUrlCallback(shareType, context, resultCallback));
	}

	static void sendShareImage(Context context, int shareType, String handledUrl, Bitmap bitmap, String title, String content) {
		// 检查微信
		WechatManager wxapi = WechatManager.getInstance();

		// Only status 0 proceeds to sending; any other value yields wechat_cannot_use.
		int retCode = wxapi.checkWechatStatus(context);
		int failedReason = 0;
		if (retCode == 0) {
			// 微信OK,发送消息
			Bitmap shareBitmap = bitmap;
			if (bitmap == null) {
				// A null picture is replaced by the app logo so the share carries a thumbnail.
				shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
			}

			boolean sendRet = false;
			// Type 5 passes title then content with scene 0; type 1 swaps them and passes 1. Any
			// other type leaves sendRet false and ends in share_failed.
			if (shareType == 5) {
				sendRet = wxapi.shareWebpage(title, handledUrl, content, shareBitmap, 0);
			} else if (shareType == 1) {
				sendRet = wxapi.shareWebpage(content, handledUrl, title, shareBitmap, 1);
			}
			
			if (!sendRet) {
				failedReason = R.string.share_failed;
			}
		} else {
			failedReason = R.string.wechat_cannot_use;
		}

		// One toast covers both failure paths; success shows nothing.
		if (failedReason != 0) {
			ToastUtils.showToast(context, failedReason);
		}
	}

	static void sendSms(Context context, String handledUrl) {
		// "smsto:" carries no recipient, so the user picks one in the SMS app.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
		// The link travels as the SMS body in the "sms_body" extra. If no SMS app is present,
		// ActivityNotFoundException becomes a toast.
		intent.putExtra("sms_body", handledUrl);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(context, R.string.share_failed);
		}
	}

	static void shareToWeibo(Context context, String content, Bitmap bitmap) {
		int failedReason = 0;
		try {
			Intent wbIntent = new Intent(Intent.ACTION_SEND);
			// The explicit component targets one activity of one package; if that activity is
			// missing, startActivity throws ActivityNotFoundException, which is caught below.
			ComponentName cn = new ComponentName("com.sina.weibo", "com.sina.weibo.EditActivity");
			wbIntent.setComponent(cn);
			wbIntent.putExtra(Intent.EXTRA_TEXT, content);

			if (bitmap != null) {
				// If saveSharePicture returns null, the intent goes out text-only with no MIME
				// type set.
				File saveFile = BitmapUtils.saveSharePicture(context, bitmap);
				if (saveFile != null) {
					String path = saveFile.getAbsolutePath();
					wbIntent.setType("image/*");
					wbIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				}
			}
			// Needed because context may not be an Activity, and starting an activity from outside
			// one requires a new task.
			wbIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(wbIntent);
		} catch (ActivityNotFoundException e) {
			failedReason = R.string.sina_weibo_not_exist;
		}

		if (failedReason != 0) {
			ToastUtils.showToast(context, failedReason);
		}
	}
}

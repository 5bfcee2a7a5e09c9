package com.velrato.edu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velrato.edu.util.PreferenceUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push message receiver.
 * */
public class MyPushMessageReceiver extends com.baidu.frontia.api.FrontiaPushMessageReceiver {
    
	public static final String logTag = MyPushMessageReceiver.class.getSimpleName();
	
	/**
	 * Uses neither argument and only writes a fixed debug line.
	 */
	private void updateContent(Context context, String content) {
        Log.d(logTag, "updateContent");
    }
    
	@Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.d(logTag, responseString);
        
        // An error code of 0 counts as success; any other code appears only in the debug line
        // above.
        if (errorCode == 0) {
        	Log.i(logTag, "UnBindSuccess");
        }
        
        updateContent(context, responseString);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(logTag, messageString);

        // Look up the "mykey" entry of the custom content.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            // Malformed JSON raises JSONException, which is caught and printed, so a bad payload
            // does not stop updateContent from running.
            try {
                customJson = new JSONObject(customContentString);
                // Reads "mykey" when it is present; the result is discarded.
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateContent(context, messageString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        // The tag list is appended through its toString, so a null list prints as "null".
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(logTag, responseString);

        updateContent(context, responseString);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description,
            String customContent) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContent;
        Log.d(logTag, notifyString);

        // Look up the "mykey" entry of the custom content.
        if (!TextUtils.isEmpty(customContent)) {
            // Null or empty custom content skips parsing entirely, since TextUtils.isEmpty is true
            // for both.
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContent);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateContent(context, notifyString);
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
            List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(logTag, responseString);

        updateContent(context, responseString);
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(logTag, responseString);
        
        // Written whatever errorCode is, so a failed bind also overwrites the saved value. With
        // userId "u" and channelId "c" the stored value is "u,c", and a null part becomes the text
        // "null".
        PreferenceUtil.putString(context, "Baidu_Id", userId + "," + channelId);
        
        if (errorCode == 0) {
        	Log.i(logTag, "Bind-Success");
        }
        updateContent(context, responseString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
            List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(logTag, responseString);
        updateContent(context, responseString);
    }
    
}

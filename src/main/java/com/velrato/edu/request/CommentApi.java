/*
 * Sends comment and "up" requests for a post and keeps the current user's paging ids in per-user
 * preferences. List loads and new posts send a Gson-built JSON body through requestWithJsonBody.
 * Deletion and cancelling an up put the token and ids in the query string of a DELETE. Each
 * request hands its reply to a callback class that turns it into a value for the caller's
 * ResultCallback. The stored last ids are read only when isRefresh is true; otherwise paging
 * starts from 0.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.bean.UpBean;
import com.velrato.edu.bean.UserBean;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentApi extends AccountBase {
	private static final String TAG = CommentApi.class.getName();
	
    public static int getCommentLastId(Context context) {
        // Both last-id pairs store one int per user under fixed keys, so comment and up paging
        // positions are kept apart.
        return PreferenceUtil.getUserInt(context, PreferenceUtil.getString(context, "Current_Login_User"), "Comment_Last_ID");
    }
    
    public static void setCommentLastId(Context context, int id) {
        PreferenceUtil.setUserInt(context, PreferenceUtil.getString(context, "Current_Login_User"), "Comment_Last_ID", id);
    }
    
    public static UpBean buildUpBean(Context context) {
        // Builds an up entry stamped with the current time in milliseconds and the logged-in
        // user's name, picture and nickname.
        UpBean upBean = new UpBean();
        upBean.setCreateDate(new Date().getTime());
        upBean.setUser(buildCurrentUser(context));
        return upBean;
    }
    
    public static int getUpLastId(Context context) {
        return PreferenceUtil.getUserInt(context, PreferenceUtil.getString(context, "Current_Login_User"), "Up_Last_ID");
    }
    
    public static void setUpLastId(Context context, int id) {
        PreferenceUtil.setUserInt(context, PreferenceUtil.getString(context, "Current_Login_User"), "Up_Last_ID", id);
    }
    
    /**
     * Removes every entry by the logged-in user; the index steps back after each removal so the
     * entry that moves into its place is checked too.
     */
    public static void removeOwnUps(Context context, List<UpBean> upBeans) {
        String userName = PreferenceUtil.getString(context, "Current_Login_User");
        for (int i = 0; i < upBeans.size(); i++) {
            // Each entry must have a user with a non-null name, or the comparison throws.
            if (upBeans.get(i).getUser().getName().equals(userName)) {
                upBeans.remove(i--);
            }
        }
    }
    
    static UserBean buildCurrentUser(Context context) {
        // Picture and nickname are set only when stored and non-blank; otherwise the bean keeps
        // its defaults.
        UserBean user = new UserBean();
        String userName = PreferenceUtil.getString(context, "Current_Login_User");
        user.setName(userName);
        String pic = PreferenceUtil.getUserString(context, userName, "User_Pic");
        if (!StringUtils.isBlank(pic)) {
            user.setPicUrl(pic);
        }
        String nickname = PreferenceUtil.getUserString(context, userName, "User_NickName");
        if (!StringUtils.isBlank(nickname)) {
            user.setNickName(nickname);
        }
        return user;
    }
    
    public static void loadCommentList(Context ctx, int postId, boolean isRefresh, int postType, 
			ResultCallback callback) {
        String endpoint = ctx.getResources().getString(2131165418);
        String fullUrl = endpoint + "comment";
        // The stored last id is sent only on refresh, e.g. a stored 57 is sent as 57 when
        // isRefresh is true and as 0 otherwise.
        int lastId = isRefresh ? getCommentLastId(ctx) : 0;
        int pageSize = 10;
        int apiVersion = 1;
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", LoginManager.getTokenNoEncode(ctx));
        params.put("postID", postId);
        params.put("postType", postType);
        params.put("lastID", lastId);
        params.put("size", pageSize);
        params.put("ver", apiVersion);
        
        // Gson turns the map into a JSON object body; the token here comes from getTokenNoEncode,
        // while the DELETE URLs use getToken.
        String requestBody = new Gson().toJson(params);
        requestWithJsonBody(ctx, fullUrl, requestBody, new CommentListCallback(callback, ctx));
    }
    
    public static void loadUpList(Context ctx, int postId, boolean isRefresh, int postType, 
			ResultCallback callback) {
        String endpoint = ctx.getResources().getString(2131165418);
        String fullUrl = endpoint + "up";
        int lastId = isRefresh ? getUpLastId(ctx) : 0;
        int pageSize = 10;
        int apiVersion = 1;
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", LoginManager.getTokenNoEncode(ctx));
        params.put("postID", postId);
        params.put("postType", postType);
        params.put("lastID", lastId);
        params.put("size", pageSize);
        params.put("ver", apiVersion);
        
        String requestBody = new Gson().toJson(params);
        // Same parameters as loadCommentList, but PagedListCallback turns the reply into a total
        // and an UpBean list.
        requestWithJsonBody(ctx, fullUrl, requestBody, new PagedListCallback(callback, ctx));
    }
    
    public static void deleteComment(Context ctx, int commentId, int postId, int postType, 
			ResultCallback callback) {
        String endpoint = ctx.getResources().getString(R.string.request_url);
        // The ids are formatted with %d, so they appear as plain decimal numbers in the query
        // string.
        String fullUrl = String.format(endpoint + "comment?token=%s&id=%d&postID=%d&postType=%d", 
        		LoginManager.getToken(ctx), commentId, postId, postType);
        requestDelete(ctx, fullUrl, new DeleteCallback(callback));
    }
    
    public static void postComment(Context ctx, int postId, String content, int postType, 
			ResultCallback callback) {
        String endpoint = ctx.getResources().getString(R.string.request_url);
        String fullUrl = endpoint + "comment";
        // applyTo is always 0 here, and the posted content is also passed to CommentPostCallback.
        int applyTo = 0;
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", LoginManager.getTokenNoEncode(ctx));
        params.put("postID", postId);
        params.put("postType", postType);
        params.put("applyTo", applyTo);
        params.put("content", content);
        
        String requestBody = new Gson().toJson(params);
        requestWithJsonBody(ctx, fullUrl, requestBody, new CommentPostCallback(content, ctx, callback));
    }
    
    public static void toggleUp(Context ctx, int postId, boolean isCancel, int postType, 
			ResultCallback callback) {
        // Cancelling sends a DELETE with the ids in the query, while adding sends a JSON body; the
        // two callbacks report different success strings.
        if (isCancel) {
            // 取消点赞
            String endpoint = ctx.getResources().getString(R.string.request_url);
            String fullUrl = String.format(endpoint + "up?token=%s&postID=%d&postType=%d", 
            		LoginManager.getToken(ctx), postId, postType);
            requestDelete(ctx, fullUrl, new UpCancelCallback(callback));
        } else {
            // 点赞
            String endpoint = ctx.getResources().getString(R.string.request_url);
            String fullUrl = endpoint + "up";
            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("token", LoginManager.getTokenNoEncode(ctx));
            params.put("postID", postId);
            params.put("postType", postType);
            
            String requestBody = new Gson().toJson(params);
            requestWithJsonBody(ctx, fullUrl, requestBody, new UpCallback(callback));
        }
    }
}

/*
 * Screen where the user picks a school age from a list that SchoolAgeHelper fetches, with the back
 * key blocked. It offers two paths for a choice. saveSchoolAge uploads a child with that age
 * through ProfileOptions.addChild. loginAsVisitor builds a local child-list reply and stores it as
 * the visitor's cache. fromVisit is read from the Is_From_Visit extra and kept in a field next to
 * the list and adapter.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.request.SchoolAgeHelper;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSchoolAgeActivity extends BaseActivity {

	private static final String TAG = ChooseSchoolAgeActivity.class.getName();

	ListView listView;
	
	BaseItemAdapter<String> ageAdapter;
	List<String> schoolAges = new ArrayList<String>();
	
	boolean fromVisit;
	
	/**
	 * Sends the chosen school age to the server with the child name "宝宝".
	 */
	final void saveSchoolAge(String name) {
		// 上传保存到服务器
		ProfileOptions.addChild(this, null, "宝宝", null,
				null, null, name, null, null, null, new SchoolAgeSaveCallback(this), null);
	}
	
	/**
	 * Signs in as a visitor without calling the server. It builds JSON shaped like a successful
	 * child-list reply: errorCode 0, message Success, and a result holding one child with id and
	 * userID -1, gender 1, childType 1 and the chosen age. That reply is then saved as the cache
	 * for user 随便看看. The age value is an int preference keyed by the age name itself. If any JSON
	 * step throws, the trace is printed and the remaining steps are skipped, so no login user,
	 * cache or visitor flag is saved.
	 */
	final void loginAsVisitor(String name) {
		int schoolAgeValue = PreferenceUtil.getInt(this, name);
		// 随便看看
		JSONObject schoolAge = new JSONObject();
		try {
			schoolAge.put("value", schoolAgeValue);
			schoolAge.put("name", name);
			JSONObject child = new JSONObject();
			child.put("id", -1);
			child.put("userID", -1);
			child.put("childName", "宝宝");
			child.put("realName", "");
			child.put("schoolAge", schoolAge);
			child.put("schoolName", "");
			child.put("gender", 1);
			child.put("birthday", 0L);
			child.put("blood", 0);
			child.put("picture", "");
			child.put("relation", "");
			child.put("childType", 1);
			child.put("parent", "");
			JSONObject r = new JSONObject();
			r.put("errorCode", 0);
			r.put("message", "Success");
			JSONArray result = new JSONArray();
			// The array is new and empty, so put at index 0 makes the child its single element.
			result.put(0, child);
			r.put("result", result);
			// 保存登录状态
			PreferenceUtil.putString(this, "Current_Login_User", "随便看看");
			// 保存宝宝列表到缓存
			CacheStore.saveChildListForUser(this, "随便看看", r.toString());
			// 设置是访客标志
			PreferenceUtil.putBoolean(this, "Is_Visit_User", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 禁止物理键返回
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the screen stays open and only a toast appears.
		ToastUtils.showToast(this, R.string.choose_school_age_message_not_back);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_school_age);

		Intent intent = getIntent();
		// Defaults to false when the extra is absent.
		fromVisit = intent.getBooleanExtra("Is_From_Visit", false);

		// The list is filled later through SchoolAgeLoadCallback, so the click listener is
		// attached before any rows exist.
		listView = (ListView) findViewById(R.id.school_age_list_view);
		// 获取学龄阶段数据
		SchoolAgeHelper.fetchSchoolAges(this, new SchoolAgeLoadCallback(this));
		// 列表点击事件
		listView.setOnItemClickListener(new SchoolAgeClickListener(this));
	}

}

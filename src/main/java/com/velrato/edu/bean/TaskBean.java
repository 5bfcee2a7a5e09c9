package com.velrato.edu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable task record; recommends requires RecommendBean to stay serializable, and createTime
 * is a long while the other times are strings.
 */
public class TaskBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id; //  任务ID
	public String name; // 任务的名称
	public String picUrl; // 图片资源的地址
	public String videoUrl; // 视频资源地址
	public String description; // 描述
	public String detail; // 详情
	public String uploadPic; // 上传图片
	public String tool;  //工具
	public String toolUrl; //工具链接
	public List<RecommendBean> recommends; //相关推荐
	public String diary; // 完成日志
	public int type; // 任务类型
	public String tips; //温馨小提示
	/**
	 * Count is stored as a string here, not an int.
	 */
	public String count;
	public int status; //状态
	public String schoolAgeStr; //适合年龄... 
	public int schoolAge; //最佳
	public long createTime;
	public String time;
	public String finishDate; //完成日期
	public String shareUrl; //分享url
	
	public String tag1; //标签
	
	public String tag2;
	
	public String tag3;
	
	public int childTaskID;
	
	public int color;
	
	public String evaluationDescription; //宝贝的观察和发现
	
	public String observation; //宝贝关注点
	
	public String lookOut; //注意要点
	
}

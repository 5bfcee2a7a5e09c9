/*
 * Serializable full record of one child task with public fields and no accessors. Beside the
 * task's ids and codes it adds description, tool, video, picture and share URLs, school age and
 * recommendations; createTime is a long while finishDate and time are strings.
 */
package com.velrato.edu.bean;

import java.io.Serializable;
import java.util.List;

public class ChildTaskDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String associateTag;
	public int childID;
	public int childTaskID;
	public int color;
	public String count;
	public long createTime;
	public String description;
	public String detail;
	public String displayScene;
	public String displayTag;
	public String displaypCount;
	public String finishDate;
	public String lookOut;
	public String name;
	public String observation;
	public int scene;
	public String sceneStr;
	public String shareUrl;
	public int star;
	public int status;
	public String tag;
	public String tag1;
	public String tag2;
	public String tag3;
	public String time;
	public int taskID;
	public String tool;
	public int type;
	public int pCount;
	public String pCountStr;
	public String videoScript;
	public String videoUrl;

	public String picUrl;
	public String toolUrl;
	public int productType;
	public int schoolAge;
	public String schoolAgeStr;
	/**
	 * Java serialization of the bean succeeds only if the assigned list and its RecommendBean
	 * elements are serializable.
	 */
	public List<RecommendBean> recommends;
}

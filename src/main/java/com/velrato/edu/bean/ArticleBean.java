/*
 * Data holder for one article: each private field has a getter and setter, and the id, comment
 * count, up count and up flag come from CommentAndUpBaseBean.
 */
package com.velrato.edu.bean;

/**
 * Serializable only through the superclass and with no serialVersionUID of its own, so the runtime
 * derives one from this class's shape.
 */
public class ArticleBean extends CommentAndUpBaseBean {

	private String associateTag;
	private String content;
	private String introduction;
	private String pic;
	private int schoolAge;
	private String tag;
	private String title;

	public String getAssociateTag() {
		return associateTag;
	}

	public String getContent() {
		return content;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getPic() {
		return pic;
	}

	public int getSchoolAge() {
		return schoolAge;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public void setAssociateTag(String associateTag) {
		this.associateTag = associateTag;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setSchoolAge(int schoolAge) {
		this.schoolAge = schoolAge;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}

/*
 * List-row form of ArticleBean. It has the same fields minus content and schoolAge, each with a
 * getter and setter, plus the id and counters inherited from CommentAndUpBaseBean.
 */
package com.velrato.edu.bean;

/**
 * Not a subclass of ArticleBean, so a list row cannot be passed where an ArticleBean is expected.
 */
public class ArticleListBean extends CommentAndUpBaseBean {

	private String associateTag;
	private String introduction;
	private String pic;
	private String tag;
	private String title;

	public String getAssociateTag() {
		return associateTag;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getPic() {
		return pic;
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

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

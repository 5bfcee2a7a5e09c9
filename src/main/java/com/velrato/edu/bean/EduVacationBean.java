/*
 * Mutable, non-serializable holder for a vacation page, each field with a getter and setter. It
 * holds the page's own id, title, introduction, content and share picture, one linked article
 * stored flat as eleArticle id, title, introduction and picture, and a list of VacationBean
 * entries.
 */
package com.velrato.edu.bean;

import java.util.List;

public class EduVacationBean {

	private String title;
	private String introduction;
	private String content;
	private String sharePic;
	/**
	 * An int, so it reads 0 when no linked article id was set.
	 */
	private int eleArticleId;
	private String eleArticleTitle;
	private String eleArticleIntroduction;
	private String eleArticlePic;
	private int id;
	/**
	 * Null until setVacations is called; the setter keeps the caller's list reference without
	 * copying, so later changes to that list show through getVacations.
	 */
	private List<VacationBean> vacations;

	public String getContent() {
		return content;
	}

	public int getEleArticleId() {
		return eleArticleId;
	}

	public String getEleArticleIntroduction() {
		return eleArticleIntroduction;
	}

	public String getEleArticlePic() {
		return eleArticlePic;
	}

	public String getEleArticleTitle() {
		return eleArticleTitle;
	}

	public int getId() {
		return id;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getSharePic() {
		return sharePic;
	}

	public String getTitle() {
		return title;
	}

	public List<VacationBean> getVacations() {
		return vacations;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEleArticleId(int eleArticleId) {
		this.eleArticleId = eleArticleId;
	}

	public void setEleArticleIntroduction(String eleArticleIntroduction) {
		this.eleArticleIntroduction = eleArticleIntroduction;
	}

	public void setEleArticlePic(String eleArticlePic) {
		this.eleArticlePic = eleArticlePic;
	}

	public void setEleArticleTitle(String eleArticleTitle) {
		this.eleArticleTitle = eleArticleTitle;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setSharePic(String sharePic) {
		this.sharePic = sharePic;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVacations(List<VacationBean> vacations) {
		this.vacations = vacations;
	}

}

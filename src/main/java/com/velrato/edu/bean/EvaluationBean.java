/*
 * Serializable public-field record of one evaluation; authority and socialArticle are null unless
 * assigned.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public AuthorityBean authority;

	public String childPic;// 宝宝头像
	public String description;
	public int evaluationType;
	public int id;
	public SocialArticleBean socialArticle;
	public int testSerialNumber;

}

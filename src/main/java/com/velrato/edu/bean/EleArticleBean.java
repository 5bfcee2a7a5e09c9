package com.velrato.edu.bean;

/**
 * Article reached from an education vacation (Gson); content is HTML.
 */
public class EleArticleBean {

	private String title;
	/**
	 * HTML, so it needs an HTML-capable view to render.
	 */
	private String content;
	private String pic;
	private String introduction;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPic() {
		return pic;
	}

	public String getIntroduction() {
		return introduction;
	}

}

package com.velrato.edu.bean;

/**
 * Home page banner item (Gson). type 1 = article, 2 = task; id is the article or task id.
 */
public class HomePageItemBean {

	/**
	 * Names an article or a task only together with type.
	 */
	private int id;
	private int type;
	private String pic;
	private String title;
	private String description;
	private String displayTag;
	/**
	 * A String as sent, so it must be parsed before any arithmetic.
	 */
	private String displayCount;
	private String displayScene;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getPic() {
		return pic;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayTag() {
		return displayTag;
	}

	public String getDisplayCount() {
		return displayCount;
	}

	public String getDisplayScene() {
		return displayScene;
	}

}

package com.velrato.edu.bean;

/**
 * Education vacation banner in the home page list (Gson).
 */
public class EduvacationListBean {

	private int id;
	/**
	 * Gson leaves it null when the reply has no pic.
	 */
	private String pic;

	public int getId() {
		return id;
	}

	public String getPic() {
		return pic;
	}

}

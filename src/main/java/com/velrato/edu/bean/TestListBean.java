package com.velrato.edu.bean;

/**
 * Test in the test list (Gson). status 1 = done; colorValue is hex without "#".
 */
public class TestListBean {

	private int id;
	private String name;
	/**
	 * Any value other than 1 counts as not done.
	 */
	private int status;
	private String animalPic;
	/**
	 * Needs a "#" before Color.parseColor, e.g. "ff8800" becomes "#ff8800".
	 */
	private String colorValue;
	private String associateTag;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public String getAnimalPic() {
		return animalPic;
	}

	public String getColorValue() {
		return colorValue;
	}

	public String getAssociateTag() {
		return associateTag;
	}

}

/*
 * Holds one vacation listing (id, link, title, picture, price, price tag and tag) behind paired
 * getters and setters with no checks, so any value, including null, is stored as given.
 */
package com.velrato.edu.bean;

public class VacationBean {

	/**
	 * Stays 0 until setVacationId is called.
	 */
	private int vacationId;

	private String vacationUrl;

	private String vacationTitle;

	private String vacationPic;

	/**
	 * The price is kept as a String, so no number parsing or formatting happens here; whatever the
	 * caller sets is returned unchanged.
	 */
	private String vacationPrice;

	private String vacationPriceTag;

	private String vacationTag;

	public int getVacationId() {
		return vacationId;
	}

	public String getVacationPic() {
		return vacationPic;
	}

	public String getVacationPrice() {
		return vacationPrice;
	}

	public String getVacationPriceTag() {
		return vacationPriceTag;
	}

	public String getVacationTag() {
		return vacationTag;
	}

	public String getVacationTitle() {
		return vacationTitle;
	}

	public String getVacationUrl() {
		return vacationUrl;
	}

	public void setVacationId(int vacationId) {
		this.vacationId = vacationId;
	}

	public void setVacationPic(String vacationPic) {
		this.vacationPic = vacationPic;
	}

	public void setVacationPrice(String vacationPrice) {
		this.vacationPrice = vacationPrice;
	}

	public void setVacationPriceTag(String vacationPriceTag) {
		this.vacationPriceTag = vacationPriceTag;
	}

	public void setVacationTag(String vacationTag) {
		this.vacationTag = vacationTag;
	}

	public void setVacationTitle(String vacationTitle) {
		this.vacationTitle = vacationTitle;
	}

	public void setVacationUrl(String vacationUrl) {
		this.vacationUrl = vacationUrl;
	}

}

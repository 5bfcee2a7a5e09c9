/*
 * Plain public-field record of a child task's name, star, status, color and animal data.
 */
package com.velrato.edu.bean;

public class EvaluationTaskBean {
	public int childTaskID;
	public String name;
	public int star;
	public int status;
	public int color;
	public String colorValue;
	public int animalType;
	public String animalPic;
}

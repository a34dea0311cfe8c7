/*
 * Holds the rating summary of one game as plain get/set properties: an id, the gameId it belongs
 * to, an average, scoreNum and scoreTotal, and a float value with an int count for each of five
 * star levels. No method computes or checks anything, and each setter stores its argument
 * unchanged. Any agreement between the fields depends entirely on whoever fills them.
 */
package com.mimeno.app.market.entity;

public class GameDetailScore{
	private int id;
	private int gameId;
	/**
	 * A float, unlike the int counts, so it can hold a fractional mean such as 4.5; nothing in
	 * this class derives it from the star fields.
	 */
	private float average ;
	private int scoreNum;
	/**
	 * Each of the five star levels pairs a float (starN) with an int count (starNNum); the setters
	 * accept any values, so counts that do not add up to scoreNum go unnoticed here.
	 */
	private float star1;
	private int star1Num;
	private float star2;
	private int star2Num;
	private float star3;
	private int star3Num;
	private float star4;
	private int star4Num;
	private float star5;
	private int star5Num;
	private int scoreTotal;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public float getAverage() {
		return average;
	}

	public void setAverage(float average) {
		this.average = average;
	}

	public int getScoreNum() {
		return scoreNum;
	}

	public void setScoreNum(int scoreNum) {
		this.scoreNum = scoreNum;
	}

	public float getStar1() {
		return star1;
	}

	public void setStar1(float star1) {
		this.star1 = star1;
	}

	public int getStar1Num() {
		return star1Num;
	}

	public void setStar1Num(int star1Num) {
		this.star1Num = star1Num;
	}

	public float getStar2() {
		return star2;
	}

	public void setStar2(float star2) {
		this.star2 = star2;
	}

	public int getStar2Num() {
		return star2Num;
	}

	public void setStar2Num(int star2Num) {
		this.star2Num = star2Num;
	}

	public float getStar3() {
		return star3;
	}

	public void setStar3(float star3) {
		this.star3 = star3;
	}

	public int getStar3Num() {
		return star3Num;
	}

	public void setStar3Num(int star3Num) {
		this.star3Num = star3Num;
	}

	public float getStar4() {
		return star4;
	}

	public void setStar4(float star4) {
		this.star4 = star4;
	}

	public int getStar4Num() {
		return star4Num;
	}

	public void setStar4Num(int star4Num) {
		this.star4Num = star4Num;
	}

	public float getStar5() {
		return star5;
	}

	public void setStar5(float star5) {
		this.star5 = star5;
	}

	public int getStar5Num() {
		return star5Num;
	}

	public void setStar5Num(int star5Num) {
		this.star5Num = star5Num;
	}

	public int getScoreTotal() {
		return scoreTotal;
	}

	public void setScoreTotal(int scoreTotal) {
		this.scoreTotal = scoreTotal;
	}
}

package com.welnodex.prosaxfingeringsfree2015.objects;

/**
 * Plain holder for the saved high score, written and read as JSON by HighScoreUtils.
 */
public class HighScore {

	private int highScore;

	public HighScore(){}

	public void setHighScore(int highScore){ this.highScore=highScore;}
	public int getHighScore(){ return this.highScore;}

}//END OF CLASS

/*
 * Pairs a label with a score, formats them as "label - score", and sorts entries so that higher
 * scores come first.
 */
package com.CyleNia.BaseballBingo;

public class ScoreEntry implements Comparable {
	private String label;
	private int score;
	
	public ScoreEntry(String l, int s){
		label = l;
		score = s;
	}
	
	// orders entries by descending score
	public int compareScore(ScoreEntry scoreEntry){
		// Example: if this score is 5 and the other is 9, the result is 1, so this entry sorts
		// after the other. Equal scores give 0.
		int comparison = 0;
		
		if(scoreEntry.score > score){
			comparison = 1;
		} else if(scoreEntry.score < score){
			comparison = -1;
		}
		
		return comparison;
	}
	
	public String describe(){
		return label + " - " + score;
	}

	@Override
	public int compareTo(Object another) {
		return compareScore((ScoreEntry)another);
	}
}

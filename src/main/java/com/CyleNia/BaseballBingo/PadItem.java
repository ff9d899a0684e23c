/*
 * Holds one keypad cell's bitmap, which setBitmap can replace, and its label, which is fixed when
 * the object is built.
 */
package com.CyleNia.BaseballBingo;

import android.graphics.Bitmap;

public class PadItem {
    private Bitmap bitmap;
    private String label;
    
    public PadItem(Bitmap image, String label){
    	bitmap = image;
    	this.label = label;
    }
    
    public Bitmap getBitmap(){
    	return bitmap;
    }
    
    public void setBitmap(Bitmap b){
    	bitmap = b;
    }
    
    public String getLabel(){
    	return label;
    }
}

/*
 * Supplies the cells of a keypad grid and decides which cells can be pressed. Each cell shows the
 * bitmap of the PadItem at its position. The labels array records which pads are active. Positions
 * 0 to 8 are the digits 1 to 9, followed by Clear, 0 and Back. Callers disable a pad with
 * clearLabel and restore it with resetLabel. isEnabled then checks the fixed label of a position
 * against the current array, so the grid reflects those calls the next time it asks.
 */
package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PadGridAdapter extends ArrayAdapter {
    private Context context;
    private int layoutRes = R.layout.row_grid;
    private ArrayList items = new ArrayList();
    
    /**
     * Holds the current label for each of the 12 positions. An emptied entry marks that pad as
     * disabled, and any index passed in must be within 0 to 11.
     */
    private String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "Clear", "0", "Back"};
    
    public PadGridAdapter(Context context, ArrayList items) {
        super(context, R.layout.row_grid, items);
        this.context = context;
        this.items = items;
    }
    
    /**
     * Gives the fixed label for a position, independent of the labels array: 0 gives "1", 8 gives
     * "9", 9 gives "Clear", 10 gives "0" and 11 gives "Back". Any position above 11 gives an empty
     * string.
     */
    private String getLabel(int position){
    	String label = (position <= 8 ? Integer.toString(position+1) : "");
    	if(position == 11){
    		label = "Back";
    	} else if(position == 10){
    		label = "0";
    	} else if(position == 9){
    		label = "Clear";
    	}
    	
    	return label;
    }
    
    public PadItem getPadItem(int position){
    	return (PadItem) items.get(position);
    }
    
    public void clearLabel(int index){
    	labels[index] = "";
    }
    
    /**
     * Restores the entry from getLabel, which makes the pad enabled again.
     */
    public void resetLabel(int index){
    	labels[index] = (getLabel(index));
    }
    
    @Override
    public Object getItem(int position){
    	return getPadItem(position);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder viewHolder;
        
        // Inflates a row and looks up its ImageView only for new rows; recycled rows reuse the
        // ViewHolder kept in their tag. The context must be an Activity for this cast to work.
        if(row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);
            
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) row.findViewById(R.id.item_image);
            row.setTag(viewHolder);
            
            row.setPadding(4, 4, 4, 4);
        } else {
            viewHolder = (ViewHolder)row.getTag();
        }
        
        PadItem padItem = (PadItem) items.get(position);
        viewHolder.image.setImageBitmap(padItem.getBitmap());
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                
        return row;
    }
    
    // a pad is enabled only while its label has not been cleared
    @Override
    public boolean isEnabled(int position){
    	// Example: after clearLabel(4), index 4 holds "", so "5" is no longer found and position 4
    	// is disabled. The search covers the whole array, and this is correct only because each
    	// label is unique.
    	List<String> enabledLabels = Arrays.asList(labels);
    	String label = getLabel(position);
    	return enabledLabels.contains(label);
    }
}

/*
 * Adapter that shows one list row per font file, drawing each row's display name in that font.
 * getView reuses a given row through a ViewHolder kept as its tag, then builds a Typeface from
 * "fonts/" plus filenames[position] and sets it and displaynames[position] on the row's text view.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Fonts_Free_ListDataBinder extends BaseAdapter {
	LayoutInflater fonts_free_inflater;
	private Context mContext;

	private String[] fonts_free_filenames;
	private String[] fonts_free_displaynames;
	/**
	 * Shared across calls and set on every getView call, so it is only valid inside one getView
	 * call.
	 */
	ViewHolder fonts_free_holder;

	/**
	 * filenames holds the file names and displaynames the names shown; both must have the same
	 * length, as the row count comes from filenames only.
	 */
	public Fonts_Free_ListDataBinder(Context c, String[] filenames, String[] displaynames) {

		fonts_free_inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		fonts_free_filenames = filenames;

		fonts_free_displaynames = displaynames;

		mContext = c;
	}

	@Override
	public int getCount() {
		return fonts_free_filenames.length;
	}

	@Override
	public Object getItem(int position) {
		// Callers get nothing from getItem or getItemId; Fonts_Free_MainActivity.onItemClick works
		// from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
	       if(convertView==null){
	    	   vi = fonts_free_inflater.inflate(R.layout.fonts_free_list_row, null);
	        fonts_free_holder=new ViewHolder();
	        fonts_free_holder.tv = (TextView)vi.findViewById(R.id.tvCategory); 
	        vi.setTag(fonts_free_holder);
	       }      
	       else 
	           fonts_free_holder=(ViewHolder)vi.getTag();  

		
		// A Typeface is built on every bind, including reused rows, so each scroll back to a row
		// loads its font file again.
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" +  fonts_free_filenames[position]);
		fonts_free_holder.tv.setTypeface(typeface);
		
		fonts_free_holder.tv.setText(fonts_free_displaynames[position]);
		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}
}

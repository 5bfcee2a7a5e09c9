/*
 * Shows the image paths passed in the "data" string-list extra in a grid. Item clicks go to
 * ShowImageItemClickListener, and Back finishes through closeActivity.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ImageAdapter;

import java.util.List;

public class ShowImageActivity extends BaseActivity
{
	private static final String logTag = ShowImageActivity.class.getName();

	private GridView imageGrid;

	List<String> imagePaths;

	private ImageAdapter imageAdapter;

	final void closeActivity ( )
	{
		finish();
	}

	@Override
	public void onBackPressed ( )
	{
		closeActivity();
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.activity_showimage );

		imageGrid = (GridView) findViewById( R.id.showimage_grid );
		// This is null if the caller put no "data" extra, and the adapter receives it as is.
		imagePaths = getIntent().getStringArrayListExtra( "data" );

		imageAdapter = new ImageAdapter( this, imagePaths, imageGrid );
		imageGrid.setAdapter( imageAdapter );
		imageGrid.setOnItemClickListener( new ShowImageItemClickListener( this ) );
	}
}

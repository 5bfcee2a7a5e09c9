/*
 * Lists image folders from external storage. onCreate calls scanImages, which shows a progress
 * dialog and runs AlbumScanTask on a new thread; an OpenAlbumHandler built with this activity is
 * kept in handler. buildImageBeans turns a folder-to-paths map into one ImageBean per folder,
 * holding its name, image count and first image path. Back ends in closeAlbum.
 */
package com.velrato.edu.settings;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ImageFolderAdapter;
import com.velrato.edu.bean.ImageBean;
import com.velrato.edu.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class OpenAlbum extends BaseActivity
{

	private Button backButton;

	ProgressDialog loadingDialog;

	ListView albumList;

	ImageFolderAdapter folderAdapter;

	/**
	 * Keyed by folder name, each value listing image paths in that folder.
	 */
	HashMap<String, List<String>> folderImages = new HashMap<String, List<String>>();

	List<ImageBean> imageBeans = new ArrayList<ImageBean>();

	@SuppressLint ( "HandlerLeak" )
	Handler handler = new OpenAlbumHandler( this );

	final List<ImageBean> buildImageBeans ( HashMap<String, List<String>> folders )
	{
		// Each folder's first path becomes its cover, so every list must be non-empty; e.g. a
		// folder mapped to three paths yields a count of 3 with the first path on top. Order
		// follows HashMap iteration, which is unsorted.
		List<ImageBean> imageBeans = new ArrayList<ImageBean>();
		if ( folders.size() != 0 )
		{
			Iterator<Entry<String, List<String>>> iterator = folders.entrySet().iterator();
			while ( iterator.hasNext() )
			{
				Entry<String, List<String>> entry = iterator.next();
				ImageBean bean = new ImageBean();
				String folderName = entry.getKey();
				List<String> images = entry.getValue();
				bean.setFolderName( folderName );
				bean.setImageCounts( images.size() );
				bean.setTopImagePath( images.get( 0 ) );
				imageBeans.add( bean );
			}
		}
		return imageBeans;
	}

	final void closeAlbum ( )
	{
		finish();
	}

	private void scanImages ( )
	{
		// Without mounted external storage, a toast is shown and neither the dialog nor the scan
		// thread is started.
		if ( !Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
		{
			ToastUtils.showMessage( this, "扫描目录不存在" );
			return;
		}
		// Kept in a field rather than a local, so the dialog stays reachable after this method
		// returns.
		loadingDialog = ProgressDialog.show( this, null, getResources().getString( R.string.loading ) );
		new Thread( new AlbumScanTask( this ) ).start();
	}

	@Override
	public void onBackPressed ( )
	{
		closeAlbum();
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.activity_openalbum );
		backButton = (Button) findViewById( R.id.title_back );
		backButton.setOnClickListener( new OpenAlbumButtonListener( this ) );
		albumList = (ListView) findViewById( R.id.folder_list );
		scanImages();
		albumList.setOnItemClickListener( new OpenAlbumItemClickListener( this ) );
	}
}

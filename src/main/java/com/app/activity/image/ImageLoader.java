/*
 * Fetches images on a shared pool of two background threads, resolving relative URLs through
 * HttpClient, and posts each decoded bitmap back through the bound list. The URL is stored in the
 * view's tag, so a recycled row that has since been rebound ignores a late result. `bindListView`
 * must be called before `displayImage` with a non-null URL, since the result is posted through
 * `listView`.
 */
package com.app.activity.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.core.AppContext;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a URL's image off the main thread into a view of the bound list, showing the default
 * image meanwhile. A view that has been given another URL since keeps that one.
 */
public class ImageLoader {
	/**
	 * Static, so every loader shares the same two threads.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final int defaultImage;
	private ListView listView;

	public ImageLoader(int defaultImage) {
		this.defaultImage = defaultImage;
	}

	public void bindListView(ListView listView) {
		this.listView = listView;
	}

	public void displayImage(String url, ImageView view) {
		// Set first, so the default stays when the URL is null, the download fails or decoding
		// yields nothing.
		view.setImageResource(defaultImage);
		view.setTag(url);
		if (url == null)
			return;
		executor.execute(() -> {
			Bitmap bitmap = null;
			// `decodeStream` returns null for data it cannot decode; both that and an exception
			// leave the default image.
			try (InputStream in = new URL(AppContext.getHttpClient().url(url)).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.w("ImageLoader", url, e);
			}
			Bitmap loaded = bitmap;
			// `post` runs the check on the main thread, where the view may be touched; the tag
			// comparison drops a bitmap for a view given another URL meanwhile.
			listView.post(() -> {
				if (loaded != null && url.equals(view.getTag()))
					view.setImageBitmap(loaded);
			});
		});
	}
}

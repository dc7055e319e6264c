/*
 * The adapter is also the list's scroll listener, so the rows and the paging trigger share the
 * replace, loading and hasMore flags. Subclasses start requests in refresh and loadMore and feed
 * the results back through addPageData.
 */
package com.app.ui;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a paged list, kept across pages: after refreshData the next page replaces the rows,
 * after that each page is appended. The list asks for the next page when its end comes into view
 * and the last page was full.
 */
public abstract class PageListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
	private final List<T> rows = new ArrayList<T>();
	private boolean replace = true;
	/**
	 * Set while a request is out and cleared only by addPageData, so repeated scroll events can't
	 * fire duplicate loadMore calls.
	 */
	private boolean loading = false;
	private boolean hasMore = false;
	private int prefetch = 0;

	public PageListAdapter(ListView listView) {
		listView.setAdapter(this);
		listView.setOnScrollListener(this);
	}

	/** Takes the page that the presenter holds now. */
	public abstract void loadData();

	protected abstract void refresh();

	protected abstract void loadMore();

	public void refreshData() {
		replace = true;
		loading = true;
		refresh();
	}

	/**
	 * @param prefetch rows before the end at which the list asks for more
	 * @param pageSize a page shorter than this is the last one
	 * @param firstPage the number of the first page; the presenter counts the pages itself
	 */
	protected void addPageData(List<T> page, int prefetch, int pageSize, int firstPage) {
		if (replace)
			rows.clear();
		replace = false;
		loading = false;
		rows.addAll(page);
		// With pageSize 10, a page of 10 keeps paging on, while a page of 7 or an empty page ends
		// it.
		hasMore = page.size() >= pageSize;
		this.prefetch = prefetch;
		notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Example: first 3, visible 4, prefetch 2 and total 9 gives 9 >= 9, so loadMore runs once.
		// A total of 0 never triggers.
		if (hasMore && !loading && total > 0 && first + visible + prefetch >= total) {
			loading = true;
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public T getItemData(int position) {
		return rows.get(position);
	}

	/**
	 * Changes only the rows; the list redraws after notifyDataSetChanged.
	 */
	public void removeItemData(int position) {
		rows.remove(position);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemData(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}

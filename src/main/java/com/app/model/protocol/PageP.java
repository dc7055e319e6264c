/*
 * Generic page reply. Gson reads the list with the element type each subclass fixes, and leaves it
 * null when the reply has no list key.
 */
package com.app.model.protocol;

import java.util.List;

/** One page of a list: its rows, and how many rows a full page holds. */
public class PageP<T> extends BaseProtocol {
	private List<T> list;
	private int per_page;

	public List<T> getList() {
		return list;
	}

	public int getPer_page() {
		return per_page;
	}
}

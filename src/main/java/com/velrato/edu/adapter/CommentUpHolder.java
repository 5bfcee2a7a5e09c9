/*
 * Both sub-layouts of one row; the adapter's mode decides which one is visible.
 */
package com.velrato.edu.adapter;

import android.widget.LinearLayout;

final class CommentUpHolder {
	public LinearLayout commentLayout;
	public LinearLayout upLayout;
}

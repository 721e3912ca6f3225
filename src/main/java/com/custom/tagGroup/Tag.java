/*
 * Serializable data holder for a selectable tag: its id, title, group name, checked flag, and the
 * drawable resource ids for its background and its left and right icons.
 */
package com.custom.tagGroup;

import java.io.Serializable;

public class Tag implements Serializable {
	/**
	 * A fixed version id keeps previously serialized tags readable across builds, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 2684657309332033242L;
	private String group;
	private int backgroundResId;
	private int id;
	private int leftDrawableResId;
	private int rightDrawableResId;
	private String title;
	private boolean isChecked;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * Leaves the ids and resource ids at 0, the title and group null, and the tag unchecked.
	 */
	public Tag() {
	}

	public Tag(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public int getId() {
		return id;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * A form view with one main checkbox. When it is checked, a layout appears holding one checkbox
 * per newsletter group, and the form value is the list of checked group ids. Checking asks the
 * expand listener first. Unchecking hides the layout and removes every group checkbox, so groups
 * have to be added again after each expansion. Styles for both the main and the group checkboxes
 * come from the CheckBox child of the node passed to initialize.
 */
package eu.pelravex.rebel.access.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ValueGetter;
import eu.pelravex.rebel.R;

import java.util.ArrayList;
import java.util.List;

public class NewsletterCheckbox extends LinearLayout implements CompoundButton.OnCheckedChangeListener, StyleInitializer, ValueGetter {

	private CheckBox checkBox;
	private IcsLinearLayout contentLayout;
	private StyleNode styler;

	public NewsletterCheckbox(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * checkbox_layout must supply a layout and a CheckBox under these ids, or the casts fail.
	 */
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.checkbox_layout, this);
		contentLayout = (IcsLinearLayout) findViewById(R.id.expanded_layout_content);
		checkBox = (CheckBox) findViewById(R.id.expanded_layout_text);
		checkBox.setOnCheckedChangeListener(this);
	}

	/**
	 * initialize must run first, because styler is null until then.
	 */
	private void applyStyle(View view) {
		styler.child("CheckBox")
				.getStyleable(CompoundButtonStyle.class)
				.apply(view);
	}

	/**
	 * The group rides along as the tag so getSelectedIds can read its id back.
	 */
	private CheckBox createCheckBox(NewsletterGroup group) {
		CheckBox checkBox = new CheckBox(getContext());
		checkBox.setText(group.getName());
		checkBox.setTag(group);
		applyStyle(checkBox);
		return checkBox;
	}

	@Override
	public void initialize(StyleNode styler) {
		this.styler = styler;
		applyStyle(checkBox);
	}

	public void addGroup(NewsletterGroup authGroup) {
		contentLayout.addView(createCheckBox(authGroup));
	}

	/**
	 * When expanding, the layout stays hidden if the listener returns false. Otherwise focus moves
	 * to the main checkbox.
	 */
	public void setExpanded(boolean expanded) {
		if (expanded) {
			if (expandListener.onExpand(this)) {
				contentLayout.setVisibility(View.VISIBLE);
				checkBox.requestFocusFromTouch();
				checkBox.requestFocus();
			}
		} else {
			contentLayout.setVisibility(View.GONE);
			contentLayout.removeAllViews();
		}
	}

	/**
	 * Every child of contentLayout is assumed to be a group checkbox built by createCheckBox.
	 * While collapsed the layout is empty, so the list is empty.
	 */
	public List<String> getSelectedIds() {
		List<String> groupIdsList = new ArrayList<String>();
		int len = contentLayout.getChildCount();
		for (int i = 0; i < len; i++) {
			CheckBox listGroup = (CheckBox) contentLayout.getChildAt(i);
			if (listGroup.isChecked())
				groupIdsList.add(((NewsletterGroup) listGroup.getTag()).getId());
		}
		return groupIdsList;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setExpanded(isChecked);
	}

	private OnExpandListener expandListener;

	public void setOnExpandListener(OnExpandListener listener) {
		this.expandListener = listener;
	}

	@Override
	public Object getValue() {
		return getSelectedIds();
	}

	public interface OnExpandListener {

		boolean onExpand(NewsletterCheckbox checkbox);

	}

}

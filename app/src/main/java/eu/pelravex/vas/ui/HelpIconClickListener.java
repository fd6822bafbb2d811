/*
 * Turns a TextView into a help link: applyTo underlines its current text, puts the theme's help
 * icon on its right, centres it vertically and registers this listener, whose click shows the
 * message resource as a long toast.
 */
package eu.pelravex.vas.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Simple {@link View.OnClickListener} that displays toast with given message.<br/>
 * Advantage is that you can apply style to your {@link TextView} by using
 * {@link #applyTo(TextView)}
 *
 */
public class HelpIconClickListener implements View.OnClickListener {
	private int messageId;
	private int icon;

	public HelpIconClickListener(Context context, int messageId) {
		this.messageId = messageId;
		// The icon is resolved from the context's theme once, at construction.
		this.icon = ResourceUtils.getThemeAttributeResourceId(AppResourceIds.AttrIds.windowHelpIconDrawable, context);
	}

	public void applyTo(TextView tv) {
		// Only the text present now is underlined; setting new text later drops the span.
		String text = tv.getText().toString();
		SpannableString content = new SpannableString(text);
		content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
		tv.setText(content);
		// Zero for left, top and bottom means no drawable on those sides.
		tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Toast t = Toast.makeText(v.getContext(), messageId, Toast.LENGTH_LONG);
		t.show();
	}
}

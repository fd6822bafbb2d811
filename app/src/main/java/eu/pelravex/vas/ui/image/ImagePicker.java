/*
 * Lets the user set an image value through a choice dialog offering camera capture and gallery,
 * plus delete when a value already exists. updateValue stores the setter, swaps in the dialog
 * items and shows the dialog. The chosen action calls launch, which starts the intent through the
 * result registry under a fixed key. onResult then wraps the returned image in a
 * FileDrawableProvider and hands it to the stored setter, and without a registry nothing is
 * launched.
 */
package eu.pelravex.vas.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.form.ValueUpdater;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.NamedOperation;
import eu.pelravex.vas.ui.dialog.ChoiceDialogBuilder;
import eu.pelravex.vas.ui.image.capture.GalleryAction;
import eu.pelravex.vas.ui.image.capture.ImageCaptureAction;
import eu.pelravex.vas.ui.image.capture.IntentLauncher;
import eu.pelravex.vas.utils.ConvertUtils;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.LinkedList;
import java.util.List;

public class ImagePicker implements ResultCallback, ValueUpdater<DrawableProvider>, IntentLauncher
{
	private ResultRegistry resultRegistry;
	private Context context;
	private ChoiceDialogBuilder dialog;
	private ValueSetter<DrawableProvider> resolver;

	public ImagePicker(Context context, ValueSetter<DrawableProvider> resolver, ResultRegistry resultRegistry)
	{
		this.context = context;
		this.resolver = resolver;
		this.resultRegistry = resultRegistry;
		if (this.resultRegistry != null)
		{
			// The same key must be used in launch so the registry routes results back to this
			// object.
			this.resultRegistry.registerCallback("ImagePicker:activity_request_code", this);
		}
		initDialog();
	}

	private void initDialog()
	{
		this.dialog = createDialog(context, createPickerActions());
	}

	private ChoiceDialogBuilder createDialog(Context context, List<NamedOperation> actions)
	{
		// The dialog is built once here, and updateValue later replaces only its items.
		return new ChoiceDialogBuilder(context, actions, context.getString(AppResourceIds.StringIds.photo_select));
	}

	private void showDialog()
	{
		dialog.create().show();
	}

	private List<NamedOperation> createPickerActions()
	{
		List<NamedOperation> actions = new LinkedList<NamedOperation>();
		actions.add(new ImageCaptureAction(this));
		actions.add(new GalleryAction(this));
		return actions;
	}

	private List<NamedOperation> createActionsWithDelete()
	{
		List<NamedOperation> actions = createPickerActions();
		actions.add(new DeleteAction());
		return actions;
	}

	private Uri getLastImageUri()
	{
		String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATE_TAKEN };
		// Queries every external image, newest DATE_TAKEN first, and reads only the id column at
		// index 0.
		final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[1] + " DESC");

		Uri lastImageUri = null;

		// An empty result leaves the uri null.
		if (cursor.moveToFirst())
		{
			int imageLocation = cursor.getInt(0);
			lastImageUri = Uri.parse("content://media/external/images/media/" + imageLocation);
		}

		cursor.close();

		return lastImageUri;
	}

	@Override
	public void onResult(int resultCode, Intent data)
	{
		// Cancelled or failed results leave the value unchanged.
		if (resultCode == Activity.RESULT_OK)
		{
			FileDrawableProvider provider = null;
			// The image source is chosen in order: the returned data Uri, then a "data" Bitmap
			// extra, then the newest gallery image.
			if (data != null && data.getData() != null)
			{
				Uri uri = data.getData();
				provider = new FileDrawableProvider(uri);
			}
			else if (data != null && data.hasExtra("data"))
			{
				Parcelable bbb = data.getParcelableExtra("data");
				if (bbb instanceof Bitmap)
				{
					// The bitmap is re-encoded as JPEG and written to the cache through the
					// byte-array constructor.
					byte[] pictureBytes = ConvertUtils.toJpegBytes((Bitmap) bbb);
					provider = new FileDrawableProvider(pictureBytes);
				}
			}
			else
			{
				Uri uri = getLastImageUri();
				// getLastImageUri may return null, and the provider is still applied, yielding no
				// drawable.
				provider = new FileDrawableProvider(uri);
			}

			// The provider stays null only when the "data" extra is not a Bitmap.
			if (provider != null)
				resolver.applyValue(provider);
		}
	}

	@Override
	public void launch(Intent intent)
	{
		if (resultRegistry != null)
		{
			resultRegistry.startForResult("ImagePicker:activity_request_code", intent, this);
		}
	}

	@Override
	public void updateValue(ValueSetter<DrawableProvider> resolver, DrawableProvider oldValue)
	{
		// This replaces the setter given to the constructor, so results reach the input that
		// opened the dialog last.
		this.resolver = resolver;

		List<NamedOperation> actions = oldValue != null ? createActionsWithDelete() : createPickerActions();
		dialog.setItems(actions);

		showDialog();
	}

	private class DeleteAction implements NamedOperation
	{
		@Override
		public void run()
		{
			// Passing null clears the bound value.
			resolver.applyValue(null);
		}

		@Override
		public String getName()
		{
			return ResourceUtils.getString(AppResourceIds.StringIds.delete);
		}
	}
}

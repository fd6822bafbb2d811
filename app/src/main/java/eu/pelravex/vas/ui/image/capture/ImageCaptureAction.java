/*
 * A runnable, named operation that hands a new MediaStore.ACTION_IMAGE_CAPTURE intent to its
 * launcher, asking a camera app for a photo; its display name comes from a string resource.
 */
package eu.pelravex.vas.ui.image.capture;

import android.content.Intent;
import android.provider.MediaStore;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

public class ImageCaptureAction extends IntentAction
{

	public ImageCaptureAction(IntentLauncher launcher)
	{
		super(launcher);
	}

	@Override
	public String getName()
	{
		return ResourceUtils.getString(AppResourceIds.StringIds.photo_camera);
	}

	@Override
	protected Intent createIntent()
	{
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}
}

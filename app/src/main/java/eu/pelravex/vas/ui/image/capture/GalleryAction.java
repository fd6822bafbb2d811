/*
 * Supplies IntentAction with a pick intent for any image type. getName reads the gallery label
 * from resources on each call.
 */
package eu.pelravex.vas.ui.image.capture;

import android.content.Intent;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Named operation that opens the system image picker through the supplied launcher. Its label
 * comes from app resources.
 */
public class GalleryAction extends IntentAction
{

	public GalleryAction(IntentLauncher launcher)
	{
		super(launcher);
	}

	@Override
	public String getName()
	{
		return ResourceUtils.getString(AppResourceIds.StringIds.photo_gallery);
	}

	@Override
	protected Intent createIntent()
	{
		return new Intent(Intent.ACTION_PICK).setType("image/*");
	}
}

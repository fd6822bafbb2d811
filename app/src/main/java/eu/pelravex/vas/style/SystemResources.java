/*
 * Process-wide colour resolver bound to the VasContext resources and created when the class is
 * first loaded, so VasContext must already be set up by then.
 */
package eu.pelravex.vas.style;

import android.content.res.Resources;

import eu.pelravex.android.style.ResourceColorResolver;
import eu.pelravex.vas.system.VasContext;

public class SystemResources extends ResourceColorResolver {
	public static final SystemResources INSTANCE = new SystemResources(VasContext.getInstance().getResources());

	private SystemResources(Resources resources) {
		super(resources);
	}

}

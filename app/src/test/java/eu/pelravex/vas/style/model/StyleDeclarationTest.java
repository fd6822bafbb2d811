/*
 * Reads the app's DefaultStyle.xml asset with the Simple XML Persister into a StyleDeclaration,
 * writes it to a Parcel and builds a copy through the Parcel constructor. The same theme, style
 * and drawable values are then checked on both the original and the copy. The asset is opened by a
 * relative path, so the test expects the app module as its working directory.
 */
package eu.pelravex.vas.style.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simpleframework.xml.core.Persister;

/**
 * The default style the app starts with: it reads into themes of styles and drawables with their
 * attributes, and comes back whole from a Parcel, as a saved app context does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleDeclarationTest {

	@Test
	public void defaultStyleReadsAndSurvivesParcel() throws Exception {
		StyleDeclaration style = new Persister().read(StyleDeclaration.class, new File("src/main/assets/style/DefaultStyle.xml"));

		Parcel parcel = Parcel.obtain();
		style.writeToParcel(parcel, 0);
		// Rewinds the parcel; without this, the constructor would start reading at the end of the
		// written data.
		parcel.setDataPosition(0);
		StyleDeclaration copy = new StyleDeclaration(parcel);

		// Running the same assertions over both objects shows the parcel round trip keeps these
		// attributes.
		for (StyleDeclaration s : new StyleDeclaration[] { style, copy }) {
			ThemeModel theme = s.getTheme("defaultTheme");
			assertEquals("FAFAFA", theme.getStyle("Window").getAttribute("background").getValue());
			DrawableResource icon = theme.getDrawable("appIcon");
			assertEquals("file", icon.getType());
			assertEquals("app_icon.png", icon.getAttribute("path").getValue());
		}
	}
}

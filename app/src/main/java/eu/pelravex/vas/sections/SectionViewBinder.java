/*
 * Fills a created section view with data from its section model.
 */
package eu.pelravex.vas.sections;

import android.view.View;

public interface SectionViewBinder<SectionModel> {
	void bindView(SectionModel sectionModel, View sectionView);
}

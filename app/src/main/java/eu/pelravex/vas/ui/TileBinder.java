package eu.pelravex.vas.ui;

import eu.pelravex.form.tile.Styled;

/**
 * Styled {@link SelfTransformer}.
 *
 * @param <T>
 *            type of the received and returned data.
 */
public interface TileBinder<T> extends Styled, SelfTransformer<T> {

}

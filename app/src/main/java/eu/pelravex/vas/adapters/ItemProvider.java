package eu.pelravex.vas.adapters;

/**
 * @description interface designed for adapters which can provide items based on selected position
 */
public interface ItemProvider<S> extends SelectionHolder<S> {

    /**
     * method intended to pick items based on their position in adapter
     * @param position position in adapter
     * @return item from position
     */
    @Override
    S getItem(int position);
}

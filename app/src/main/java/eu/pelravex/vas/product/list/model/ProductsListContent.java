/*
 * Holds the parsed content of a products list: categories from the "Categories" table and products
 * from the "Products" table. The two setters are overridden only to carry DataTableMethod
 * annotations that tie each table to its element type. Parcelling is left to the superclass, which
 * is given both element creators.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.objects.AbsItemsListContent;

import java.util.List;

/**
 * A list of products content. This list contains both {@link AbsItemsListContent.Category}
 * , as well {@link Product}'s.
 */
public class ProductsListContent extends AbsItemsListContent<ProductsListContent, AbsItemsListContent.Category, Product> {
	/**
	 * Package-visible so that the annotation below and other code in this package share one table
	 * name.
	 */
	static final String PRODUCTS = "Products";

	public static final Parcelable.Creator<ProductsListContent> CREATOR = new GenericParcelableCreator<ProductsListContent>(ProductsListContent.class);

	public ProductsListContent() {
	}

	public ProductsListContent(Parcel in) {
		// The category creator is passed before the product creator, in the order the superclass
		// constructor expects.
		super(in, Category.CREATOR, Product.CREATOR);
	}

	@Override
	@DataTableMethod(type = Category.class, table = "Categories")
	public void setCategories(List<Category> a) {
		super.setCategories(a);
	}

	@Override
	@DataTableMethod(type = Product.class, table = PRODUCTS)
	public void setItems(List<Product> a) {
		super.setItems(a);
	}
}

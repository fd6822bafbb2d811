/*
 * Declares the shop list calls made through Retrofit. Every method posts its request object as the
 * body to the same root path, so only the body differs between calls. Reads return typed results,
 * and the changing calls return a SingleQueryResponse.
 */
package eu.pelravex.vas.shoplist.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ShopListApi {

	@POST("/")
	ShopListsResult getShopLists(@Body ShopListsRequest request);

	@POST("/")
	ShopListProductsResult getShopListProducts(@Body ShopListProductsRequest request);

	@POST("/")
	ShopListEmbAppsResult getShopListEmbApps(@Body ShopListEmbAppsRequest request);

	@POST("/")
	SingleQueryResponse removeShopLists(@Body RemoveShopListsRequest request);

	@POST("/")
	SingleQueryResponse createShopList(@Body CreateShopListRequest request);

	@POST("/")
	SingleQueryResponse addToShopList(@Body AddToShopListRequest request);

	@POST("/")
	SingleQueryResponse renameShopList(@Body RenameShopListRequest request);

	@POST("/")
	SingleQueryResponse removeShopListEntries(@Body RemoveShopListEntriesRequest request);
}

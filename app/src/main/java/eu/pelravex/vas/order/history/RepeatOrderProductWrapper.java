/*
 * Pairs a FlaggedProduct with a quantity given at construction, so it can be passed wherever a
 * PricedProduct is needed, such as RepeatOrderDialog.newInstance, which uses getQuantity as each
 * row's starting amount.
 */
package eu.pelravex.vas.order.history;

import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Adapts a FlaggedProduct to PricedProduct. Every member except getQuantity delegates to the wrapped
 * product.
 */
public class RepeatOrderProductWrapper implements PricedProduct
{

	private FlaggedProduct productOptions;
	/**
	 * Returned unchanged by getQuantity; a null value is not rejected.
	 */
	private BigDecimal quantity;

	public RepeatOrderProductWrapper(FlaggedProduct productOptions, BigDecimal quantity)
	{
		this.productOptions = productOptions;
		this.quantity = quantity;
	}

	@Override
	public boolean isOptionsFixed()
	{
		return productOptions.isOptionsFixed();
	}

	@Override
	public boolean isQuantityFixed()
	{
		return productOptions.isQuantityFixed();
	}

	@Override
	public BigDecimal getQuantity()
	{
		return quantity;
	}

	@Override
	public Map<String, Object> getAttributes()
	{
		return productOptions.getAttributes();
	}

	@Override
	public String getName()
	{
		return productOptions.getName();
	}

	@Override
	public QuantityUnit getQuantityUnit()
	{
		return productOptions.getQuantityUnit();
	}

	@Override
	public Long getOptionalId()
	{
		return productOptions.getOptionalId();
	}

	@Override
	public long getId()
	{
		return productOptions.getId();
	}

}

/*
 * Turns an order's products into table rows for a details tab, one row per product in list order.
 * Each row holds a title made of the name, with the description on a second line when present,
 * then a quantity, unit and price string, then the line value.
 */
package eu.pelravex.vas.order.history.details;

import android.content.Context;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.order.history.details.model.OrderDetails;

import java.util.LinkedList;
import java.util.List;

class ProductRows extends OrderDetailsTabFactory
{
    ProductRows( OrderDetails details, Context context, StyleNode rowStyle )
    {
        super( details, context, rowStyle );
    }

    private TabRow createRow( OrderDetails.Product product )
    {

        // Example: quantity 2.500, unit kg and price 4.99 give "2.5 kg x 4.99". toPlainString
        // matters because stripTrailingZeros turns 100 into 1E+2, which toPlainString prints back
        // as "100".
        String right = product.getQuantity().stripTrailingZeros().toPlainString() + " " + product.getUnitName() + " x " + product.getPriceGross();
        String middle = product.getValueGross();

        String description = product.getDescription();
        // When isNotEmpty rejects the description, the title is the name alone, with no trailing
        // newline.
        String title = product.getName() + ( StringUtils.isNotEmpty( description ) ? "\n" + description : "" );


        // Arguments go in the order title, quantity string, line value.
        return new TabRow( title, right, middle );
    }

    @Override
    protected List<TabRow> createItems( Context context )
    {
        List<TabRow> result = new LinkedList<TabRow>();
        for( OrderDetails.Product product : getDetails().getProducts() )
        {
            result.add( createRow( product ) );
        }

        return result;
    }
}

/*
 * Turns an order's history entries into table rows for a details tab, one row per entry in list
 * order. Each row carries the entry's date and time, formatted with the default locale and default
 * date-time styles, then its notes, an empty string, and its status.
 */
package eu.pelravex.vas.order.history.details;

import android.content.Context;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.order.history.details.model.OrderDetails;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

class HistoryRows extends OrderDetailsTabFactory
{

    HistoryRows( OrderDetails details, Context context, StyleNode style )
    {
        super( details, context, style );
    }

    @Override
    protected List<TabRow> createItems( Context context )
    {
        List<TabRow> result = new ArrayList<TabRow>( getDetails().getHistory().size() );
        for( OrderDetails.History history : getDetails().getHistory() )
        {
            result.add( new TabRow( DateFormat.getDateTimeInstance().format( history.getDate().getTime() ), history.getNotes(), "", history.getStatus() ) );
        }

        return result;
    }
}

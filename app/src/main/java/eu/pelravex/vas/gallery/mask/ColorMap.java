package eu.pelravex.vas.gallery.mask;

import android.graphics.Color;
import android.util.Log;

import eu.pelravex.android.utils.FloatUtils;

public class ColorMap
{

	private int width;
	private int height;
	private float[][] colorRanges;


	/**
	 * Returns the index (0..255) of the region holding the point, not a colour. On no match it
	 * returns opaque black.
	 */
	public int findColor( int x, int y )
	{
		Log.d( "COLOR", "getting Color" );
		int result = Color.rgb( 0, 0, 0 );
		// Iteration over all 256 mask colors.
		for( int colorIndex = 0; colorIndex < 256; colorIndex++ )
		{
			// colorRanges must hold at least 256 arrays of interleaved x,y floats sorted by x;
			// after clear() it is null.
			float[] colorRange = colorRanges[colorIndex];
			int rangeLength = colorRange.length;
			// Counts pairs: a 10-float range has 5 pairs and is searched over [0,5).
			int middleIx = colorRange.length / 2;
			int startIx = 0;
			float currentRangeX;
			float currentRangeY;
			while( middleIx > startIx )
			{
				int vicinityOffset = ((middleIx - startIx) / 2);
				int middle = startIx + vicinityOffset;
				// Checking for x;y position.
				currentRangeX = colorRange[middle * 2];
				if( FloatUtils.floatEquals( x, currentRangeX ) )
				{
					currentRangeY = colorRange[middle * 2 + 1];
					if( FloatUtils.floatEquals( y, currentRangeY ) )
					{
						return colorIndex;
					}
					else if( y < currentRangeY )
					{
						// Checking if there is any upper y on this x range.
						// x same as in point
						for( int index = middle * 2 - 1; index - 1 >= 0; index -= 2 )
						{ // minus two from y as y was ++ in first index.
							currentRangeX = colorRange[index - 1];
							if( FloatUtils.floatEquals( currentRangeX, x ) )
							{ // x exists
								currentRangeY = colorRange[index];
								if( FloatUtils.floatEquals( currentRangeY, y ) )
								{ // y exists too.
									Log.d( "COLOR", "found: " + Color.alpha( colorIndex ) + " " + Color.red( colorIndex ) + " " + Color.green( colorIndex ) + " " + Color.blue( colorIndex ) );
									return colorIndex;
								}
							}
							else
							{ // exit because no point exists on the left from
								break;
							}

						}
						// Once x matched, this colour is finished whether or not y was found.
						break;
					}
					else
					{
						// Checking if there is any bigger y on this x range.
						// x same as in point
						for( int index = middle * 2 + 3; index < rangeLength; index += 2 )
						{ // offset of 3 from y in point as y was ++ and there's x and y...
							currentRangeX = colorRange[index - 1];
							if( FloatUtils.floatEquals( currentRangeX, x ) )
							{ // x exists
								currentRangeY = colorRange[index];
								if( FloatUtils.floatEquals( currentRangeY, y ) )
								{ // y exists too.
									Log.d( "COLOR", "found: " + Color.alpha( colorIndex ) + " " + Color.red( colorIndex ) + " " + Color.green( colorIndex ) + " " + Color.blue( colorIndex ) );
									return colorIndex;
								}
							}
							else
							{ // exit because no point exists on the right from
								break;
							}
						}
						break;
					}
				}
				else if( x < currentRangeX )
				{
					middleIx = middle;
				}
				else
				{
					startIx = middle + 1;
				}
			}
		}
		Log.d( "COLOR", "not found" );
		return result;
	}


	public void clear()
	{
		colorRanges = null;
	}


	public int getWidth()
	{
		return width;
	}


	public int getHeight()
	{
		return height;
	}


	public float[][] getColorRanges()
	{
		return colorRanges;
	}
}

package eu.pelravex.vas.gallery.mask;

public class MaskRequest
{

	private final int index;
	private final MaskOwner owner;


	/**
	 * Pairs an image position with the owner that requested its mask.
	 */
	public MaskRequest( int i, MaskOwner owner )
	{
		this.index = i;
		this.owner = owner;
	}


	/**
	 * Equal for the same position and owner, so a request made to cancel matches the pending one.
	 */
	@Override
	public boolean equals( Object o )
	{
		return o instanceof MaskRequest && ((MaskRequest)o).index == index && ((MaskRequest)o).owner == owner;
	}


	@Override
	public int hashCode()
	{
		return 31 * index + System.identityHashCode( owner );
	}
}

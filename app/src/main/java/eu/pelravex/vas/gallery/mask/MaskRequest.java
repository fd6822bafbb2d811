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
}

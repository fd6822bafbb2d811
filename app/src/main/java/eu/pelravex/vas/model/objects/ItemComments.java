/*
 * Holds one page of product comments plus an Info record, filled from the Comments and Info
 * tables. As PagedData it reports DataObject's page number as the current page and the comment
 * list as the page data. As Mergeable, mergePrevious puts an earlier page's comments in front of
 * the current ones. clear empties the list in place and sets the page number to 0. The parcel
 * layout is DataObject state, then the typed comment list, then Info.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.list.pagination.PagedData;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

import java.util.Calendar;
import java.util.List;

/**
 * Komentarze dla produktów. 
 */
public class ItemComments extends DataObject implements PagedData<ItemComments.Comment>, Mergeable<ItemComments>
{
	public static final String COMMENTS = "Comments";
	public static final String INFO = "Info";
	
	/**
	 * Uses a dedicated ItemCommentsCreator instead of the GenericParcelableCreator used by the
	 * nested classes.
	 */
	public static final Parcelable.Creator<ItemComments> CREATOR	= new ItemCommentsCreator();
	
    @DataTableField(type = Comment.class, table = COMMENTS)
    private List<Comment> comments;

    @DataTableField(type = Info.class, fieldType = FieldType.SINGLE, table = INFO)
    private Info info;
    
    public ItemComments()
    {
        super();
    }

    public ItemComments(Parcel parcel)
    {
        super(parcel);
        // Read order (super state, comments, info) must match writeToParcel.
        this.comments = ParcelUtils.readList(parcel, Comment.CREATOR);
        this.info = parcel.readParcelable(Info.class.getClassLoader());
    }
    
    
    
	public void clear() 
	{
		// Clears the existing list in place, so comments must be non-null here. The page number is
		// then reset to 0.
		this.comments.clear();
		setPageNumber(0);
	}

	/**
	 * 
	 * @return listę komentarzy dla konkretnego produktu
	 */
	public List<Comment> getComments() 
	{
		return comments;
	}

	
    /**
     * Zwraca numer aktualnej strony
     */
	@Override
	public int getCurrentPage() 
	{
		return getPageNumber();
	}

	/**
	 * Zwraca listę komentarzy
	 */
	@Override
	public List<Comment> getData() 
	{
		return this.comments;
	}

	/**
	 * 
	 * @return dodatkowe informacje o komentarzach dla usera.
	 */
	public Info getInfo() 
	{
		return info;
	}

	@Override
	public void mergePrevious(ItemComments data) {
		// Inserts the other page's comments at index 0, so they come before the current ones. For
		// example, current [c3, c4] merged with previous [c1, c2] gives [c1, c2, c3, c4]. Only the
		// comments are taken, not the other object's Info or page number. Both lists must be
		// non-null.
		this.comments.addAll(0, data.comments);
	}

	public void setComments(List<Comment> comments) 
	{
		this.comments = comments;
	}
	
	public void setInfo(Info info) 
	{
        this.info = info;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes super state, then the comment list without class names (read back with
		// Comment.CREATOR), then Info.
		super.writeToParcel(dest, flags);
		dest.writeTypedList(comments);
		dest.writeParcelable(info, flags);
	}

	/**
	 * One row of the Comments table.
	 */
	public static class Comment implements Parcelable
	{
	
		public static final Parcelable.Creator<Comment> CREATOR = new GenericParcelableCreator<Comment>(Comment.class);
		
		@Column(name = "ID") private long commentId;;
		@Column(name = "Nick") private String nick;
		/**
		 * Dates are Calendar objects and are parcelled as Serializable, since Parcel has no direct
		 * Calendar writer.
		 */
		@Column(name = "CreationDate") private Calendar creationDate;
		@Column(name = "LastUpdateDate") private Calendar lastUpdateDate;
		@Column(name = "Content") private String content;
		/**
		 * Boxed Integer, so a comment may have no mark. Writing it as Serializable keeps a null
		 * mark as null through the parcel.
		 */
		@Column(name = "Mark") private Integer mark;
		@Column(name = "Own") private boolean own;
		
		public Comment()
		{
			super();
		}
		
		public Comment(Parcel parcel) 
		{
			// Read order mirrors writeToParcel. Each readSerializable cast relies on the same type
			// having been written at that position.
			this.commentId = parcel.readLong();
			this.nick = parcel.readString();
			this.creationDate = (Calendar) parcel.readSerializable();
			this.lastUpdateDate = (Calendar) parcel.readSerializable();
			this.content = parcel.readString();
			this.mark = (Integer) parcel.readSerializable();
			// The boolean goes through ParcelUtils helpers that must stay paired with writeBoolean
			// below.
			this.own = ParcelUtils.readBoolean(parcel);
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeLong(commentId);
			dest.writeString(nick);
			dest.writeSerializable(creationDate);
			dest.writeSerializable(lastUpdateDate);
			dest.writeString(content);
			dest.writeSerializable(mark);
			ParcelUtils.writeBoolean(own, dest);
		}
	}
	
	/**
	 * Single Info record holding the ID of the user's own comment. The value is a boxed Long, so
	 * it may be null.
	 */
	public static class Info implements Parcelable 
	{
		
		public static final Parcelable.Creator<Info> CREATOR = new GenericParcelableCreator<Info>(Info.class);
		
		@Column(name = "CustomerCommentID") private Long customerCommentId;
		
		public Info()
		{
		
		}
		
		public Info(Parcel parcel)
		{
			// Read as Serializable so a null ID written by writeToParcel comes back as null.
			this.customerCommentId = (Long)parcel.readSerializable(); 
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(customerCommentId);
		}
	}
}

/*
 * Holds an action type and its parameter map, filled from the ActionType and ActionParameters
 * columns, and exposes them as an ActionDescriptor. The Parcel constructor reads the enum and then
 * the map, in the order writeToParcel writes them. getHandler wraps this object in an
 * ActionParamPair, and the handler never enters the parcel.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.Map;

public class ItemWithAction implements Parcelable, ActionDescriptor
{
	
	public static final Parcelable.Creator<ItemWithAction> CREATOR = new GenericParcelableCreator<ItemWithAction>(ItemWithAction.class);
	
	@Column(name = "ActionType", converter = EnumConverter.class)  private ActionType type;
	@Column(name = "ActionParameters") private Map<String, Object> parameters;

    /**
     * The handler is not parceled. After unparceling it is rebuilt on demand.
     */
    private TypedActionResult handler;

	
	public ItemWithAction()
	{
		super();
	}
	
	/**
	 * The enum comes first, then the parameter map, as in writeToParcel.
	 */
	public ItemWithAction(Parcel parcel)
	{
	    this.type = ParcelUtils.readEnum(ActionType.class, parcel);
		this.parameters = ParcelUtils.readBundleMap(parcel);
	}

	/**
	 * The map reference is stored as given. Later changes the caller makes to that map show
	 * through getParams.
	 */
	public ItemWithAction(ActionType actionType, Map<String, Object> actionParameters) {
		this.type = actionType;
		this.parameters = actionParameters;
	}
	
	
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public ActionType getActionType() 
	{
		return type;
	}

	@Override
	public Map<String, Object> getParams() 
	{
		return parameters;
	}
	
    /**
     * Creates the ActionParamPair on first call and returns the same instance afterwards.
     */
    public TypedActionResult getHandler()
	{
	    if (handler == null)
	    {
	        // The pair is built around this object itself, not a copy of its type and parameters.
	        handler = new ActionParamPair(this);
	    }
	    return handler;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
	    // Swapping these two writes without changing the Parcel constructor would make it read the
	    // map bytes as the enum.
	    ParcelUtils.writeEnum(type, dest);
		ParcelUtils.writeBundleMap(parameters, dest);
	}

}

package app.style.parse;

import com.google.gson.Gson;

/**
 * A class to hold a model while it is parsed.
 * */
public class StyleHolder
{
	public Gson model;
	
	
	/**
	 * The simple constructor. Builds a holder around
	 * a supplied model.
	 * 
	 * @param styleModel The model to hold in this object.
	 * */
	public StyleHolder(Gson styleModel)
	{
		// Keeps the given reference, so changes to the model show through this holder.
		this.model = styleModel;
	}
}

package app.style.parse;

import r1.f.c.q;

/**
 * A class to hold a model while it is parsed.
 * */
public class StyleHolder
{
	public q model;
	
	
	/**
	 * The simple constructor. Builds a holder around
	 * a supplied model.
	 * 
	 * @param styleModel The model to hold in this object.
	 * */
	public StyleHolder(q styleModel)
	{
		// Keeps the given reference, so changes to the model show through this holder.
		this.model = styleModel;
	}
}

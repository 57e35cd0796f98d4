package app.ui.validation;

/**
 * Rule parameterised by a value of type T, checking inputs of type S.
 */
public abstract class Rule<T, S> {

	//region Public Members
	public T value;
	//endregion

	//region Constructors
	public Rule(T value) {
		this.value = value;
	}
	//endregion

	//region Public Abstract Methods
	public abstract boolean validate(S value);

	public abstract int getType();
	//endregion
}

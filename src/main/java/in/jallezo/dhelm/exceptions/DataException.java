package in.jallezo.dhelm.exceptions;

/**
 * Thrown by a calculator's constructor when it is handed price lists that it can't use.
 */
public class DataException extends Exception {

	/**
	 * Exception is Serializable; a fixed id keeps the serialized form stable.
	 */
	private static final long serialVersionUID = 1L;
}

package de.lorsatro.aaa.common.vo;

/**
 * Entities sent to clients implement this; call prepareForTransfer before serializing them.
 */
public interface IDataTransferObject {

	/**
	 * Bereitet das Objekt für die Übertragung vor, so dass es am Client deserialisiert werden kann.
	 * Von bekannten Klassen ausgelöste Lazy Load Operationen werden dabei materialisiert.
	 */
    public void prepareForTransfer();

}

package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Five shorts, then 33 text bytes, 43 bytes of fields. nRow and nColumn take the ranges given in
 * their own comments, and nothing here checks them.
 */
public class sioc_rdtext extends Structure<sioc_rdtext, sioc_rdtext.ByValue, sioc_rdtext.ByReference> {
	/** Reader Number */
	public short nReader;
	/** Byte ( Permanent Red=1,Yellow=2,Green=3 ) ; Byte ( Temporary Red=1,Yellow=2,Green=3 ) */
	public short nTextType;
	/** Seconds for temporary text to remain on display */
	public short nTempTime;
	/** Display row ( 0 - 3), or 0 to use existing column value */
	public short nRow;
	/** Display column ( 0 - 39), or 0 to use existing row value */
	public short nColumn;
	/** Display text ( null term ) */
	public byte[] cText = new byte[33];
	public sioc_rdtext() {
		super();
	}
	protected List<?> getFieldOrder() {
		// cText is last, so the shorts fill the first 10 bytes and the text starts at offset 10.
		return Arrays.asList("nReader", "nTextType", "nTempTime", "nRow", "nColumn", "cText");
	}
	/**
	 * @param nReader Reader Number<br>
	 * C type : INT16U<br>
	 * @param nTextType Byte ( Permanent Red=1,Yellow=2,Green=3 ) ; Byte ( Temporary Red=1,Yellow=2,Green=3 )<br>
	 * C type : INT16U<br>
	 * @param nTempTime Seconds for temporary text to remain on display<br>
	 * C type : INT16U<br>
	 * @param nRow Display row ( 0 - 3), or 0 to use existing column value<br>
	 * C type : INT16U<br>
	 * @param nColumn Display column ( 0 - 39), or 0 to use existing row value<br>
	 * C type : INT16U<br>
	 * @param cText Display text ( null term )<br>
	 * C type : char[33]
	 */
	public sioc_rdtext(short nReader, short nTextType, short nTempTime, short nRow, short nColumn, byte cText[]) {
		super();
		this.nReader = nReader;
		this.nTextType = nTextType;
		this.nTempTime = nTempTime;
		this.nRow = nRow;
		this.nColumn = nColumn;
		// The buffer must be exactly 33 bytes. With the null terminator, that leaves at most 32
		// characters. The caller's array becomes the field, so later edits to it reach native
		// memory on the next write.
		if ((cText.length != this.cText.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cText = cText;
	}
	public sioc_rdtext(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_rdtext.ByReference newByReference() {
		return new sioc_rdtext.ByReference();
	}
	@Override
	protected sioc_rdtext.ByValue newByValue() {
		return new sioc_rdtext.ByValue();
	}
	@Override
	protected sioc_rdtext newInstance() {
		return new sioc_rdtext();
	}
	public static sioc_rdtext[] newArray(int arrayLength) {
		return (sioc_rdtext[]) Structure.newArray(sioc_rdtext.class, arrayLength);
	}
	public static class ByReference extends sioc_rdtext implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_rdtext implements Structure.ByValue {
		
	};
}

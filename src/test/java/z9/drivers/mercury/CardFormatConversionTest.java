/*
 * Checks credential template conversion into 1102 card format commands. A fixed 26-bit binary
 * format and a BCD format each yield one command for a given format number. A layout's facility
 * code is preferred over the template's. The download comparator orders the templates. The helpers
 * build a template over a BasicDataLayout and a CardPinTemplate that share one unid, plus BCD
 * field elements.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import z9.om.cred.CardPinTemplate;
import z9.om.cred.CredTemplate;
import z9.om.cred.dataformat.DataFormat;
import z9.om.cred.dataformat.DataFormatField;
import z9.om.cred.dataformat.bcd.AnsiIsoBcdFormat;
import z9.om.cred.dataformat.bcd.FieldBcdElement;
import z9.om.cred.dataformat.binary.BinaryFormat;
import z9.om.cred.datalayout.basic.BasicDataLayout;

/** Credential templates become card format commands (1102), in download order. */
class CardFormatConversionTest {

	/**
	 * Both the layout and the template get the same unid. layoutFc goes on the layout and
	 * templateFc on the CardPinTemplate; either may be null.
	 */
	static CredTemplate template(int unid, DataFormat format, Integer layoutFc, Integer templateFc) {
		BasicDataLayout layout = new BasicDataLayout();
		layout.setUnid(unid);
		layout.setDataFormat(format);
		layout.setFacilityCode(layoutFc);
		CardPinTemplate cpt = new CardPinTemplate();
		cpt.setDataLayout(layout);
		cpt.setFacilityCode(templateFc);
		CredTemplate t = new CredTemplate();
		t.setUnid(unid);
		t.setCardPinTemplate(cpt);
		return t;
	}

	/**
	 * In the BCD test the 10 content nybbles split as facility code at 0 with length 3 and number
	 * at 3 with length 7, so 3 + 7 = 10.
	 */
	static FieldBcdElement bcdField(DataFormatField field, int start, int len) {
		FieldBcdElement e = new FieldBcdElement();
		e.setField(field);
		e.setStart(start);
		e.setLen(len);
		return e;
	}

	/** The standard 26 bit format: even parity, 8 bit facility code, 16 bit card number, odd parity. */
	static BinaryFormat wiegand26() {
		BinaryFormat f = new BinaryFormat();
		// Equal minimum and maximum of 26 make the length fixed.
		f.setMinBits(26);
		f.setMaxBits(26);
		// Elements follow bit position: 0, then 1 to 8, 9 to 24 and 25, since 1 + 8 = 9 and 9 + 16
		// = 25.
		f.getElements().add(MercuryDriverExample.Model.parity(false, 0, 1));
		f.getElements().add(MercuryDriverExample.Model.field(DataFormatField.FACILITY_CODE, 1, 8));
		f.getElements().add(MercuryDriverExample.Model.field(DataFormatField.CRED_NUM, 9, 16));
		f.getElements().add(MercuryDriverExample.Model.parity(true, 25, 13));
		return f;
	}

	@Test
	void binaryAndBcdTemplatesBecomeCardFormatsInDownloadOrder() throws Exception {
		// The layout has no facility code, so the template's 42 is used and appears after format
		// number 3.
		CredTemplate binary = template(20, wiegand26(), null, 42);
		assertEquals("1102 0 7 3 42 0 1 0 26 13 0 13 13 8 1 16 9 0 0",
				Domain2Mercury.toMercuryCommand(Fixtures.SCP, 3, binary));

		AnsiIsoBcdFormat bcd = new AnsiIsoBcdFormat();
		bcd.setMinContentNybbles(10);
		bcd.setMaxContentNybbles(10);
		bcd.getElements().add(bcdField(DataFormatField.FACILITY_CODE, 0, 3));
		bcd.getElements().add(bcdField(DataFormatField.CRED_NUM, 3, 7));
		CredTemplate magnetic = template(10, bcd, null, null);
		// no facility code: the check is suppressed (flag 2)
		assertEquals("1102 0 7 4 -1 0 2 2 10 10 3 0 7 3 0 0",
				Domain2Mercury.toMercuryCommand(Fixtures.SCP, 4, magnetic));

		// the layout's facility code wins over the template's
		assertEquals(Integer.valueOf(99), Domain2Mercury.getFacilityCode(template(30, wiegand26(), 99, 42).getCardPinTemplate()));

		// facility-code templates are sent before the general ones
		List<CredTemplate> order = new ArrayList<>(List.of(magnetic, binary));
		// The list starts with the general BCD template; sorting moves the binary template, which
		// has facility code 42, to the front.
		order.sort(new CredTemplateDownloadComparator());
		assertEquals(List.of(binary, magnetic), order);
	}
}
